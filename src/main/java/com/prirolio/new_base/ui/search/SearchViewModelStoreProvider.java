/*
 * Returns the given activity's ViewModelStore when invoked, acting as the store producer for
 * SearchActivity's ViewModelLazy, so SearchViewModel is kept in that activity's store.
 */
package com.prirolio.new_base.ui.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class SearchViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public SearchViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        // Kotlin null check on a platform value: a null store throws here, naming viewModelStore.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
