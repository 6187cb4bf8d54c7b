/*
 * Removes the given category through the view model's repository when invoked.
 */
package category

import app.phrase.ListItem

class RemoveCategoryContinuation(private val vm: CategoryListViewModel, private val category: ListItem) {

    suspend operator fun invoke() {
        vm.repository.removeCategory(category)
    }

}
