/*
 * Adds a category with the given name through the view model's repository when invoked.
 */
package category

class AddCategoryContinuation(private val vm: CategoryListViewModel, private val name: String) {

    suspend operator fun invoke() {
        vm.repository.addCategory(name)
    }
}
