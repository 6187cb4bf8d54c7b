/*
 * Holds the category list and the typed name, and runs add and remove in viewModelScope. Any
 * exception from either is posted to error, wrapped in an Event.
 */
package category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.event.Event
import app.phrase.ListItem
import app.phrase.ShortcutItem
import kotlinx.coroutines.launch

class CategoryListViewModel(val repository: CategoryRepository) : BaseViewModel() {

    val categories = MutableLiveData<List<ShortcutItem>>()

    /** The text of the new category's name field. */
    val finishEvent = MutableLiveData("")

    suspend fun loadCategories() = LoadCategoriesContinuation(this)()

    fun refreshUiState() = hideLoading()

    fun onSaveButtonClick() {
        val name = finishEvent.value.orEmpty().trim()
        // Whitespace-only input such as "  " trims to empty and returns without launching.
        if (name.isEmpty()) return
        viewModelScope.launch {
            try {
                AddCategoryContinuation(this@CategoryListViewModel, name)()
                // Cleared only after the add succeeds, so a failed add keeps the typed name for
                // another try.
                finishEvent.value = ""
            } catch (e: Exception) {
                error.value = Event(e)
            }
        }
    }

    fun removeCategory(category: ListItem) {
        viewModelScope.launch {
            try {
                RemoveCategoryContinuation(this@CategoryListViewModel, category)()
            } catch (e: Exception) {
                error.value = Event(e)
            }
        }
    }
}
