/*
 * Inflates each row, wraps its views in a MultiStateRowBinding and passes that with both callbacks
 * to a MultipleContentViewHolder; ListAdapter diffs lists through ItemDiffCallback.
 */
package multiplecontents

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.ListAdapter
import app.marker.ItemDiffCallback
import app.phrase.MultipleContentItem
import app.ui.binding.MultiStateRowBinding
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.widget.MarkerEditText

/**
 * The rows of a multiple-content phrase, one editable content each.
 */
class MultipleContentsAdapter(
    private val onRemoveClicked: (String) -> Unit,
    private val onEditTextAfter: (String, android.text.Spannable, Int) -> Unit,
) : ListAdapter<MultipleContentItem, MultipleContentViewHolder>(ItemDiffCallback(1)) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleContentViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; the cast throws unless the layout root is a FrameLayout.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.item_multiple_content, parent, false) as FrameLayout
        val binding = MultiStateRowBinding(
            root,
            root.findViewById<MarkerEditText>(R.id.edtContent),
            root.findViewById<AppCompatImageButton>(R.id.ivRemove)
        )
        return MultipleContentViewHolder(binding, onRemoveClicked, onEditTextAfter)
    }

    override fun onBindViewHolder(holder: MultipleContentViewHolder, position: Int) {
        // bind clears the holder's item before setting text, so refilling the field does not fire
        // onEditTextAfter.
        holder.bind(getItem(position))
    }
}
