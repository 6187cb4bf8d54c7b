package com.prirolio.new_base.ui.blacklist;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Function0;

import app.util.collection.Lambda;

/**
 * Defers getViewModelStore until first use. A ComponentActivity throws if asked before it is
 * attached to its application.
 */
public final class BlacklistViewModelStoreGetter extends Lambda implements Function0 {
   public final ComponentActivity activity;

   public BlacklistViewModelStoreGetter(ComponentActivity activity) {
      this.activity = activity;
      super(0);
   }

   @Override
   public Object invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      return viewModelStore;
   }
}
