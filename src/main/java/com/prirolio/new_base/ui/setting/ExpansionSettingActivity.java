/*
 * Settings screen holding a single backspace-to-undo switch. It gets its binding lazily through
 * ExpansionBindingInflater, and its AppSettingViewModel lazily through Koin using
 * ExpansionViewModelFactory and ExpansionViewModelStoreProvider. onCreate logs the visit and makes
 * the toolbar the action bar with an up arrow. It then shows the stored setting on the switch
 * before attaching the listener that reacts to changes.
 */
package com.prirolio.new_base.ui.setting;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import app.base.LanguageActivity;

import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.databinding.ActivityExpansionSettingBinding;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Screen;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.marker.SettingsCheckedListener;

import app.setting.AppSettingViewModel;

public final class ExpansionSettingActivity extends LanguageActivity {
    /**
     * Descriptor of the viewBinding property, passed to the delegate on each read through
     * getViewBinding.
     */
    public static final KProperty[] bindingDelegates;

    static {
        bindingDelegates = new KProperty[]{
                new PropertyReference1Impl(ExpansionSettingActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityExpansionSettingBinding;", 0)};
    }

    public final ActivityViewBindingProperty viewBindingProperty;
    public final Lazy viewModelLazy;

    public ExpansionSettingActivity() {
        super();
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, ExpansionBindingInflater.instance);
        org.koin.core.qualifier.Qualifier q = null;
        Function0 parameters = null;
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        // Qualifier and parameters are null and not kept by the factory; only this activity's Koin
        // scope is used.
        Function0 storeOwner = new ExpansionViewModelFactory(this, q, parameters, scope);
        // The store comes from this activity, so the view model is created on first getValue and
        // kept across configuration changes.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppSettingViewModel.class), new ExpansionViewModelStoreProvider(this), storeOwner);
    }

    public final ActivityExpansionSettingBinding getViewBinding() {
        return (ActivityExpansionSettingBinding) this.viewBindingProperty.getValue(this, bindingDelegates[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logScreenAccess(Screen.EXPANSION);
        setSupportActionBar(this.getViewBinding().toolBar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Resolves the view model straight from the lazy on first use; the switch is set before
        // its listener is attached, so the initial state is not reported as a change.
        this.getViewBinding().swBackspaceToUndo.setChecked(((AppSettingViewModel) this.viewModelLazy.getValue()).appSettingRepository.isBackspaceToUndoEnabled());
        this.getViewBinding().swBackspaceToUndo.setOnCheckedChangeListener(new SettingsCheckedListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back; true marks the navigation as handled.
        this.onBackPressed();
        return true;
    }
}
