/*
 * Connects to the Play Billing service, loads the details of one in-app product, starts that
 * product's purchase flow and checks whether it was already bought. startConnection turns the
 * callback-based setup into a suspending call, and the other suspending methods build on it.
 * loadPremiumProduct stores the queried SkuDetails in premiumSkuDetails, which launchFlow reads,
 * so loadPremiumProduct has to succeed before launchFlow can offer the product. launchFlow and
 * hasBoughtPremiumPackage work through the same BillingClientImpl, checking its connection and
 * capability flags before posting callables to it. cleanUp tears the connection down and sets the
 * client's state field to 3, the value for which startConnection answers SERVICE_DISCONNECTED
 * instead of binding again.
 */
package billing

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzu
import com.google.android.gms.internal.play_billing.zzz
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.android.billingclient.api.BillingServiceConnection
import com.android.billingclient.api.BuyIntentCallable
import com.android.billingclient.api.BuyIntentExtraParamsCallable
import com.android.billingclient.api.PurchasesBroadcastReceiver
import com.android.billingclient.api.QueryPurchasesCallable
import com.android.billingclient.api.QuerySkuDetailsCallable
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuEntry
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * One instance owns one BillingClientImpl, and every method below casts billingClient to that
 * class.
 */
class PlayBillingManager(context: Context) : PlayBillingManagement {

    /**
     * The client gets PlayBillingPurchasesListener(this), so purchase updates from the client
     * reach this manager. Replacing it with another BillingClient implementation would make the
     * casts below throw ClassCastException.
     */
    val billingClient: BillingClient =
        BillingClientImpl(true, context, PlayBillingPurchasesListener(this))

    @JvmField var onPurchaseSuccessListener: (() -> Unit)? = null
    var purchaseCallback: ((Boolean) -> Unit)? = null
    /**
     * Null until loadPremiumProduct gets at least one SkuDetails back; while it is null,
     * launchFlow shows a toast and stops.
     */
    var premiumSkuDetails: SkuDetails? = null

    /**
     * Replaces any earlier callback rather than adding to it, and passing null clears it.
     */
    override fun registerPurchaseCallback(callback: ((Boolean) -> Unit)?) {
        purchaseCallback = callback
    }

    /**
     * Runs the block only while the continuation is still active, so a second setup result or a
     * disconnect after the first resume does not resume it twice. Exceptions from the block are
     * sent to Crashlytics instead of reaching whoever invoked the listener.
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
     * Returns true at once when billingClient.a() is true; otherwise it connects and returns true
     * only for response code 0. Any exception, including the BillingServiceDisconnectedException
     * that startConnection resumes with on disconnect, becomes false.
     */
    suspend fun startAndCheckConnection(): Boolean {
        if (billingClient.a()) {
            return true
        }
        return try {
            startConnection().responseCode == 0
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Suspends until the listener gets a result. Every branch that does not bind feeds its result
     * to the listener at the end. A successful bind returns early and leaves the resume to
     * BillingServiceConnection, so the coroutine stays suspended until that connection reports or
     * the caller cancels.
     */
    suspend fun startConnection(): BillingResult = suspendCancellableCoroutine { cont ->
        val listener = object : BillingSetupListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                invokeIfActive(cont) { it.resumeWith(Result.success(billingResult)) }
            }

            override fun onBillingServiceDisconnected() {
                invokeIfActive(cont) { it.resumeWith(Result.failure(BillingServiceDisconnectedException())) }
            }
        }
        val client = billingClient as BillingClientImpl
        val result: BillingResult
        // client.a() is checked first, so when it is true the result is OK whatever the state
        // field holds.
        if (client.a()) {
            zzb.zzm("BillingClient", "Service connection is valid. No need to re-initialize.")
            result = BillingResponses.OK
        } else if (client.a == 1) {
            zzb.zzn("BillingClient", "Client is already in the process of connecting to billing service.")
            result = BillingResponses.CLIENT_CONNECTING
        } else if (client.a == 3) {
            zzb.zzn("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            result = BillingResponses.SERVICE_DISCONNECTED
        } else {
            // The state is set to 1 before binding, so a second call made meanwhile takes the
            // "already in the process of connecting" branch. Every path that fails to bind sets it
            // back to 0 below.
            client.a = 1
            val broadcastManager = client.d
            val receiver = broadcastManager.d as PurchasesBroadcastReceiver
            val appContext = broadcastManager.c as Context
            val filter = IntentFilter("Example_com.android.vending.billing.PURCHASES_UPDATED")
            // receiver.b records the registration, so the receiver is registered at most once
            // across repeated connects.
            if (!receiver.b) {
                appContext.registerReceiver(receiver.c.d as PurchasesBroadcastReceiver, filter)
                receiver.b = true
            }
            zzb.zzm("BillingClient", "Starting in-app billing setup.")
            // The new connection holds the listener; after a successful bind it resumes cont, not
            // this method.
            client.g = BillingServiceConnection(client, listener)
            val intent = Intent("Example_com.android.vending.billing.InAppBillingService.BIND")
            intent.setPackage("com.android.vending")
            // The intent is limited to the com.android.vending package, and only the first
            // matching service is used.
            val services = client.e.packageManager.queryIntentServices(intent, 0)
            if (services != null && !services.isEmpty()) {
                val serviceInfo = services[0].serviceInfo
                if (serviceInfo != null) {
                    val packageName = serviceInfo.packageName
                    val name = serviceInfo.name
                    val message: String
                    // Both the package name match and a non-null class name are needed; otherwise
                    // the Play Store message is logged and the bind is skipped.
                    if ("com.android.vending" == packageName && name != null) {
                        val component = ComponentName(packageName, name)
                        val serviceIntent = Intent(intent)
                        serviceIntent.component = component
                        serviceIntent.putExtra("playBillingLibraryVersion", client.b)
                        // A true result returns without calling the listener. A false result logs
                        // the "blocked" message and falls through to BILLING_UNAVAILABLE.
                        if (client.e.bindService(serviceIntent, client.g, Context.BIND_AUTO_CREATE)) {
                            zzb.zzm("BillingClient", "Service was bonded successfully.")
                            // The service connection reports the result to the listener
                            return@suspendCancellableCoroutine
                        }
                        message = "Connection to Billing service is blocked."
                    } else {
                        message = "The device doesn't have valid Play Store."
                    }
                    zzb.zzn("BillingClient", message)
                }
            }
            // Reached when no service matches, serviceInfo is null, the package is wrong or the
            // bind is refused; all of these end with BILLING_UNAVAILABLE.
            client.a = 0
            zzb.zzm("BillingClient", "Billing service unavailable on device.")
            result = BillingResponses.BILLING_UNAVAILABLE
        }
        // Resumes cont right away for every branch that did not bind.
        listener.onBillingSetupFinished(result)
    }

    /**
     * Uses startConnection directly, so a disconnect during setup throws out of here instead of
     * becoming false. Any non-zero setup code returns quietly and leaves premiumSkuDetails
     * unchanged.
     */
    override suspend fun loadPremiumProduct() {
        val connectionResult = startConnection()
        if (connectionResult.responseCode != 0) return

        // Only this one product id is queried, with the type "inapp".
        val skuList = listOf("id_auto_text_premium")
        val skuDetailsParams = SkuDetailsParams()
        skuDetailsParams.a = "inapp"
        skuDetailsParams.b = ArrayList(skuList)
        // The query runs on Dispatchers.IO and waits on a deferred that SkuDetailsListenerImpl
        // completes. Every branch below hands callback a result, since the await has no timeout of
        // its own.
        val result = withContext(Dispatchers.IO) {
            val deferred = CompletableDeferred<SkuDetailsResult>()
            val callback = SkuDetailsListenerImpl(deferred)
            val client = billingClient as BillingClientImpl
            if (!client.a()) {
                callback.onSkuDetailsResponse(BillingResponses.SERVICE_DISCONNECTED, null)
            } else {
                val skuType = skuDetailsParams.a
                val skus = skuDetailsParams.b
                if (!TextUtils.isEmpty(skuType)) {
                    if (skus != null) {
                        val skuEntries = ArrayList<SkuEntry>()
                        // An empty SKU throws IllegalArgumentException out of withContext to the
                        // caller; the fixed id above is not empty.
                        for (sku in skus) {
                            val skuBuilder = SkuEntry.Builder()
                            skuBuilder.b = sku
                            if (TextUtils.isEmpty(sku)) {
                                throw IllegalArgumentException("SKU must be set.")
                            }
                            skuEntries.add(SkuEntry(skuBuilder.b as String))
                        }
                        // The callable is posted with a 30000 ms limit and a ResultTask wrapping
                        // the same callback. When client.f returns null, the callback is given
                        // client.d() so the await still completes.
                        if (client.f(QuerySkuDetailsCallable(client, skuType, skuEntries, callback), 30000L, ResultTask(callback), client.b()) == null) {
                            callback.onSkuDetailsResponse(client.d(), null)
                        }
                    } else {
                        zzb.zzn(
                            "BillingClient",
                            "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list."
                        )
                        callback.onSkuDetailsResponse(BillingResponses.EMPTY_SKU_LIST, null)
                    }
                } else {
                    zzb.zzn("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    callback.onSkuDetailsResponse(BillingResponses.EMPTY_SKU_TYPE, null)
                }
            }
            deferred.await()
        }
        // Takes the first entry, or null. A failed query with no list therefore resets
        // premiumSkuDetails to null, even if an earlier call had set it.
        premiumSkuDetails = result.skuDetailsList?.firstOrNull() as SkuDetails?
    }

    /**
     * Shows a toast and stops when billingClient.a() is false or no product details are loaded,
     * and returns silently if the product is already owned. Failures from the launch block are
     * reported through client.c rather than thrown.
     */
    override suspend fun launchFlow(activity: AppCompatActivity) {
        if (!billingClient.a()) {
            Toast.makeText(activity, "Billing API is unavailable!!", Toast.LENGTH_LONG).show()
            return
        }
        // May connect and query purchases, so this call suspends. A failed query counts as not
        // bought, and the flow goes on.
        if (hasBoughtPremiumPackage()) return

        val skuDetails = premiumSkuDetails
        if (skuDetails == null) {
            Toast.makeText(activity, "Premium product is not available!!!", Toast.LENGTH_SHORT).show()
            return
        }

        // With the one entry added here, the size > 1 checks below do not run; they apply only
        // when more entries are added.
        val skuDetailsList = ArrayList<SkuDetails?>()
        skuDetailsList.add(skuDetails)
        if (skuDetailsList.isEmpty()) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        if (skuDetailsList.contains(null)) {
            throw IllegalArgumentException("SKU cannot be null.")
        }
        if (skuDetailsList.size > 1) {
            val firstDetails = skuDetailsList[0] as SkuDetails
            val firstType = firstDetails.a()
            for (i in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[i] as SkuDetails
                // A pair is rejected only when neither side is "play_pass_subs" and the types
                // differ: "inapp" with "subs" throws, while "inapp" with "play_pass_subs" passes.
                if (firstType != "play_pass_subs" && otherDetails.a() != "play_pass_subs" && firstType != otherDetails.a()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val firstPackageName = firstDetails.b()
            for (i in 0 until skuDetailsList.size) {
                val otherDetails = skuDetailsList[i] as SkuDetails
                if (firstType != "play_pass_subs" && otherDetails.a() != "play_pass_subs" && firstPackageName != otherDetails.b()) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }
        }
        val flowParams = BillingFlowParams()
        // True when the first details' b() is not empty; this value takes part in hasExtraParams
        // in the launch block.
        flowParams.a = !(skuDetailsList[0] as SkuDetails).b().isEmpty()
        flowParams.b = null
        flowParams.d = null
        flowParams.c = null
        flowParams.e = 0
        flowParams.g = ArrayList(skuDetailsList)
        flowParams.h = false
        // The launch block reads this as productDetailsList, and its ProductDetails branches
        // depend on whether it is empty.
        flowParams.f = zzu.zzh()

        val client = billingClient as BillingClientImpl
        // A non-null result is a failure that is handed back to the client
        val failure: BillingResult? = run launch@{
            // Checks run in a fixed order: connection, subscriptions, extra params, multi-item,
            // ProductDetails, alternative billing. The first one that fails is returned as the
            // result.
            if (!client.a()) {
                return@launch BillingResponses.SERVICE_DISCONNECTED
            }
            val skus = ArrayList<SkuDetails>()
            skus.addAll(flowParams.g)
            val productDetailsList = flowParams.f
            val firstSku = zzz.zza(skus, null) as SkuDetails
            val firstProduct = zzz.zza(productDetailsList, null) as ProductDetails?
            val sku = firstSku.b.optString("productId")
            val skuType = firstSku.a()
            // Only the type "subs" needs client.h; "inapp" skips this check.
            if (skuType == "subs" && !client.h) {
                zzb.zzn("BillingClient", "Current client doesn't support subscriptions.")
                return@launch BillingResponses.SUBSCRIPTIONS_UNSUPPORTED
            }
            // Any one of these terms makes extra params required. For example, when the premium
            // product's b() is non-empty, flowParams.a is true, so client.j must be set or the
            // flow stops with EXTRA_PARAMS_UNSUPPORTED.
            val hasExtraParams = flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a
            if (hasExtraParams && !client.j) {
                zzb.zzn("BillingClient", "Current client doesn't support extra params for buy intent.")
                return@launch BillingResponses.EXTRA_PARAMS_UNSUPPORTED
            }
            if (skus.size > 1 && !client.o) {
                zzb.zzn("BillingClient", "Current client doesn't support multi-item purchases.")
                return@launch BillingResponses.MULTI_ITEM_UNSUPPORTED
            }
            if (!productDetailsList.isEmpty() && !client.p) {
                zzb.zzn("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                return@launch BillingResponses.PRODUCT_DETAILS_UNSUPPORTED
            }
            val alternativeBilling = client.r
            if (alternativeBilling && !client.j) {
                zzb.zzn("BillingClient", "Current client doesn't support alternative billing.")
                return@launch BillingResponses.ALTERNATIVE_BILLING_UNSUPPORTED
            }
            val handler: Handler
            val callable: Callable<*>
            // With client.j the full bundle goes to BuyIntentExtraParamsCallable. Without it, BuyIntentCallable gets only the SKU and
            // its type.
            if (client.j) {
                val bundle = zzb.zzf(flowParams, client.k, client.q, alternativeBilling, client.b)
                if (!skus.isEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val offerIds = ArrayList<String>()
                    val offerTypes = ArrayList<Int>()
                    val serializedDocIds = ArrayList<String>()
                    var hasOfferIdToken = false
                    var hasOfferId = false
                    var hasOfferType = false
                    var hasSerializedDocId = false
                    // The offer token, offer id, offer type and doc id lists get one entry per
                    // SKU, even when it is empty, so their indexes line up with skus. Their flags
                    // record whether any entry is non-empty, so a list of blanks is left out of
                    // the bundle. skuDetailsTokens only collects non-empty tokens.
                    for (details in skus) {
                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                        }
                        // Falls back to the "offer_id_token" key when "offerIdToken" is empty.
                        var offerIdToken = details.b.optString("offerIdToken")
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = details.b.optString("offer_id_token")
                        }
                        val offerId = details.b.optString("offer_id")
                        val offerType = details.b.optInt("offer_type")
                        val serializedDocId = details.b.optString("serializedDocid")
                        offerIdTokens.add(offerIdToken)
                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                        offerIds.add(offerId)
                        hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                        offerTypes.add(offerType)
                        hasOfferType = hasOfferType or (offerType != 0)
                        hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                        serializedDocIds.add(serializedDocId)
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (hasOfferIdToken) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                    }
                    if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    // The first SKU travels separately as sku, so only entries from index 1 on go
                    // into the additional lists; three SKUs give two additional entries.
                    if (skus.size > 1) {
                        val additionalSkus = ArrayList<String>(skus.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skus.size - 1)
                        for (i in 1 until skus.size) {
                            additionalSkus.add(skus[i].b.optString("productId"))
                            additionalSkuTypes.add(skus[i].a())
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    val additionalSkus = ArrayList<String>(productDetailsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productDetailsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    if (productDetailsList.size > 0) {
                        productDetailsList[0] as ProductDetails
                        throw NullPointerException()
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }
                // A bundle that carries offer id tokens needs client.m; without it the flow stops
                // with BillingResponses.OFFER_ID_TOKEN_UNSUPPORTED.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                    return@launch BillingResponses.OFFER_ID_TOKEN_UNSUPPORTED
                }
                val hasSkuPackageName: Boolean
                // skuPackageName is added only when the first SKU's b() is non-empty, and
                // hasSkuPackageName then takes part in the API version choice below.
                if (!TextUtils.isEmpty(firstSku.b())) {
                    bundle.putString("skuPackageName", firstSku.b())
                    hasSkuPackageName = true
                } else {
                    if (firstProduct != null) {
                        throw NullPointerException()
                    }
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // A PROXY_PACKAGE extra on the caller's activity intent is forwarded with that
                // package's installed versionName, or with "package not found" when the lookup
                // fails.
                val activityIntent = activity.intent
                if (activityIntent == null) {
                    zzb.zzn("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.e.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (ex: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The first matching rule wins: ProductDetails present with client.p gives 17,
                // client.n with a package name gives 15, client.k gives 9, and otherwise
                // flowParams.h picks 7 or 6. For example, a SKU with a non-empty b(), client.p
                // false and client.n true gives 15.
                val apiVersion = if (client.p && !productDetailsList.isEmpty()) {
                    17
                } else if (client.n && hasSkuPackageName) {
                    15
                } else if (client.k) {
                    9
                } else {
                    if (flowParams.h) 7 else 6
                }
                val buyIntentCallable = BuyIntentExtraParamsCallable(client, apiVersion, sku, skuType, flowParams, bundle)
                handler = client.c
                callable = buyIntentCallable
            } else {
                val buyIntentCallable = BuyIntentCallable(client, sku, skuType)
                handler = client.c
                callable = buyIntentCallable
            }
            // The call waits up to 5000 ms. A timeout or cancellation returns the timeout result, and any
            // other exception returns SERVICE_DISCONNECTED.
            val future = client.f(callable, 5000L, null, handler)
            try {
                // The get is also bounded at 5000 ms, and the response is read as a possibly null
                // Bundle.
                val responseBundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                val responseCode = zzb.zzb(responseBundle, "BillingClient")
                val debugMessage = zzb.zzj(responseBundle, "BillingClient")
                // A non-zero code is reported to client.c here and the block returns null, so the
                // same failure is not reported a second time below.
                if (responseCode != 0) {
                    zzb.zzn("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val errorResult = BillingResult()
                    errorResult.responseCode = responseCode
                    errorResult.debugMessage = debugMessage
                    client.c(errorResult)
                    return@launch null
                }
                // On success the PendingIntent is handed to ProxyBillingActivity, started from the
                // caller's activity; the purchase outcome arrives later through the client's
                // listener, not from this method.
                val buyIntent = Intent(activity, ProxyBillingActivity::class.java)
                buyIntent.putExtra("BUY_INTENT", responseBundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(buyIntent)
            } catch (ex: TimeoutException) {
                zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", ex)
                return@launch BillingResponses.ERROR_RESULT
            } catch (ex: CancellationException) {
                zzb.zzo("BillingClient", "Time out while launching billing flow. Try to reconnect", ex)
                return@launch BillingResponses.ERROR_RESULT
            } catch (ex: Exception) {
                zzb.zzo("BillingClient", "Exception while launching billing flow. Try to reconnect", ex)
                return@launch BillingResponses.SERVICE_DISCONNECTED
            }
            null
        }
        // Sends any failure to client.c, the same path a non-zero buy response takes inside the
        // block.
        if (failure != null) {
            client.c(failure)
        }
    }

    /**
     * The steps run in order: client.d.b(), then clearing connection.c and setting connection.b
     * under the lock on connection.a. It unbinds only when both g and f are set, then clears f and
     * stops the executor with shutdownNow. An exception is logged and skips the remaining steps.
     */
    override fun cleanUp() {
        val client = billingClient as BillingClientImpl
        try {
            client.d.b()
            if (client.g != null) {
                val connection = client.g
                synchronized(connection.a) {
                    connection.c = null
                    connection.b = true
                }
            }
            if (client.g != null && client.f != null) {
                zzb.zzm("BillingClient", "Unbinding from service.")
                client.e.unbindService(client.g)
                client.g = null
            }
            client.f = null
            val executor = client.s
            if (executor != null) {
                executor.shutdownNow()
                client.s = null
            }
        } catch (e: Exception) {
            zzb.zzo("BillingClient", "There was an exception while ending connection!", e)
        } finally {
            // Set in finally, so the instance ends in state 3 even when a step above threw, and
            // startConnection will not bind it again.
            client.a = 3
        }
    }

    /**
     * Returns false when connecting fails or the query's response code is non-zero. Otherwise it
     * returns true when any "inapp" purchase lists the premium product id.
     */
    suspend fun hasBoughtPremiumPackage(): Boolean {
        if (!startAndCheckConnection()) return false

        val deferred = CompletableDeferred<PurchasesResult>()
        // The deferred is completed by the listener, and each branch below passes it a result so
        // the await cannot hang.
        val callback = PurchasesUpdateListenerImpl(deferred)
        val client = billingClient as BillingClientImpl
        if (!client.a()) {
            callback.onPurchasesUpdated(BillingResponses.SERVICE_DISCONNECTED, zzu.zzh())
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzn("BillingClient", "Please provide a valid product type.")
            callback.onPurchasesUpdated(BillingResponses.INVALID_PRODUCT_TYPE, zzu.zzh())
        } else if (client.f(QueryPurchasesCallable(client, "inapp", callback), 30000L, ResultTask(callback), client.b()) == null) {
            callback.onPurchasesUpdated(client.d(), zzu.zzh())
        }
        val purchasesResult = deferred.await()

        if (purchasesResult.billingResult.responseCode != 0) return false

        // A purchase's "productIds" array takes precedence over a single "productId", and a
        // purchase with neither key adds no ids. For example,
        // {"productIds":["a","id_auto_text_premium"]} matches, so the method returns true.
        return (purchasesResult.purchasesList as List<Purchase>).any { purchase ->
            val productIds = mutableListOf<String>()
            if (purchase.c.has("productIds")) {
                val arr = purchase.c.optJSONArray("productIds")
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        productIds.add(arr.optString(i))
                    }
                }
            } else if (purchase.c.has("productId")) {
                productIds.add(purchase.c.optString("productId"))
            }
            productIds.contains("id_auto_text_premium")
        }
    }
}
