/*
 * Supplies the factory that PremiumActivity's ViewModelLazy uses to create PremiumViewModel, built
 * from the stored Koin scope.
 */
package com.prirolio.new_base.ui.premium;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import app.premium.PremiumViewModel;

import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

/**
 * Factory supplier for ViewModelLazy. It resolves PremiumViewModel from the DI scope against the
 * given owner.
 */
public final class PremiumViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Scope scope;

    /**
     * Only owner and scope are stored; the qualifier and function arguments are accepted but not
     * kept.
     */
    public PremiumViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0, Scope scope) {
        super(0);
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        // Each call builds a new factory with no qualifier and no parameters, so Koin resolves
        // PremiumViewModel by its class alone.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), this.scope, null, null);
    }
}
