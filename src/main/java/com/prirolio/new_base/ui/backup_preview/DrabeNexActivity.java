/*
 * Shows a preview of the phrases held in a backup and lets the user act on them from a bottom
 * action button. The constructor sets up a lazy view model from the activity's Koin scope:
 * DrabeNexViewModelStoreGetter supplies where the model is kept and DrabeNexViewModelProvider
 * supplies how it is built. The binding comes from DrabeNexBindingInflater. onCreate reads the
 * backup type from the launching intent, starts the load through the view model, then attaches the
 * adapter and observers so that status, phrases, validity, loading and errors drive the screen.
 */
package com.prirolio.new_base.ui.backup_preview;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import suggestion.ActionClickListener;

import java.io.Serializable;

import drabenex.ui.LoadBackupPreviewAction;
import drabenex.ui.DrabeNexObserver;
import drabenex.ui.BackupPreviewViewModel;
import drabenex.ui.ResetValidityHandler;

import app.base.BaseViewModel;
import app.base.LanguageActivity;

import androidx.appcompat.app.ActionBar;

import ui.home.PhraseListAdapter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.binding.ListScreenBinding;

import app.event.LiveDataObserverWrapper;

import app.backup.BackupType;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;

import org.koin.core.scope.Scope;

import app.ext.ScreenHelper;

public final class DrabeNexActivity extends LanguageActivity {
    /**
     * Property descriptor that getBinding passes to viewBinding.getValue; its single entry is read
     * as index 0.
     */
    public static final KProperty[] viewBindingDelegates = {
        new PropertyReference1Impl(
            DrabeNexActivity.class,
            "viewBinding",
            "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityDrabeNexBinding;",
            0
        )
    };
    /**
     * Inflated by DrabeNexBindingInflater. Read it through getBinding, which passes
     * viewBindingDelegates[0] as the property.
     */
    public final ActivityViewBindingProperty viewBinding = new ActivityViewBindingProperty<>(this,
        DrabeNexBindingInflater.INSTANCE);
    /**
     * Built in the constructor, but the view model itself is only looked up or created on the
     * first getViewModel call.
     */
    public final Lazy viewModelLazy;
    /**
     * Stays null until onCreate assigns it.
     */
    public PhraseListAdapter adapter;

    public DrabeNexActivity() {
        super();
        // The scope is taken at construction so the provider can later resolve the view model's
        // dependencies from it.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        DrabeNexViewModelProvider viewModelProvider = new DrabeNexViewModelProvider(this, null, null, scope);
        // ViewModelLazy asks the store getter for the ViewModelStore and the provider for a
        // factory, so a model already in the store, for example after a rotation, is reused rather
        // than rebuilt.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BackupPreviewViewModel.class),
            new DrabeNexViewModelStoreGetter(this), viewModelProvider);
    }

    public final ListScreenBinding getBinding() {
        // The cast holds because the inflater always returns a ListScreenBinding.
        return (ListScreenBinding)this.viewBinding.getValue(this, viewBindingDelegates[0]);
    }

    public final BackupPreviewViewModel getViewModel() {
        return (BackupPreviewViewModel)this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        BackupType type;
        super.onCreate(savedInstanceState);
        // The action bar exists only after this call, so the two up-button settings below must
        // follow it.
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }


        // The extra is optional; a missing value and a value of another type both end up as null.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("com.prirolio.new_base.ui.backup_preview.BACKUP_TYPE_ARG");
        if (serializableExtra instanceof BackupType) {
            type = (BackupType)serializableExtra;
        } else {
            type = null;
        }

        // Without a valid extra, the cloud backup is previewed
        if (type == null) {
            type = BackupType.CLOUD;
        }

        BackupPreviewViewModel viewModel = this.getViewModel();
        // The chosen type is stored on the view model before the load is launched.
        viewModel.importer = type;
        // Runs LoadBackupPreviewAction for the chosen type through launchWithLoading, targeting
        // mutablePhrases and passing ResetValidityHandler alongside it.
        viewModel.launchWithLoading(
            viewModel.mutablePhrases, false, null, new ResetValidityHandler(viewModel),
            new LoadBackupPreviewAction(viewModel, type, null)
        );

        RecyclerView recyclerView = this.getBinding().recyclerView;
        PhraseListAdapter adapter = new PhraseListAdapter();
        // Kept in a field as well as set on the list, so it can be reached after onCreate returns.
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);

        // Shows the string resource id it receives as a toast
        final class ShowMessageToast extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The status value arrives as a number and is used as a string resource id.
                int message = ((Number) o).intValue();
                Activity activity = DrabeNexActivity.this;
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(activity, activity.getString(message), 1).show();
                return Unit.INSTANCE;
            }

            public ShowMessageToast() {
                // Arity 1 matches the single argument of Function1.
                super(1);
            }
        }
        // Status values pass through LiveDataObserverWrapper before they reach the toast.
        this.getViewModel().status.observe(this, new LiveDataObserverWrapper<>(new ShowMessageToast()));
        // The three DrabeNexObserver instances share one class and differ only in the index: 0 for
        // phrases, 1 for valid, 2 for loading.
        this.getViewModel().phrases.observe(this, new DrabeNexObserver(this, 0));

        this.getBinding().actionButton.setOnClickListener(new ActionClickListener(DrabeNexActivity.this));
        this.getViewModel().valid.observe(this, new DrabeNexObserver(this, 1));
        this.getViewModel().loading.observe(this, new DrabeNexObserver(this, 2));
        // Errors from the view model are shown through the shared screen helper.
        ScreenHelper.showErrors(this, this.getViewModel().error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home
        if (item.getItemId() == android.R.id.home) {

            // Up finishes the activity instead of navigating to a parent, and control still falls
            // through to super.
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
