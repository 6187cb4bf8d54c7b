package com.prirolio.new_base.ui.search;

import androidx.lifecycle.ViewModelStoreOwner;

import app.util.collection.Lambda;

import app.search.SearchViewModel;

import app.util.collection.Reflection;

import inject.ScopeExtensions;

import functions.Function0;

import qualifier.Qualifier;

import scope.Scope;

/**
 * Factory supplier for ViewModelLazy. It resolves SearchViewModel from the DI scope against the
 * given owner.
 */
public final class SearchViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;
    public final Scope scope;

    public SearchViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 function0, Scope scope) {
        this.owner = owner;
        this.scope = scope;
        super(0);
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = this.owner;
        Scope scope = this.scope;
        // Runs only when ViewModelLazy first needs an instance. Later reads reuse the one held in
        // the owner's store.
        return ScopeExtensions.getViewModel(owner, Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, null, null, scope);
    }
}
