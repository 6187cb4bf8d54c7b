/*
 * Runs the home screen: a phrase list, action buttons, an accessibility warning and an optional
 * banner ad. The constructor prepares the lazy binding and two lazily created view models, home
 * and premium, each with a Koin factory and this activity's view model store. onCreate wires the
 * adapter callbacks and buttons, then observes four LiveData streams through HomeObserver modes 0
 * to 3. The static helpers give the listener and lambda classes a way to open the editor or run
 * the real back action. Pressing back shows a close dialog, and only its exit action reaches the
 * platform back behaviour.
 */
package com.prirolio.new_base.ui.home;

import app.accessibility.AccessibilityPermissionHelper;

import ads.AdManager;
import ads.AdViewProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import app.base.LanguageActivity;

import com.google.android.gms.ads.AdView;
import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import databinding.ActivityHomeBinding;

import dialog.closeapp.CloseAppDialog;

import ui.home.AddNewTrackingLambda;
import ui.home.CategorySelectedLambda;
import ui.home.OpenNewPhraseLambda;
import ui.home.PhraseListAdapter;
import ui.home.FilterMode;
import ui.home.HomeClickListener;
import ui.home.HomeObserver;
import ui.home.HomeViewModel;
import ui.home.RefreshHomeLambda;
import ui.home.SelectionLambda;
import ui.home.SuperBackPressedLambda;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import np.dcc.protect.EntryPoint;

import app.premium.PremiumViewModel;

import app.model.PhraseType;

public final class HomeActivity extends LanguageActivity implements AdViewProvider {
    /**
     * May be null; getAdView and openNewPhrase both check it before use.
     */
    public AdManager adManager;
    /**
     * Created on its first getValue, which getHomeViewModel triggers in onCreate.
     */
    public final Lazy homeViewModel;
    /**
     * Built in onCreate, so it is null before that.
     */
    public PhraseListAdapter adapter;
    public final Lazy premiumViewModel;
    /**
     * Built in onCreate with a RefreshHomeLambda for this activity.
     */
    public AccessibilityPermissionHelper accessibilityHelper;
    public final ActivityViewBindingProperty viewBindingProperty;
    public static final KProperty[] viewBindingDelegates;

    static {
        EntryPoint.stub(20);
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(HomeActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityHomeBinding;", 0);
        properties[0] = property;
        viewBindingDelegates = properties;
    }

    public HomeActivity() {
        this.viewBindingProperty = new ActivityViewBindingProperty<>(this, HomeActivityInflater.INSTANCE);
        // Each view model gets its factory from the activity's Koin scope.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        HomeViewModelProvider homeProvider = new HomeViewModelProvider(this, null, null, scope);
        // The store comes from HomeViewModelStoreProvider and the factory from homeProvider, so
        // the view model is created and kept in this activity's store.
        this.homeViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(HomeViewModel.class), new HomeViewModelStoreProvider(this), homeProvider);
        Scope premiumScope = AndroidKoinScopeExtKt.getKoinScope(this);
        PremiumViewModelProvider premiumProvider = new PremiumViewModelProvider(this, null, null, premiumScope);
        // premiumViewModel holds a PremiumViewModel, and it is paired with the Premium provider
        // and store.
        this.premiumViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), new PremiumViewModelStoreProvider(this), premiumProvider);
    }

    // Calls the superclass implementation of onBackPressed.
    public static final void callSuperOnBackPressed(HomeActivity activity) {
        // Reaches the platform back behaviour through the private bridge below, skipping the
        // override that would open the dialog again.
        activity.super$onBackPressed();
    }

    // Opens a new phrase of the given type, after the interstitial when ads are on.
    public static final void openNewPhrase(HomeActivity activity, PhraseType phraseType) {
        // With ads on, the editor opens through the interstitial's callback; without an ad manager
        // it opens at once with a null index.
        if (activity.adManager != null) {
            activity.adManager.showInterstitial(AddNewTrackingLambda.INSTANCE, new OpenNewPhraseLambda(activity, phraseType));
        } else {
            openPhraseEditor(activity, null, phraseType);
        }
    }

    // Opens the phrase editor; a null index opens it for a new phrase.
    public static final void openPhraseEditor(HomeActivity activity, Integer index, PhraseType phraseType) {
        // The target is named by class name string, so renaming that activity breaks this without
        // a compile error.
        Intent intent = new Intent().setClassName(activity, "com.prirolio.new_base.ui.phrase.PhraseDetailActivity");
        intent.putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_TYPE", phraseType);
        // PHRASE_TYPE is always sent; PHRASE_ID_ARG is sent only for an existing phrase, so index
        // 5 adds 5 while null adds nothing.
        if (index != null) {
            intent.putExtra("com.prirolio.new_base.ui.add_phrase.PHRASE_ID_ARG", index.intValue());
        }
        activity.startActivity(intent);
    }

    @Override
    public AdView getAdView() {
        // Returns null when there is no ad manager.
        return adManager != null ? adManager.bannerAd : null;
    }

    // Shows the accessibility warning while the service is off.
    public final void updateAccessibilityWarning() {
        // When the service is enabled both warning views become GONE; when it is off both become
        // VISIBLE, so they always share one state.
        int visibility = AccessibilityPermissionHelper.isAccessibilityServiceEnabled(this) ? View.GONE : View.VISIBLE;
        getViewBinding().layoutEnableAccessibility.setVisibility(visibility);
        getViewBinding().tvWarningMessage.setVisibility(visibility);
    }

    public final ActivityHomeBinding getViewBinding() {
        return (ActivityHomeBinding) viewBindingProperty.getValue(this, viewBindingDelegates[0]);
    }

    public final HomeViewModel getHomeViewModel() {
        return (HomeViewModel) homeViewModel.getValue();
    }

    // Wires the buttons: 0 create, 1 (toolbar up) all phrases, 2 premium, 3 categories, 4 accessibility.
    public final void setupClickListeners() {
        getViewBinding().btnCreatePhrase.setOnClickListener(new HomeClickListener(this, 0));
        getViewBinding().toolBar.setNavigationOnClickListener(new HomeClickListener(this, 1));
        getViewBinding().btnGoPremium.setOnClickListener(new HomeClickListener(this, 2));
        getViewBinding().btnCategory.setOnClickListener(new HomeClickListener(this, 3));
        getViewBinding().btnEnableAccessibility.setOnClickListener(new HomeClickListener(this, 4));
    }

    @Override
    public void onBackPressed() {
        // A fresh dialog is built on every back press; its exit action holds this activity.
        CloseAppDialog dialog = new CloseAppDialog();
        dialog.setOnExit(new SuperBackPressedLambda(this));
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be the action bar before the up click at 424 and the menu can work.
        setSupportActionBar(getViewBinding().toolBar);
        accessibilityHelper = new AccessibilityPermissionHelper(this, new RefreshHomeLambda(this));
        adapter = new PhraseListAdapter();
        // Item taps and category taps go to two separate lambdas, both holding this activity.
        adapter.itemClickListener = new SelectionLambda(this);
        adapter.categoryClickListener = new CategorySelectedLambda(this);
        getViewBinding().list.setAdapter(adapter);
        setupClickListeners();
        ((PremiumViewModel) premiumViewModel.getValue()).getState().observe(this, new HomeObserver(this, 0));
        // All four observers are bound to this activity's lifecycle, so LiveData delivers to them
        // only while it is active.
        getHomeViewModel().getShowPremiumButton().observe(this, new HomeObserver(this, 1));
        getHomeViewModel().getCategoryPhrases().observe(this, new HomeObserver(this, 2));
        getHomeViewModel().getState().observe(this, new HomeObserver(this, 3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the intent that first created the activity.
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent().setClassName(this, "com.prirolio.new_base.ui.search.SearchActivity"));
            return true;
        } else if (id == R.id.action_setting) {
            startActivity(new Intent().setClassName(this, "com.prirolio.new_base.ui.setting.SettingActivity"));
            return true;
        } else if (id == android.R.id.home) {
            // The up arrow clears filtering by setting FilterAll directly on the view model's
            // mutable state.
            getHomeViewModel().mutableState.setValue(FilterMode.FilterAll.INSTANCE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so a change made in system settings while paused shows
        // when the user returns.
        updateAccessibilityWarning();
    }

    /**
     * Private bridge that lets the static callSuperOnBackPressed reach the superclass method.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
