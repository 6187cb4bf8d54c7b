package app.ui.filter

import kotlinx.coroutines.flow.collectLatest

class LoadBlacklistItem(private val viewModel: BlacklistViewModel) {
    suspend operator fun invoke() {
        // Suspends while the flow emits; each emission replaces the selection and hides loading.
        viewModel.repository.getBlacklistItems().collectLatest {
            viewModel.mutableSelectedItems.value = it
            viewModel.hideLoading()
        }
    }
}
