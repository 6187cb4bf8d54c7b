package multiplecontents

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import app.phrase.MultipleContentItem
import app.ui.binding.MultiStateRowBinding
import com.prirolio.new_base.ui.widget.MarkerEditText
import suggestion.ClickHandler

/**
 * One content row: its text field reports each edit with the row's id, its button removes the row.
 */
class MultipleContentViewHolder(
    val binding: MultiStateRowBinding,
    val onIdClick: (String) -> Unit,
    private val onEditTextAfter: (String, android.text.Spannable, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val editText = binding.markerInput as MarkerEditText
    private var item: MultipleContentItem? = null

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable) {
                item?.let { onEditTextAfter(it.id, s, editText.selectionStart) }
            }
        })
    }

    fun bind(data: MultipleContentItem) {
        item = null
        // Text the field already shows is not set again, so typing keeps its caret.
        if (!editText.text.contentEquals(data.content)) {
            editText.setText(data.content)
            editText.setSelection(data.cursorIndex.coerceIn(0, data.content.length))
        }
        item = data
        binding.button.let { it as android.view.View }.setOnClickListener(ClickHandler(this, data))
    }
}
