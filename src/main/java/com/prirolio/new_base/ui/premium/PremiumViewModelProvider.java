package com.prirolio.new_base.ui.premium;

import androidx.lifecycle.ViewModelStoreOwner;

import app.util.collection.Lambda;

import app.premium.SplashViewModel;

import app.util.collection.Reflection;

import inject.ScopeExtensions;

import functions.Function0;

import qualifier.Qualifier;

import scope.Scope;

/**
 * Factory supplier for ViewModelLazy. It resolves SplashViewModel from the DI scope against the
 * given owner.
 */
public final class PremiumViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Scope scope;

    public PremiumViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0, Scope scope) {
        this.owner = owner;
        this.scope = scope;
        super(0);
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        Scope scope = this.scope;
        // Runs only when ViewModelLazy first needs an instance. Later reads reuse the one already
        // held in the owner's store.
        return ScopeExtensions.getViewModel(owner, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null, null, scope);
    }
}
