package com.prirolio.new_base.ui.home;

import app.accessibility.AccessibilityPermissionHelper;

import ads.AdManager;
import ads.AdViewProvider;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelLazy;

import app.base.LanguageActivity;

import com.google.android.gms.ads.AdView;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import databinding.ActivityHomeBinding;

import ui.home.DrabeNexAdapter;
import ui.home.HomeViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import np.dcc.protect.EntryPoint;

import app.premium.SplashViewModel;

import app.model.PhraseType;

/**
 * Home screen. It also supplies the ad view through AdViewProvider.
 */
public final class HomeActivity extends LanguageActivity implements AdViewProvider {
    public AdManager adManager;
    public final Lazy homeViewModel;
    public DrabeNexAdapter adapter;
    public final Lazy phraseViewModel;
    public AccessibilityPermissionHelper accessibilityHelper;
    public final ActivityViewBindingProperty viewBinding$delegate;
    public static final KProperty[] $$delegatedProperties;

    static {
        EntryPoint.stub(20);
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(HomeActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityHomeBinding;", 0);
        Objects.requireNonNull(Reflection.a);
        properties[0] = property;
        $$delegatedProperties = properties;
    }

    public HomeActivity() {
        // Neither view model is built until it is first read. Both come from this activity's
        // ViewModelStore, so they outlive configuration changes.
        this.viewBinding$delegate = new ActivityViewBindingProperty<>(this, HomeActivityInflater.INSTANCE);
        // Each view model gets its own scope from a separate call on this activity.
        w7.a_2 scope = g6.a_2.j(this);
        HomeActivityPrimaryProvider primaryProvider = new HomeActivityPrimaryProvider(this, null, null, scope);
        this.homeViewModel = new ViewModelLazy<>(Reflection.a(HomeViewModel.class), new HomeActivityPrimaryStore(this), primaryProvider);
        w7.a_2 secondaryScope = g6.a_2.j(this);
        HomeActivitySecondaryProvider secondaryProvider = new HomeActivitySecondaryProvider(this, null, null, secondaryScope);
        // phraseViewModel holds a SplashViewModel, and it is paired with the Secondary provider
        // and store.
        this.phraseViewModel = new ViewModelLazy<>(Reflection.a(SplashViewModel.class), new HomeActivitySecondaryStore(this), secondaryProvider);
    }

    // Calls the superclass implementation of onBackPressed.
    public static final void callSuperOnBackPressed(HomeActivity activity) {
        activity.super$onBackPressed();
    }

    public static final native void j(HomeActivity activity, PhraseType phraseType);

    public static final native void k(HomeActivity activity, Integer index, PhraseType phraseType);

    @Override
    public native AdView a();

    public final native void l();

    public final native ActivityHomeBinding m();

    public final native HomeViewModel n();

    public final native void o();

    @Override
    public native void onBackPressed();

    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native boolean onCreateOptionsMenu(Menu menu);

    @Override
    public native void onNewIntent(Intent intent);

    @Override
    public native boolean onOptionsItemSelected(MenuItem item);

    @Override
    public native void onPause();

    @Override
    public native void onResume();

    /**
     * Skips this class's onBackPressed override. It is reached only through
     * callSuperOnBackPressed.
     */
    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
