/*
 * Keeps the view model's categories in step with the repository and refreshes its UI state after
 * each emission.
 */
package category

import kotlinx.coroutines.flow.collectLatest

class LoadCategoriesContinuation(private val vm: CategoryListViewModel) {

    suspend operator fun invoke() {
        vm.repository.observeCategories().collectLatest {
            vm.categories.value = it
            vm.refreshUiState()
        }
    }

}
