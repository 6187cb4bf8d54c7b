/*
 * Hands ViewModelLazy the activity's ViewModelStore, so the screen's view model lives as long as
 * that store.
 */
package com.prirolio.new_base.ui.backup_preview;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DrabeNexViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public DrabeNexViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      // Fetched from the activity on every call rather than cached in a field.
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
