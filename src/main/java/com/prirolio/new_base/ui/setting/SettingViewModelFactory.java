/*
 * Produces, on each call, a Koin view-model factory for AppSettingViewModel bound to the scope
 * captured at construction; AppearanceSettingActivity's ViewModelLazy calls it when the view model
 * is first read. The qualifier and parameters are accepted but dropped, and the stored owner is
 * not used by invoke.
 */
package com.prirolio.new_base.ui.setting;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.setting.AppSettingViewModel;

public final class SettingViewModelFactory extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final org.koin.core.scope.Scope scope;

    public SettingViewModelFactory(ViewModelStoreOwner owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, org.koin.core.scope.Scope scope) {
        super(0);
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        KClass clazz = Reflection.getOrCreateKotlinClass(AppSettingViewModel.class);
        // Null qualifier and parameters are passed on, so the view model is resolved from the
        // scope by its class alone.
        return new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(clazz, this.scope, null, null);
    }
}
