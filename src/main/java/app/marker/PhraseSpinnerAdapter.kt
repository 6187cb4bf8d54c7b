/*
 * An ArrayAdapter for the category popup that keeps the base row inflation and only replaces each
 * row's text with a label chosen by ListItem kind.
 */
package app.marker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.phrase.ListItem
import com.prirolio.new_base.R

/**
 * The category popup's rows: a category's name, or "not set" for the uncategorized entry.
 */
class PhraseSpinnerAdapter(
    context: Context,
    resource: Int,
    items: MutableList<ListItem>,
) : ArrayAdapter<ListItem>(context, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs resource to be a layout whose root is a TextView; the base getView
        // inflates it or reuses convertView.
        val view = super.getView(position, convertView, parent) as TextView
        // Only ListItem.Normal carries a name; any other kind, and a null item, shows the
        // category_not_set string.
        view.text = when (val item = getItem(position)) {
            is ListItem.Normal -> item.name
            else -> context.getString(R.string.category_not_set)
        }
        return view
    }
}
