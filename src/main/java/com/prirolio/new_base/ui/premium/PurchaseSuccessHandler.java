package com.prirolio.new_base.ui.premium;

import app.util.collection.FunctionReference;

import extensions.AndroidExtensions;

import functions.Function0;

import lang.Unit;

import reflection.PropertyRef;

import app.premium.BackToHomeWithDelay;
import app.premium.SplashViewModel;

import coroutines.BuildersKt;

/**
 * Bound reference to PremiumActivity.onPurchaseSuccess. The receiver is the activity passed to the
 * constructor.
 */
public final class PurchaseSuccessHandler extends FunctionReference implements Function0 {
    public PurchaseSuccessHandler(Object o) {
        super(0,o, PremiumActivity.class,"onPurchaseSuccess", "onPurchaseSuccess()V",0);
    }

    @Override
    public Object invoke() {
        PremiumActivity premiumActivity = (PremiumActivity) super.receiver;
        PropertyRef[] propertyRefArray = PremiumActivity.properties;
        // If the activity is already destroyed, the premium flag is not set and no navigation is
        // launched.
        if (!premiumActivity.isDestroyed()) {
            ((SplashViewModel) premiumActivity.viewModel.getValue()).premium.set(true);
            // Runs in the activity's lifecycle scope, so it is cancelled if the activity is
            // destroyed first.
            BuildersKt.launch(AndroidExtensions.getLifecycleScope(premiumActivity), null, 0, new BackToHomeWithDelay(premiumActivity, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
