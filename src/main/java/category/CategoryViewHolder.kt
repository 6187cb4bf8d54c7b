package category

import androidx.recyclerview.widget.RecyclerView
import app.phrase.ListItem
import app.ui.binding.MultiStateRowBinding

/** A category group row: the name and its remove button. */
class CategoryViewHolder(
    val binding: MultiStateRowBinding,
    val onCategoryClick: ((ListItem.Normal) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
