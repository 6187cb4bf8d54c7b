/*
 * A suspend function object that, when invoked in a coroutine, shows PremiumActivity's error
 * dialog for the activity it holds.
 */
package app.premium

import com.prirolio.new_base.ui.premium.PremiumActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShowErrorCoroutine(private val activity: PremiumActivity, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PremiumActivity.showErrorDialog(activity)
}
