/*
 * Adapts the purchases-updated callback into a coroutine deferred that resolves to a
 * PurchasesResult.
 */
package billing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesUpdateListenerImpl implements PurchasesUpdateListener {

    public final CompletableDeferred<PurchasesResult> listener;

    public PurchasesUpdateListenerImpl(final CompletableDeferred<PurchasesResult> listener) {
        this.listener = listener;
    }

    public final void onPurchasesUpdated(final BillingResult billingResult,
                                         final List<Purchase> purchases) {
        // Either check throws on null before complete runs, so the deferred then stays incomplete.
        Intrinsics.checkNotNullExpressionValue(billingResult, "billingResult");
        Intrinsics.checkNotNullExpressionValue(purchases, "purchases");

        // complete takes effect only the first time, so a later update on the same instance is
        // ignored.
        this.listener.complete(new PurchasesResult(billingResult, purchases));
    }
}
