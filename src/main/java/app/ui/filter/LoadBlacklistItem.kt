/*
 * Keeps the view model's selected items in step with the repository's blacklist flow. On each
 * emission it replaces those items and hides the loading state.
 */
package app.ui.filter

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class LoadBlacklistItem(private val viewModel: BlacklistViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the flow keeps running. A newer emission cancels any unfinished
        // handling of the previous one.
        viewModel.repository.getBlacklistItems().collectLatest {
            viewModel.mutableSelectedItems.value = it
            viewModel.hideLoading()
        }
    }
}
