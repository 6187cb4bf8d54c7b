package app.phrase

import androidx.recyclerview.widget.DiffUtil

/** Category rows: a group is the same row for the same category, a phrase for the same id. */
class CategoryDiffCallback : DiffUtil.ItemCallback<ShortcutItem>() {
    override fun areItemsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem) = when {
        oldItem is ShortcutItem.Group && newItem is ShortcutItem.Group -> oldItem.category == newItem.category
        oldItem is ShortcutItem.Phrase && newItem is ShortcutItem.Phrase -> oldItem.id == newItem.id
        else -> false
    }

    override fun areContentsTheSame(oldItem: ShortcutItem, newItem: ShortcutItem) = oldItem == newItem
}
