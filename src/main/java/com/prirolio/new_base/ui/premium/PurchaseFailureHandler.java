package com.prirolio.new_base.ui.premium;

import runtime.Dispatcher;
import runtime.MainDispatcher;

import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScope;

import app.premium.ShowErrorCoroutine;

import app.util.collection.FunctionReference;

import com.prirolio.new_base.R;

import lang.Unit;

import dispatch.MainDispatcherHolder;

import coroutines.BuildersKt;

import extensions.AndroidExtensions;

import functions.BindingFactory;

import reflection.PropertyRef;

/**
 * Bound reference to PremiumActivity.onPurchaseErrorOrCanceled(boolean). A true flag means the
 * user cancelled; false means an error.
 */
public final class PurchaseFailureHandler extends FunctionReference implements BindingFactory {
    public PurchaseFailureHandler(Object o) {
        super(1,o, PremiumActivity.class,"onPurchaseErrorOrCanceled", "onPurchaseErrorOrCanceled(Z)V",0);
    }

    public void invoke(boolean value) {
        PremiumActivity premiumActivity = (PremiumActivity) super.receiver;
        PropertyRef[] propertyRefArray = PremiumActivity.properties;
        // On a destroyed activity neither the toast nor the dialog is shown, since both need a
        // live window.
        if (!premiumActivity.isDestroyed()) {
            // Cancel gets a short toast. An error launches ShowErrorCoroutine on the main
            // dispatcher, so the dialog is built on the UI thread.
            if(value) {
                Toast.makeText(premiumActivity, R.string.user_cancel_request, Toast.LENGTH_SHORT).show();
            } else {
                LifecycleCoroutineScope lifecycleScope = AndroidExtensions.getLifecycleScope(premiumActivity);
                Dispatcher dispatcher = MainDispatcher.dispatcher;
                BuildersKt.launch(lifecycleScope, MainDispatcherHolder.dispatcher, 0, new ShowErrorCoroutine(premiumActivity, null), 2, null);
            }

        }
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point. Unboxing throws NullPointerException for null and
        // ClassCastException for a non-Boolean argument.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }
}
