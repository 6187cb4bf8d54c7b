/*
 * Runs when the billing manager reports a successful purchase. Unless PremiumActivity is
 * destroyed, it sets the view model's premium flag to true and launches BackToHomeWithDelay in the
 * activity's lifecycle scope. Reading viewModel here creates PremiumViewModel through Koin if
 * nothing read it earlier.
 */
package com.prirolio.new_base.ui.premium;

import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import app.premium.BackToHomeWithDelay;
import app.premium.PremiumViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseSuccessHandler extends FunctionReferenceImpl implements Function0 {
    public PurchaseSuccessHandler(Object o) {
        super(0,o, PremiumActivity.class,"onPurchaseSuccess", "onPurchaseSuccess()V",0);
    }

    @Override
    public Object invoke() {
        PremiumActivity premiumActivity = (PremiumActivity) super.receiver;
        KProperty[] propertyRefArray = PremiumActivity.properties;
        if (!premiumActivity.isDestroyed()) {
            ((PremiumViewModel) premiumActivity.viewModel.getValue()).premium.set(true);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackToHomeWithDelay(premiumActivity, null));
        }
        return Unit.INSTANCE;
    }
}
