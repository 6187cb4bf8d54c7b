/*
 * Receives a BillingResult with its purchases; PlayBillingPurchasesListener implements it.
 */
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
