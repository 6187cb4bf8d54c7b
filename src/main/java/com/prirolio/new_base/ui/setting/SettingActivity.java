/*
 * Builds the settings screen. At construction it hands a shared inflater function to a view
 * binding delegate. onCreate then reads the binding through getBinding to install the toolbar as
 * the action bar, show the current language name and attach a click listener to each settings row.
 * The Inflater looks up every required child view by id and fails, naming the id's resource, if
 * one is absent. Choosing a language ends in onLanguageSelected, which restarts this activity from
 * its own intent so the screen is rebuilt in the new locale.
 */
package com.prirolio.new_base.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Language;
import com.prirolio.new_base.utils.RuntimeLocaleChanger;
import com.prirolio.new_base.utils.Screen;

import app.base.LanguageActivity;
import databinding.ActivitySettingBinding;
import app.setting.SettingClickListener;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Extends LanguageActivity, whose onLanguageSelected hook is overridden below.
 */
public final class SettingActivity extends LanguageActivity {
    /**
     * Binding delegate. getBinding reads it with propertyDelegates[0], so every binding access in
     * this class goes through it.
     */
    public final ActivityViewBindingProperty viewBinding;
    /**
     * Holds one property reference, built in the static block and passed as the second argument of
     * viewBinding.getValue.
     */
    public static final KProperty[] propertyDelegates;

    public SettingActivity() {
        super();
        // The inflater keeps no per-activity state, so the single shared instance is reused by
        // every SettingActivity.
        Inflater inflater = Inflater.INSTANCE;
        this.viewBinding = new ActivityViewBindingProperty<>(this, inflater);
    }

    // Property metadata handed to the view binding delegate.
    static {
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(SettingActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivitySettingBinding;", 0);
        KProperty[] delegates = new KProperty[]{viewBindingReference};
        propertyDelegates = delegates;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen screen = Screen.SETTING;
        AnalyticsLogger.logScreenAccess(screen);
        // The toolbar is installed first so that getSupportActionBar below returns the action bar
        // backed by it.
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Each null check covers an activity with no action bar; in that case the Up arrow is
        // simply not configured.
        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }

        ActivitySettingBinding binding = this.getBinding();
        // A stored runtime language takes priority, and the device locale decides only when it is
        // null.
        Language language = RuntimeLocaleChanger.INSTANCE.getLanguage();
        TextView languageNameView;
        String displayName;
        if (language == null) {
            // Fall back to the device language, then to English.
            Locale locale = Locale.getDefault();
            // Locale.getLanguage gives a code such as "fr" for a device locale of fr_FR, and that
            // code is the key. If byCode has no such key, the result is null.
            language = (Language) ((LinkedHashMap) Language.byCode).get(locale.getLanguage());
            if (language == null) {
                // In this branch the shown text is the literal "English" rather than EN's
                // displayName.
                language = Language.EN;
                languageNameView = this.getBinding().languageNameView;
                displayName = "English";
            } else {
                languageNameView = this.getBinding().languageNameView;
                displayName = language.displayName;
            }
        } else {
            languageNameView = this.getBinding().languageNameView;
            displayName = language.displayName;
        }

        languageNameView.setText((CharSequence)displayName);
        // Each row gets its own SettingClickListener holding this activity and a distinct code
        // from 0 to 7. The code is the only argument that differs between the eight listeners.
        binding.appearanceLayout.setOnClickListener(new SettingClickListener(this, 1));
        binding.backupAndRestoreLayout.setOnClickListener(new SettingClickListener(this, 2));
        binding.contactLayout.setOnClickListener(new SettingClickListener(this, 3));
        binding.expansionLayout.setOnClickListener(new SettingClickListener(this, 0));
        binding.shareButton.setOnClickListener(new SettingClickListener(this, 4));
        binding.helpLayout.setOnClickListener(new SettingClickListener(this, 6));
        binding.hintPopUpLayout.setOnClickListener(new SettingClickListener(this, 5));
        binding.languageLayout.setOnClickListener(new SettingClickListener(this, 7));
    }

    // Restarts the activity without animation so the new language applies.
    @Override
    public void onLanguageSelected(Language language) {
        // Reusing getIntent relaunches with the same action and extras. Calling
        // overridePendingTransition(0, 0) around finish keeps both the closing and the reopening
        // from animating. Finishing before starting replaces this instance instead of stacking a
        // second copy.
        Intent intent = this.getIntent();
        this.overridePendingTransition(0, 0);
        intent.addFlags(65536);
        this.finish();
        this.overridePendingTransition(0, 0);
        this.startActivity(intent);
    }

    /**
     * Asks the delegate for the binding, passing this activity and the stored property reference.
     * onCreate calls it several times, and this class keeps no local copy.
     */
    public final ActivitySettingBinding getBinding() {
        return (ActivitySettingBinding)this.viewBinding.getValue(this, propertyDelegates[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate. The call still falls
        // through to super.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Function object given to ActivityViewBindingProperty: it receives a LayoutInflater and
     * returns a fully populated ActivitySettingBinding.
     */
    public static final class Inflater extends FunctionReferenceImpl implements Function1 {
        public static final SettingActivity.Inflater INSTANCE = new SettingActivity.Inflater();

        public Inflater() {
            // Arity 1 and the inflate signature describe the referenced
            // ActivitySettingBinding.inflate method; invoke below does the actual work itself.
            super(1, ActivitySettingBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivitySettingBinding;", 0);
        }

        @Override
        public Object invoke(Object o) {
            LayoutInflater inflater = (LayoutInflater) o;
            // Inflated with no parent and not attached. The root is later cast to LinearLayout, so
            // the layout's root element must be one or the cast throws.
            View view = inflater.inflate(R.layout.activity_setting, null, false);
            // Id of the view being looked up, reported if it is missing.
            int missingId = R.id.btn_share;
            MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_share);
            // Each nested check sets missingId to the next id before its lookup, so falling out of
            // the nest leaves missingId at the first view not found. Example: if layout_contact is
            // absent, missingId stays R.id.layout_contact and the exception message names that
            // resource.
            if (shareButton != null) {
                missingId = R.id.layout_appearance;
                LinearLayout appearanceLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_appearance);
                if (appearanceLayout != null) {
                    missingId = R.id.layout_backup_and_restore;
                    LinearLayout backupAndRestoreLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_backup_and_restore);
                    if (backupAndRestoreLayout != null) {
                        missingId = R.id.layout_contact;
                        LinearLayout contactLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_contact);
                        if (contactLayout != null) {
                            missingId = R.id.layout_expansion;
                            LinearLayout expansionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_expansion);
                            if (expansionLayout != null) {
                                missingId = R.id.layout_help;
                                LinearLayout helpLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_help);
                                if (helpLayout != null) {
                                    missingId = R.id.layout_hint_pop_up;
                                    LinearLayout hintPopUpLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_hint_pop_up);
                                    if (hintPopUpLayout != null) {
                                        missingId = R.id.layout_language;
                                        LinearLayout languageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_language);
                                        if (languageLayout != null) {
                                            missingId = R.id.tool_bar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.tool_bar);
                                            if (toolbar != null) {
                                                missingId = R.id.tv_language_label;
                                                TextView languageLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_label);
                                                if (languageLabelView != null) {
                                                    missingId = R.id.tv_language_name;
                                                    TextView languageNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_name);
                                                    if (languageNameView != null) {
                                                        // The arguments follow the same order as the lookups
                                                        // above, after the root view.
                                                        return new ActivitySettingBinding((LinearLayout) view, shareButton,
                                                                appearanceLayout, backupAndRestoreLayout, contactLayout,
                                                                expansionLayout, helpLayout, hintPopUpLayout, languageLayout,
                                                                toolbar, languageLabelView, languageNameView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
