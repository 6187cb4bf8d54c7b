/*
 * Loads the premium product and then starts the purchase flow on the given PremiumActivity, in
 * that order. Either step failing shows the activity's error dialog.
 */
package app.premium

import com.prirolio.new_base.ui.premium.PremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class BillingSetupCoroutine(private val activity: PremiumActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.billingSetup()
}

private suspend fun PremiumActivity.billingSetup() {
    try {
        playBillingManagement.loadPremiumProduct()
    } catch (e: Throwable) {
        PremiumActivity.showErrorDialog(this)
        // Loading failed, so launchFlow is skipped and only one dialog is shown.
        return
    }

    try {
        playBillingManagement.launchFlow(this)
    } catch (t: Throwable) {
        PremiumActivity.showErrorDialog(this)
    }
}
