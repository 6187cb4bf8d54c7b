/*
 * Shows shortcut items in a RecyclerView, with group items as category rows and phrase items as
 * choice rows. getItemViewType picks one of two view type constants from the item's subtype,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in. The diff
 * callback lets ListAdapter work out row changes when a new list is submitted.
 */
package category

import android.util.AndroidRuntimeException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.phrase.CategoryDiffCallback
import app.phrase.ListItem
import app.phrase.ShortcutItem
import app.ui.binding.ChoiceRowBinding
import app.ui.binding.MultiStateRowBinding
import com.prirolio.new_base.utils.CommonUtils
import suggestion.ClickHandler

class CategoryAdapter : ListAdapter<ShortcutItem, RecyclerView.ViewHolder>(CategoryDiffCallback()) {

    /**
     * This value is passed to each category holder when it is created, so it must be set before
     * rows are built; assigning it later does not reach holders that already exist.
     */
    var itemClickListener: ((item: ListItem.Normal) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShortcutItem.Group -> VIEW_TYPE_CATEGORY_GROUP
            is ShortcutItem.Phrase -> VIEW_TYPE_PHRASE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The casts below rely on getItemViewType having chosen the holder type for the same item
        // kind.
        if (holder is CategoryViewHolder) {
            val groupNode = item as ShortcutItem.Group
            CommonUtils.setCategoryText(holder.binding.tvCategoryName, groupNode.category, false)
            // Divider categories keep their space but cannot be removed.
            holder.binding.ivRemove.visibility =
                if (groupNode.category is ListItem.Divider) View.INVISIBLE else View.VISIBLE
            // A new handler is set on every bind, so a recycled row never acts on the group it
            // showed before.
            holder.binding.ivRemove.setOnClickListener(
                ClickHandler(
                    holder,
                    groupNode
                )
            )
        } else if (holder is PhraseViewHolder) {
            val phraseNode = item as ShortcutItem.Phrase
            holder.binding.primaryView.text = phraseNode.shortCutName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_PHRASE -> {
                val binding =
                    ChoiceRowBinding.inflate(layoutInflater, parent, false)
                PhraseViewHolder(binding)
            }
            VIEW_TYPE_CATEGORY_GROUP -> {
                val binding =
                    MultiStateRowBinding.inflate(layoutInflater, parent, false)
                CategoryViewHolder(binding, itemClickListener)
            }
            else -> {
                // Reached only for a view type that is neither of the two constants.
                throw AndroidRuntimeException("The viewType of  `$viewType` doesn't support in ${CategoryAdapter::class.simpleName}")
            }
        }
    }

    companion object {
        private const val VIEW_TYPE_CATEGORY_GROUP = 1
        private const val VIEW_TYPE_PHRASE = 2
    }
}
