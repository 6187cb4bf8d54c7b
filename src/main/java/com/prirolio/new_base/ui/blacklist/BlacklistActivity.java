/*
 * Displays the blacklist, lets the user remove entries, and offers an action button. Construction
 * follows the same pattern as the backup preview screen: a lazy view model from the Koin scope via
 * BlacklistViewModelStoreGetter and BlacklistViewModelProvider, and a binding built by
 * BlacklistBindingInflater. onCreate logs the visit, sets up the toolbar and list, shows loading
 * and launches LoadBlacklistItem in the view model's coroutine scope. It then observes errors,
 * loading and the selected items.
 */
package com.prirolio.new_base.ui.blacklist;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Screen;

import androidx.appcompat.app.ActionBar;

import decoration.ItemOffsetDecoration;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import androidx.lifecycle.ViewModelKt;


import app.base.LanguageActivity;

import app.ui.filter.BlacklistAdapter;
import app.ui.filter.BlacklistObserver;
import app.ui.filter.BlacklistViewModel;
import app.ui.filter.FilterMode;
import app.ui.filter.LoadBlacklistItem;
import app.ui.filter.OnRemoveReference;

import suggestion.ActionClickListener;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import org.koin.core.scope.Scope;

import app.ui.binding.ProgressListBinding;

import app.ext.ScreenHelper;

public final class BlacklistActivity extends LanguageActivity {
    /**
     * Single descriptor that getBinding reads as index 0.
     */
    public static final KProperty[] viewBindingDelegates = {
        new PropertyReference1Impl(
            BlacklistActivity.class,
            "viewBinding",
            "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityBlacklistBinding;",
            0
        )
    };
    public final ActivityViewBindingProperty viewBinding = new ActivityViewBindingProperty<>(this,
        BlacklistBindingInflater.INSTANCE);
    /**
     * The view model is only looked up or created on the first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * Null until onCreate assigns it, just before the observers are attached.
     */
    public BlacklistAdapter adapter;

    public BlacklistActivity() {
        super();
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        BlacklistViewModelProvider viewModelProvider = new BlacklistViewModelProvider(this, null, null, scope);
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BlacklistViewModel.class),
            new BlacklistViewModelStoreGetter(this), viewModelProvider);
    }

    public final ProgressListBinding getBinding() {
        return (ProgressListBinding)this.viewBinding.getValue(this, viewBindingDelegates[0]);
    }

    public final BlacklistViewModel getViewModel() {
        return (BlacklistViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logScreenAccess(Screen.BLACK_LIST);
        // The action bar exists only after this call, so the up-button settings below must follow
        // it.
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        this.getBinding().button.setOnClickListener(new ActionClickListener(BlacklistActivity.this));
        RecyclerView list = this.getBinding().list;
        // A fixed size lets the RecyclerView skip measuring itself again when only its items
        // change.
        list.setHasFixedSize(true);

        // Two pixel sizes from dimension resources are passed in order: the item offset first,
        // then the edge offset.
        RecyclerView.ItemDecoration decoration = new ItemOffsetDecoration(
                list.getResources().getDimensionPixelSize(R.dimen.blacklist_item_offset),
                list.getResources().getDimensionPixelSize(R.dimen.blacklist_edge_offset)
        );
        list.addItemDecoration(decoration);

        // The adapter works in removing mode; its remove callback reaches the view model through
        // OnRemoveReference.
        this.adapter = new BlacklistAdapter(new FilterMode.Removing(new OnRemoveReference(this.getViewModel())));
        list.setAdapter(this.adapter);

        BlacklistViewModel viewModel = this.getViewModel();
        // showLoading is called before the load is launched, so the loading state is already set
        // when the coroutine starts.
        viewModel.showLoading();
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared, not
        // when the activity is recreated.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadBlacklistItem(viewModel));
        ScreenHelper.showErrors(this, this.getViewModel().error);
        // Both BlacklistObserver instances share one class: index 0 handles loading and index 1
        // handles the selected items.
        this.getViewModel().loading.observe(this, new BlacklistObserver(this, 0));
        this.getViewModel().selectedItems.observe(this, new BlacklistObserver(this, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home
        if (item.getItemId() == android.R.id.home) {

            // Up finishes the activity, and control still falls through to super.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
