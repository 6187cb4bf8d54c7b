/*
 * Copies the edited text into the view model's finishEvent, which onSaveButtonClick trims and
 * saves.
 */
package category

import android.text.Editable
import android.text.TextWatcher
import com.prirolio.new_base.ui.category.CategoryListActivity

class CategoryNameWatcher(private val activity: CategoryListActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Comparing first means an unchanged text does not notify finishEvent's observers again.
        if (activity.viewModel.finishEvent.value != s.toString()) activity.viewModel.finishEvent.value = s.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
