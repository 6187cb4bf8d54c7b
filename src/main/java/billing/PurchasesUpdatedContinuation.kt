/*
 * Acknowledges every purchase in the list that is in the PURCHASED state and not yet acknowledged,
 * using the billing client held by the manager, and suspends until each acknowledgement's listener
 * has reported back.
 */
package billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchasesUpdatedContinuation(
    private val purchases: List<Purchase>,
    private val manager: PlayBillingManager
) {
    suspend operator fun invoke() {
        // Purchases are handled in list order, and because of the await below the next
        // acknowledgement starts only after the previous listener has fired.
        purchases.forEach { purchase ->
            // If the state is PURCHASED, acknowledge the purchase.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged
            ) {
                val acknowledgeParamsBuilder = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                // The client is read from the manager inside the IO context, so each
                // acknowledgement uses whichever client the manager holds at that point.
                withContext(Dispatchers.IO) {
                    val client = manager.billingClient
                    val acknowledgeParams = acknowledgeParamsBuilder.build()
                    // Suspends until the acknowledgement listener reports a result.
                    val acknowledgeResult = CompletableDeferred<BillingResult>()
                    client.acknowledgePurchase(acknowledgeParams) { billingResult ->
                        acknowledgeResult.complete(billingResult)
                    }
                    acknowledgeResult.await()
                }
            }
        }
    }
}
