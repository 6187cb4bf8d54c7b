/*
 * Wraps a delayed back navigation as a suspend function object. invoke returns right away: it
 * launches a GlobalScope coroutine on the main thread that waits, then calls onBackPressed.
 * Cancelling the scope passed to invoke does not stop it.
 */
package app.premium

import com.prirolio.new_base.ui.premium.PremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackToHomeWithDelay(private val activity: PremiumActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.backToHomeWithDelay()
}

@OptIn(DelicateCoroutinesApi::class)
private fun PremiumActivity.backToHomeWithDelay() {
    GlobalScope.launch(Dispatchers.Main) {
        // A half-second pause, in milliseconds, before leaving the premium screen.
        delay(500)
        // Back to home
        onBackPressed()
    }
}
