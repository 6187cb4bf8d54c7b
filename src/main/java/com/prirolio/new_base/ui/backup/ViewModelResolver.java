package com.prirolio.new_base.ui.backup;

import androidx.lifecycle.ViewModelStoreOwner;

import app.backup.BackupViewModel;
import app.util.collection.Lambda;
import app.util.collection.Reflection;

import functions.Function0;

import qualifier.Qualifier;

import scope.Scope;

import injection.ScopeExtensions;

/**
 * Supplies the BackupViewModel to the lazy holder. Resolution uses the scope and owner given at
 * construction.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
public final ViewModelStoreOwner owner;
public final Scope scope;

public ViewModelResolver(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters, Scope scope) {
    super(0);
    this.owner = owner;
    this.scope = scope;
}

@Override
public Object invoke() {
    // Only called once the view model is needed. Qualifier and parameters are always null here.
    return ScopeExtensions.resolveViewModel(this.owner, Reflection.getOrCreateKotlinClass(BackupViewModel.class), null, null, null, this.scope);
}
}
