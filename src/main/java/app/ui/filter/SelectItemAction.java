/*
 * Click action for the select screen. Given an ApplicationItem, it launches BlockAppAndFinish in
 * the activity's lifecycle scope.
 */
package app.ui.filter;

import kotlin.jvm.internal.Intrinsics;

import app.phrase.ApplicationItem;

import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity;

public final class SelectItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final SelectBlacklistActivity activity;

  public SelectItemAction(SelectBlacklistActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object object) {
    ApplicationItem applicationItem = (ApplicationItem) object;
    // A null item throws here, and then no coroutine is launched.
    Intrinsics.checkNotNullParameter(applicationItem, "item");
    // BlockAppAndFinish is launched with the default context and start.
    // invoke returns before the item is blocked.
    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BlockAppAndFinish(this.activity, applicationItem));
    // Unit is returned because the Kotlin Function1 caller expects a value.
    return kotlin.Unit.INSTANCE;
  }
}
