/*
 * Adapts the SKU details callback into a coroutine deferred that resolves to a SkuDetailsResult.
 */
package billing;

import kotlinx.coroutines.CompletableDeferred;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class SkuDetailsListenerImpl implements SkuDetailsListener {

    public final CompletableDeferred<SkuDetailsResult> listener;

    public SkuDetailsListenerImpl(final CompletableDeferred<SkuDetailsResult> listener) {
        this.listener = listener;
    }

    public final void onSkuDetailsResponse(final BillingResult billingResult,
                                           final List<SkuDetails> skuDetailsList) {
        // There is no null check here, so a null details list, as ResultTask sends on error,
        // passes through; only the first completion counts.
        this.listener.complete(new SkuDetailsResult(billingResult, skuDetailsList));
    }
}
