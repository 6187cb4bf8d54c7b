@file:JvmName("FormattedPhraseDiff")

package phrase

import androidx.recyclerview.widget.DiffUtil
import app.phrase.FormattedPhrase

/** Suggestion rows: the same phrase is the same class and id; contents compare by value. */
val SUGGESTION_ITEM_DIFF = object : DiffUtil.ItemCallback<FormattedPhrase>() {
    override fun areItemsTheSame(oldItem: FormattedPhrase, newItem: FormattedPhrase) =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FormattedPhrase, newItem: FormattedPhrase) = oldItem == newItem
}
