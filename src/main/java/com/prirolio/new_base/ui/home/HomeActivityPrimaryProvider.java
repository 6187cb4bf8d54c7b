package com.prirolio.new_base.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import ui.home.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Factory for HomeViewModel. qualifier and parameters are not stored, and the view model is
 * resolved with nulls in their place and the saved scope.
 */
public final class HomeActivityPrimaryProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final w7.a_2 scope;

    public HomeActivityPrimaryProvider(ViewModelStoreOwner viewModelStoreOwner, u7.a_2 qualifier, Function0 parameters, w7.a_2 scope) {
        super(0);
        this.owner = viewModelStoreOwner;
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        w7.a_2 scope = this.scope;
        return g6.a_2.k(owner, Reflection.a(HomeViewModel.class), null, null, null, scope);
    }
}
