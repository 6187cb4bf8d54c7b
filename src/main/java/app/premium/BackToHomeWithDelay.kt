package app.premium

import com.prirolio.new_base.ui.premium.PremiumActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 500 ms, then goes back; the coroutine is not tied to this activity's lifecycle.
 */
@OptIn(DelicateCoroutinesApi::class)
private fun PremiumActivity.backToHomeWithDelay() {
    GlobalScope.launch {
        delay(500)
        // Back to home
        onBackPressed()
    }
}
