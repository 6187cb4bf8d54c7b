/*
 * Supplies, on demand, the factory that ViewModelLazy uses to create BackupViewModel. It builds a
 * KoinViewModelFactory from the Koin scope kept at construction; of the constructor arguments,
 * only owner and scope are stored.
 */
package com.prirolio.new_base.ui.backup;

import androidx.lifecycle.ViewModelStoreOwner;

import app.backup.BackupViewModel;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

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
    // A new factory is built on each call; ViewModelLazy asks for it only when the view model is
    // first created.
    return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BackupViewModel.class), this.scope, null, null);
}
}
