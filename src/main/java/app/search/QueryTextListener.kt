/*
 * Forwards both submitted and typed query text to SearchViewModel.query, so results follow each
 * keystroke; returning true marks each event as handled.
 */
package app.search

import androidx.appcompat.widget.SearchView
import com.prirolio.new_base.ui.search.SearchActivity

/** Sends each query text to the search view model. */
class QueryTextListener(private val activity: SearchActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        (activity.viewModel.value as SearchViewModel).query(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        (activity.viewModel.value as SearchViewModel).query(newText)
        return true
    }
}
