package app.search

import androidx.appcompat.widget.SearchView

/** Keeps the search field open when its close button is tapped. */
object CloseListener : SearchView.OnCloseListener {
    override fun onClose() = true
}
