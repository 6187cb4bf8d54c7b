package billing2

import android.content.Context
import android.widget.Toast
import b0.InputContentReceiver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import billing.BillingResult
import billing.BillingSetupListener
import billing.PurchasesResult
import billing.PurchasesUpdateListenerImpl
import billing.SkuDetailsListenerImpl
import billing.SkuDetailsResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class PlayBillingManager(context: Context) : PlayBillingManagement {

    val billingClient: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(InputContentReceiver(this)).build()

    @JvmField var onPurchaseSuccessListener: (() -> Unit)? = null
    var purchaseCallback: ((Boolean) -> Unit)? = null
    var premiumSkuDetails: SkuDetails? = null

    /**
     * Passing null clears the callback.
     */
    override fun registerPurchaseCallback(callback: ((Boolean) -> Unit)?) {
        purchaseCallback = callback
    }

    /**
     * Resuming is skipped once the continuation is no longer active, so a later disconnect
     * callback cannot resume it a second time. Exceptions from the block are recorded instead of
     * thrown back to the caller.
     */
    private fun invokeIfActive(cont: CancellableContinuation<BillingResult>, block: (CancellableContinuation<BillingResult>) -> Unit) {
        if (cont.isActive) {
            try {
                block(cont)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * An existing connection returns true without reconnecting. Any exception, including a
     * disconnect during setup, gives false.
     */
    suspend fun startAndCheckConnection(): Boolean {
        if (billingClient.isReady) {
            return true
        }
        return try {
            // Response code 0 is the only value treated as success.
            startConnection().responseCode == 0
        } catch (e: Exception) {
            false
        }
    }

    suspend fun startConnection(): BillingResult = suspendCancellableCoroutine { cont ->
        val listener = object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                invokeIfActive(cont) { it.resumeWith(Result.success(billingResult)) }
            }

            override fun onBillingServiceDisconnected() {
                invokeIfActive(cont) { it.resumeWith(Result.failure(BillingServiceDisconnectedException())) }
            }
        }
        billingClient.startConnection(listener)
    }


    override suspend fun loadPremiumProduct() {
        val connectionResult = startConnection()
        // If the connection fails, premiumSkuDetails keeps its previous value.
        if (connectionResult.responseCode != 0) return

        val skuList = listOf("id_auto_text_premium")
        val skuDetailsParams = SkuDetailsParams.newBuilder().setSkusList(ArrayList(skuList)).setType("inapp").build()
        val result = withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<SkuDetailsResult>()
            billingClient.querySkuDetailsAsync(skuDetailsParams, SkuDetailsListenerImpl(deferred))
            // This suspends until the callback completes the deferred.
            deferred.await()
        }
        // Only the first entry is kept. A null or empty list sets premiumSkuDetails to null, and
        // launchFlow then shows the "not available" toast.
        premiumSkuDetails = result.skuDetailsList?.firstOrNull() as SkuDetails?
    }

    /**
     * The order matters: connection first, then ownership, which may reconnect, then the cached
     * details. premiumSkuDetails is only set after loadPremiumProduct has run.
     */
    override suspend fun launchFlow(activity: androidx.appcompat.app.AppCompatActivity) {
        if (!billingClient.isReady) {
            Toast.makeText(activity, "Billing API is unavailable!!", Toast.LENGTH_LONG).show()
            return
        }
        if (hasBoughtPremiumPackage()) return

        val skuDetails = premiumSkuDetails
        if (skuDetails == null) {
            Toast.makeText(activity, "Premium product is not available!!!", Toast.LENGTH_SHORT).show()
            return
        }

        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // A failure is also reported to the purchases listener, which runs the failure callback.
        billingClient.launchBillingFlow(activity, flowParams)
    }

    override fun cleanUp() {
        billingClient.endConnection()
    }

    /**
     * A failed connection or a non-zero query code also returns false, the same answer as "not
     * bought".
     */
    suspend fun hasBoughtPremiumPackage(): Boolean {
        if (!startAndCheckConnection()) return false

        val deferred = CompletableDeferred<PurchasesResult>()
        billingClient.queryPurchasesAsync("inapp", PurchasesUpdateListenerImpl(deferred))
        val purchasesResult = deferred.await()

        if (purchasesResult.billingResult.responseCode != 0) return false

        return (purchasesResult.purchasesList as List<Purchase>).any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                purchase.products.contains("id_auto_text_premium")
        }
    }
}
