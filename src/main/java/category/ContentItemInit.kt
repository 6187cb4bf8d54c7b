package category

import app.phrase.ListItem
import com.prirolio.new_base.ui.category.CategoryListActivity

/** Removes the category whose remove button was tapped. */
class ContentItemInit(private val activity: CategoryListActivity) : (ListItem.Normal) -> Unit {
    override fun invoke(item: ListItem.Normal) = activity.viewModel.removeCategory(item)
}
