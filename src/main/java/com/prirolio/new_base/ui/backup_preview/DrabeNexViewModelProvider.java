package com.prirolio.new_base.ui.backup_preview;

import androidx.lifecycle.ViewModelStoreOwner;

import drabenex.ui.DrabeNexViewModel;

import functions.Function0;

import app.util.collection.Lambda;
import app.util.collection.Reflection;

import qualifier.Qualifier;

import scope.Scope;

import di.ScopeExtensions;

/**
 * Factory for viewModelLazy. Each invoke asks the scope captured at construction for the
 * DrabeNexViewModel bound to owner.
 */
public final class DrabeNexViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final Scope scope;

   public DrabeNexViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters, Scope scope) {
      this.owner = owner;
      this.scope = scope;
      super(0);
   }

   @Override
   public Object invoke() {
      return ScopeExtensions.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(DrabeNexViewModel.class), null, null, null, this.scope);
   }
}
