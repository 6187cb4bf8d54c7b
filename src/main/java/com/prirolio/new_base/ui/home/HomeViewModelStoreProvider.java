/*
 * Supplies an activity's ViewModelStore on demand, as the store source for HomeActivity's lazily
 * created view models. The store comes from the activity, so those view models live in this
 * activity's store.
 */
package com.prirolio.new_base.ui.home;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public HomeViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        // The store is read at call time and checked for null before it is returned.
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
