/*
 * Runs the search screen. onCreate gives the action bar the search title and an up arrow, opens
 * the SearchView expanded, and sets its close and query listeners. It also attaches a
 * PhraseListAdapter with click and long-click listeners and observes SearchViewModel's results
 * through UiObserver. The binding is built through ActivitySearchInflater, and the view model is
 * created through Koin on its first read in onCreate.
 */
package com.prirolio.new_base.ui.search;

import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.base.LanguageActivity;

import app.search.CloseListener;
import app.search.ItemClickListener;
import app.search.ItemLongClickListener;
import app.search.QueryTextListener;
import app.search.SearchViewModel;

import app.ui.binding.ActivitySearchBinding;

import app.ui.filter.UiObserver;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.util.Objects;

import kotlin.Lazy;

import ui.home.PhraseListAdapter;

import kotlin.reflect.KProperty;

/**
 * Search screen. Query text goes to QueryTextListener, and SearchViewModel results are observed
 * into a PhraseListAdapter list.
 */
public final class SearchActivity extends LanguageActivity {
    /**
     * Property reference array; index 0 identifies viewBinding whenever getViewBinding reads the
     * delegate.
     */
    public static final KProperty[] properties;

    static {
        KProperty[] propertyRefs = new KProperty[1];
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(SearchActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivitySearchBinding;", 0);
        propertyRefs[0] = viewBindingReference;
        properties = propertyRefs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(getViewBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(R.string.search);
        }

        final SearchView searchView = getViewBinding().searchView;
        // Iconified by default, then expanded with setIconified(false), so the search field starts
        // open when the screen appears.
        searchView.setIconifiedByDefault(true);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setOnCloseListener(CloseListener.INSTANCE);
        searchView.setOnQueryTextListener(new QueryTextListener(this));
        final RecyclerView recyclerView = getViewBinding().recyclerView;
        // The adapter gets both listeners before it is stored in phrasesAdapter and set on the
        // recycler view.
        PhraseListAdapter adapter = new PhraseListAdapter();
        adapter.itemClickListener = (new ItemClickListener(this));
        adapter.itemLongClickListener = (new ItemLongClickListener(this));
        this.phrasesAdapter = adapter;
        recyclerView.setAdapter(this.phrasesAdapter);
        ((SearchViewModel) viewModel.getValue()).getResults().observe(this, new UiObserver(this));
    }

    /**
     * Set in onCreate and null until then.
     */
    public PhraseListAdapter phrasesAdapter;
    public final ActivityViewBindingProperty<SearchActivity, ActivitySearchBinding> viewBinding = new ActivityViewBindingProperty<>(this, ActivitySearchInflater.instance);
    /**
     * The store comes from SearchViewModelStoreProvider and the factory from
     * SearchViewModelProvider with this activity's Koin scope. The results observation in onCreate
     * is the first read, which creates SearchViewModel.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SearchViewModel.class), new SearchViewModelStoreProvider(this), new SearchViewModelProvider(this, null,null,AndroidKoinScopeExtKt.getKoinScope(this)));


    /**
     * Typed accessor for the binding: each call reads the delegate with properties[0], which
     * supplies the binding built through ActivitySearchInflater.
     */
    public final ActivitySearchBinding getViewBinding() {
        return (ActivitySearchBinding) viewBinding.getValue(this, properties[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item,"item");
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen with
        // finish. Super still runs for every item, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
