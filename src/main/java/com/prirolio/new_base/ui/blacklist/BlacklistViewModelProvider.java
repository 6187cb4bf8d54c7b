package com.prirolio.new_base.ui.blacklist;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.filter.BlacklistViewModel;

import functions.Function0;

import app.util.collection.Lambda;
import app.util.collection.Reflection;

import qualifier.Qualifier;

import scope.Scope;

import di.ScopeExtensions;

/**
 * Factory for viewModelLazy. Each invoke asks the scope captured at construction for the
 * BlacklistViewModel bound to owner.
 */
public final class BlacklistViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final Scope scope;

   public BlacklistViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters, Scope scope) {
      this.owner = owner;
      this.scope = scope;
      super(0);
   }

   @Override
   public Object invoke() {
      return ScopeExtensions.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(BlacklistViewModel.class), null, null, null, this.scope);
   }
}
