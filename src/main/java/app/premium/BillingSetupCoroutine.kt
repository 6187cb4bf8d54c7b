package app.premium

import com.prirolio.new_base.ui.premium.PremiumActivity

private suspend fun PremiumActivity.billingSetup() {
    try {
        playBillingManagement.connect()
    } catch (e: Throwable) {
        showError()
        // A failed connection skips the purchase; either failure shows the error.
        return
    }

    try {
        playBillingManagement.launchPurchase(this)
    } catch (t: Throwable) {
        showError()
    }
}
