/*
 * Billing contract: set a nullable purchase callback, load the premium product, launch purchase,
 * clean up.
 */
package billing

import androidx.appcompat.app.AppCompatActivity

interface PlayBillingManagement {
    fun registerPurchaseCallback(callback: ((Boolean) -> Unit)?)

    suspend fun loadPremiumProduct()

    suspend fun launchFlow(activity: AppCompatActivity)

    fun cleanUp()
}
