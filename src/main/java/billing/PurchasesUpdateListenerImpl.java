package billing;

import a6.g0_2;
import a6.q_2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public final class PurchasesUpdateListenerImpl implements PurchasesUpdateListener {

    public final q_2<PurchasesResult> listener;

    public PurchasesUpdateListenerImpl(final q_2<PurchasesResult> listener) {
        this.listener = listener;
    }

    /**
     * Hands the status and the purchases to the callback together as one PurchasesResult.
     */
    public final void onPurchasesUpdated(final BillingResult billingResult,
                                         final List<Purchase> purchases) {
        g0_2.e(billingResult, "billingResult");
        g0_2.e(purchases, "purchases");

        this.listener.L(new PurchasesResult(billingResult, purchases));
    }
}
