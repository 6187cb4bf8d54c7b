/*
 * Settings screen for the minimum-characters field, the popup switch and two clickable rows. The
 * constructor sets up a lazy view binding built by AppearanceBindingInflater and a lazy
 * AppSettingViewModel resolved through Koin with SettingViewModelFactory and
 * ViewModelStoreProvider; both are read through their getters. onCreate copies the repository's
 * current values into the field and switch first, and only then attaches the listeners that write
 * edits back. That order keeps the initial setText and setChecked from being reported as user
 * changes.
 */
package com.prirolio.new_base.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import app.base.LanguageActivity;

import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.databinding.ActivityAppearanceSettingBinding;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Screen;

import content.sample.SampleData;

import app.ui.span.RangeInputFilter;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import app.marker.SettingsCheckedListener;

import app.setting.AppSettingViewModel;
import app.setting.AppearanceClickListener;

import java.util.Arrays;

public final class AppearanceSettingActivity extends LanguageActivity {
    /**
     * Descriptor of the viewBinding property, handed to the delegate's getValue on every read;
     * index 0 is its only entry.
     */
    public static final KProperty[] bindingDelegates;

    static {
        bindingDelegates = new KProperty[]{
                new PropertyReference1Impl(AppearanceSettingActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityAppearanceSettingBinding;", 0)};
    }

    public final ActivityViewBindingProperty viewBindingProperty;
    public final Lazy viewModelLazy;

    public AppearanceSettingActivity() {
        super();
        // getViewBinding reads the binding through this delegate, which is given the shared
        // inflater function object.
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, AppearanceBindingInflater.instance);
        // Qualifier and parameters stay null; SettingViewModelFactory accepts them but does not
        // keep them.
        org.koin.core.qualifier.Qualifier q = null;
        Function0 parameters = null;
        // This activity's Koin scope, captured at construction and handed to the factory.
        org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        Function0 storeOwner = new SettingViewModelFactory(this, q, parameters, scope);
        // ViewModelLazy resolves on first getValue, taking the store from ViewModelStoreProvider
        // and the factory from SettingViewModelFactory, so the view model lives in this activity's
        // ViewModelStore and is kept across configuration changes.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AppSettingViewModel.class), new ViewModelStoreProvider(this), storeOwner);
    }

    public final ActivityAppearanceSettingBinding getViewBinding() {
        return (ActivityAppearanceSettingBinding) this.viewBindingProperty.getValue(this, bindingDelegates[0]);
    }

    public final AppSettingViewModel getViewModel() {
        return (AppSettingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsLogger.logScreenAccess(Screen.APPEARANCE);
        // getSupportActionBar below returns the toolbar only once it has been set here.
        setSupportActionBar(this.getViewBinding().toolBar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Each row gets its own AppearanceClickListener, the two differing only in the int
        // argument.
        this.getViewBinding().layoutBlacklist.setOnClickListener(new AppearanceClickListener(this, 0));
        this.getViewBinding().layoutEnablePopup.setOnClickListener(new AppearanceClickListener(this, 1));
        TextView minCharactersView = this.getViewBinding().edtMinCharacters;
        // Written before the TextWatcher is attached below, so this setText does not trigger a
        // write back to the repository.
        String minCharactersText = String.valueOf(this.getViewModel().appSettingRepository.getMinCharacters());
        minCharactersView.setText(minCharactersText);
        InputFilter[] filters = this.getViewBinding().edtMinCharacters.getFilters();
        // Append a range filter to the field's existing filters
        IntRange range = SampleData.minCharactersRange;
        // Bounds are the first and last values of SampleData.minCharactersRange, both inclusive
        // ends of the IntRange.
        RangeInputFilter[] rangeFilters = new RangeInputFilter[]{new RangeInputFilter(range.getFirst(), range.getLast())};
        int length = filters.length;
        // copyOf returns an array one slot longer, with the old filters first and a null last slot
        // that arraycopy then fills; e.g. one existing filter gives [old, range].
        InputFilter[] combined = Arrays.copyOf(filters, length + 1);
        System.arraycopy(rangeFilters, 0, combined, length, 1);
        filters = combined;
        this.getViewBinding().edtMinCharacters.setFilters(filters);
        minCharactersView = this.getViewBinding().edtMinCharacters;
        minCharactersView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                AppSettingViewModel viewModel = AppearanceSettingActivity.this.getViewModel();
                // toIntOrNull yields null for empty text, non-digits or values beyond int range,
                // and then 2 is stored; e.g. clearing the field stores 2, typing "7" stores 7.
                Integer parsed = StringsKt.toIntOrNull(String.valueOf(editable));
                int minValue = parsed != null ? parsed.intValue() : 2;
                viewModel.appSettingRepository.setMinCharacters(minValue);
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });

        // Checked state is set before the listener is attached, so this initial value is not
        // reported to SettingsCheckedListener.
        this.getViewBinding().swEnablePopup.setChecked(this.getViewModel().appSettingRepository.isPopupEnabled());
        this.getViewBinding().swEnablePopup.setOnCheckedChangeListener(new SettingsCheckedListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up behaves exactly like back; returning true tells the framework navigation was
        // handled.
        this.onBackPressed();
        return true;
    }
}
