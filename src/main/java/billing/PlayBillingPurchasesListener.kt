package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Purchases listener of PlayBillingManager: a completed purchase is acknowledged, then the success
 * callback runs; a cancel or an error goes to the purchase callback (true = cancelled).
 */
class PlayBillingPurchasesListener(private val manager: PlayBillingManager) : PurchasesUpdateListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> if (purchases != null) {
                CoroutineScope(Dispatchers.Main).launch {
                    PurchasesUpdatedContinuation(purchases, manager)()
                    if (purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                        manager.onPurchaseSuccessListener?.invoke()
                    }
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> manager.purchaseCallback?.invoke(true)
            else -> manager.purchaseCallback?.invoke(false)
        }
    }
}
