/*
 * Removes one application item from the blacklist through the view model's repository, suspending
 * until the removal returns.
 */
package app.ui.filter

import app.phrase.ApplicationItem
import kotlinx.coroutines.CoroutineScope

class OnRemove(
    private val viewModel: BlacklistViewModel,
    private val item: ApplicationItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.removeFromBlacklist(item)
    }
}
