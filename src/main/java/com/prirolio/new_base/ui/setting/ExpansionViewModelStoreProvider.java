/*
 * Returns the given activity's ViewModelStore when called; ExpansionSettingActivity passes it to
 * ViewModelLazy, so the store is read only at first view-model access and the view model lives in
 * that activity's store.
 */
package com.prirolio.new_base.ui.setting;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExpansionViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ExpansionViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        return viewModelStore;
    }
}
