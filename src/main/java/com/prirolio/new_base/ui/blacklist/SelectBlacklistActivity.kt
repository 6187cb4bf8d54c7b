/*
 * Lets the user pick installed applications for a blacklist. It fills a RecyclerView with a
 * BlacklistAdapter in selecting mode, loads all installed applications through the view model, and
 * observes filtered items, loading state and errors. The options menu adds a SearchView that
 * writes submitted queries to the view model's query, which is then observed back into the search
 * view.
 */
package com.prirolio.new_base.ui.blacklist

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import app.base.LanguageActivity
import com.prirolio.new_base.R
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty
import com.prirolio.new_base.databinding.ActivitySelectBlacklistBinding
import decoration.ItemOffsetDecoration
import app.ext.ScreenHelper
import app.ui.filter.BlacklistAdapter
import app.ui.filter.BlacklistViewModel
import app.ui.filter.FilterMode
import app.ui.filter.LoadAllInstalledApplications
import app.ui.filter.SelectBlacklistObserver
import app.ui.filter.SelectItemAction
import app.ui.filter.UiObserver
import listener.CloseSearch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectBlacklistActivity : LanguageActivity() {

    private val viewBindingDelegate =
        ActivityViewBindingProperty<SelectBlacklistActivity, ActivitySelectBlacklistBinding>(
            this,
            ActivitySelectBlacklistBinding::inflate
        )
    val viewBinding: ActivitySelectBlacklistBinding by viewBindingDelegate
    val viewModel: BlacklistViewModel by viewModel()
    lateinit var adapter: BlacklistAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.add_app)
        val blockListView = viewBinding.rvBlacklist
        // Lets the RecyclerView skip re-measuring itself when the adapter's contents change.
        blockListView.setHasFixedSize(true)
        blockListView.addItemDecoration(
            ItemOffsetDecoration(
                blockListView.resources.getDimensionPixelSize(R.dimen.blacklist_item_offset),
                blockListView.resources.getDimensionPixelSize(R.dimen.blacklist_edge_offset)
            )
        )
        // Selecting mode takes SelectItemAction, bound to this activity, as the handler for a
        // tapped ApplicationItem.
        adapter =
            BlacklistAdapter(FilterMode.Selecting(SelectItemAction(this) as (app.phrase.ApplicationItem) -> Unit))
        blockListView.adapter = adapter
        // The block runs the installed-apps loader against the view model and returns its Result,
        // and itemsData is passed to launchWithLoading alongside it.
        viewModel.launchWithLoading(viewModel.itemsData) {
            LoadAllInstalledApplications(viewModel)() as com.prirolio.new_base.utils.Result<List<app.phrase.ApplicationItem>?>
        }
        ScreenHelper.showErrors(this, viewModel.error)
        // Both streams use the same observer type, and the second argument, 0 or 1, is the only
        // thing that tells the two instances apart.
        viewModel.filteredItems.observe(this, SelectBlacklistObserver(this, 0))
        viewModel.loading.observe(this, SelectBlacklistObserver(this, 1))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.select_block_apps_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = getText(R.string.search_block_app_hint)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // If the user submits the current query again, for example "mail" twice, this
                // returns false so SearchView applies its default handling. The query is not
                // reassigned, so its observers do not fire again.
                if (query == viewModel.query.value) {
                    return false
                }
                viewModel.query.value = query
                return true
            }
        })
        searchView.setOnCloseListener(CloseSearch(this))
        // This is registered here rather than in onCreate because the SearchView only exists once
        // the menu has been inflated.
        viewModel.query.observe(this, UiObserver(searchView))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button closes the activity but still lets the superclass handle the item and
            // supply the return value.
            android.R.id.home -> {
                finish()
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
