/*
 * Hands ViewModelLazy the activity's ViewModelStore when it is asked for, so the view model is
 * stored with the activity and shares its retention.
 */
package com.prirolio.new_base.ui.backup;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

	public final ComponentActivity activity;

	public ViewModelStoreSupplier(ComponentActivity componentActivity) {
		super(0);
		this.activity = componentActivity;
	}

	@Override
	public Object invoke() {
		// Read only when invoked, since the store cannot be obtained before the activity is
		// attached.
		ViewModelStore viewModelStore = this.activity.getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
		return viewModelStore;
	}
}
