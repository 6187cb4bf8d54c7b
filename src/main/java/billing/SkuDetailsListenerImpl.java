package billing;

import a6.q_2;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsListenerImpl implements SkuDetailsListener {

    public final q_2<SkuDetailsResult> listener;

    public SkuDetailsListenerImpl(final q_2<SkuDetailsResult> listener) {
        this.listener = listener;
    }

    /**
     * The list is passed on as given and may be null, which is what ResultTask sends on errors.
     */
    public final void onSkuDetailsResponse(final BillingResult billingResult,
                                           final List<SkuDetails> skuDetailsList) {
        this.listener.L(new SkuDetailsResult(billingResult, skuDetailsList));
    }
}
