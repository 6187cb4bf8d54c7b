/*
 * Supplies the factory that builds BackupPreviewViewModel through Koin, resolving its dependencies
 * from the scope given at construction. DrabeNexActivity passes it to ViewModelLazy, which calls
 * invoke only when the model is first needed.
 */
package com.prirolio.new_base.ui.backup_preview;

import androidx.lifecycle.ViewModelStoreOwner;

import drabenex.ui.BackupPreviewViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class DrabeNexViewModelProvider extends Lambda implements Function0 {
   public final ViewModelStoreOwner owner;
   public final Scope scope;

   public DrabeNexViewModelProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters, Scope scope) {
      super(0);
      this.owner = owner;
      this.scope = scope;
   }

   @Override
   public Object invoke() {
      // Creates a new factory on each call; ViewModelProvider uses it only when the store holds no
      // model of this class.
      return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(BackupPreviewViewModel.class), this.scope, null, null);
   }
}
