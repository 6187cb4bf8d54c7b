package billing;

import kotlinx.coroutines.CompletableDeferred;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsListenerImpl implements SkuDetailsListener {

    public final CompletableDeferred<SkuDetailsResult> deferred;

    public SkuDetailsListenerImpl(final CompletableDeferred<SkuDetailsResult> deferred) {
        this.deferred = deferred;
    }

    /**
     * The list is passed on as given and may be null, which is what ResultTask sends on errors.
     */
    public final void onSkuDetailsResponse(final BillingResult billingResult,
                                           final List<SkuDetails> skuDetailsList) {
        this.deferred.complete(new SkuDetailsResult(billingResult, skuDetailsList));
    }
}
