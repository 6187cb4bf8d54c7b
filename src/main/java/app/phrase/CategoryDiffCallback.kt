package app.phrase

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the categories screen: a group is the same row while its category id is, a phrase row
 * while its phrase id is; a row changes when any of its values does.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<ShortcutItem>() {
    override fun areItemsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean = when {
        oldItem is ShortcutItem.Group && newItem is ShortcutItem.Group ->
            (oldItem.category as? ListItem.Normal)?.id == (newItem.category as? ListItem.Normal)?.id
        oldItem is ShortcutItem.Phrase && newItem is ShortcutItem.Phrase -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem): Boolean = oldItem == newItem
}
