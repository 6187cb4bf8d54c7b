/*
 * Hosts the premium purchase screen. onCreate makes the binding's toolbar the action bar with an
 * up arrow and creates a PlayBillingManager. It then wires PurchaseSuccessHandler and
 * PurchaseFailureHandler back to this activity and hooks the action button to ActionClickListener.
 * The binding and PremiumViewModel are both lazy: the binding comes from ActivityPremiumInflater,
 * and the view model comes through Koin on its first read, such as in PurchaseSuccessHandler.
 * onDestroy calls cleanUp on the manager that onCreate stored, so it relies on onCreate having
 * run.
 */
package com.prirolio.new_base.ui.premium;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;

import app.base.LanguageActivity;

import app.ui.binding.ActivityPremiumBinding;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import billing.PlayBillingManagement;
import billing.PlayBillingManager;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.util.Objects;

import kotlin.Lazy;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import suggestion.ActionClickListener;

import app.premium.PremiumViewModel;

public final class PremiumActivity extends LanguageActivity {
    /**
     * Property references for the delegated properties; index 0 is the viewBinding reference
     * passed to every getValue call.
     */
    public static final KProperty[] properties;
    /**
     * Shows a generic error alert. The positive button has a null listener, so pressing it only
     * dismisses the dialog.
     */
    public static final void showErrorDialog(PremiumActivity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.error).setMessage(R.string.some_thing_went_wrong).setPositiveButton(R.string.text_cancel, null).show();
    }

    static {
        KProperty[] propertyRefs = new KProperty[1];
        propertyRefs[0] = new PropertyReference1Impl(PremiumActivity.class, "viewBinding", "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityPremiumBinding;", 0);
        properties = propertyRefs;
    }

    /**
     * Assigned in onCreate and null before that; the null checks in onCreate and onDestroy turn
     * that state into an UninitializedPropertyAccessException.
     */
    public PlayBillingManagement playBillingManagement;
    public final ActivityViewBindingProperty<PremiumActivity, ActivityPremiumBinding> viewBinding = new ActivityViewBindingProperty<>(this, ActivityPremiumInflater.instance);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading viewBinding yields the binding built by ActivityPremiumInflater, and its toolbar
        // becomes the support action bar.
        setSupportActionBar(viewBinding.getValue(this,properties[0]).toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // One manager is created per onCreate. The field keeps it for the failure registration
        // below and for cleanUp in onDestroy.
        PlayBillingManager billingManager = new PlayBillingManager(this);
        playBillingManagement = billingManager;
        // The success listener is set as a field on the concrete manager and the failure listener
        // through PlayBillingManagement. Both hold this activity.
        billingManager.onPurchaseSuccessListener = new PurchaseSuccessHandler(this);
        PlayBillingManagement manager = playBillingManagement;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBillingManagement");
            throw null;
        }
        manager.registerPurchaseCallback(new PurchaseFailureHandler(this));
        viewBinding.getValue(this,properties[0]).actionButton.setOnClickListener(new ActionClickListener(this ));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayBillingManagement manager = playBillingManagement;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBillingManagement");
            throw null;
        }
        // Releases the manager created in onCreate; if onCreate never assigned it, this throws
        // instead.
        manager.cleanUp();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item,"item");
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts like the back
        // button. Super still runs for every item, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The view model is resolved lazily. ViewModelStoreProvider supplies this activity's store,
     * and PremiumViewModelProvider supplies a Koin factory built from the scope fetched when this
     * field is initialised.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), new ViewModelStoreProvider(this), new PremiumViewModelProvider(this, null,null,AndroidKoinScopeExtKt.getKoinScope(this)));
}
