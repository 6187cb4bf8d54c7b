/*
 * Supplies, on demand, the Koin factory used to create HomeViewModel from the given Koin scope.
 * HomeActivity passes it as the factory source of its ViewModelLazy, so invoke runs only when the
 * view model is first needed.
 */
package com.prirolio.new_base.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import ui.home.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    /**
     * The Koin scope that the factory resolves HomeViewModel's dependencies from.
     */
    public final Scope scope;

    public HomeViewModelProvider(ViewModelStoreOwner viewModelStoreOwner, Qualifier qualifier, Function0 parameters, Scope scope) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        Scope scope = this.scope;
        // Each call builds a new factory for HomeViewModel bound to the saved scope.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(HomeViewModel.class), scope, null, null);
    }
}
