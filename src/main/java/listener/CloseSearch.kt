package listener

import androidx.appcompat.widget.SearchView
import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity

/** Closing the search clears the query, so the whole app list shows again. */
class CloseSearch(private val activity: SelectBlacklistActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        activity.viewModel.query.value = null
        return false
    }
}
