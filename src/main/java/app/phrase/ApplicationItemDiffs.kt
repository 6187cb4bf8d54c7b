package app.phrase

import androidx.recyclerview.widget.DiffUtil

object ApplicationItemDiffs {
    /** Compares id and name: the icon Drawable has no value equality. */
    val APP_ITEM_DIFF = object : DiffUtil.ItemCallback<ApplicationItem>() {
        override fun areItemsTheSame(oldItem: ApplicationItem, newItem: ApplicationItem) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ApplicationItem, newItem: ApplicationItem) =
            oldItem.id == newItem.id && oldItem.name == newItem.name
    }
}
