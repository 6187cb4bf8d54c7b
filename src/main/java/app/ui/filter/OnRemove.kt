package app.ui.filter

import app.phrase.ApplicationItem

class OnRemove(
    private val viewModel: BlacklistViewModel,
    private val item: ApplicationItem
) {
    suspend operator fun invoke() {
        // Suspends until the repository has removed this item.
        viewModel.repository.removeFromBlacklist(item)
    }
}
