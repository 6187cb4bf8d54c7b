/*
 * Function1 that acts as a reference to BlacklistViewModel.onRemove, bound to one view model.
 * Invoking it with an ApplicationItem submits an OnRemove request through the view model's
 * executeRequest.
 */
package app.ui.filter;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseViewModel;
import app.phrase.ApplicationItem;

import java.util.Objects;

public final class OnRemoveReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public OnRemoveReference(Object viewModel) {
        // Arity 1 with the view model as receiver. The name and signature describe the referenced
        // method.
        super(1, viewModel, BlacklistViewModel.class, "onRemove", "onRemove(Lcom/prirolio/new_base/model/uimodel/ApplicationItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ApplicationItem applicationItem = (ApplicationItem) obj;
        // A null item throws here, before any request starts.
        Intrinsics.checkNotNullParameter(applicationItem, "p0");
        BlacklistViewModel blacklistViewModel = (BlacklistViewModel) this.receiver;
        Objects.requireNonNull(blacklistViewModel);
        Intrinsics.checkNotNullParameter(applicationItem, "applicationItem");
        // No LiveData takes the result. The removal runs in OnRemove, so invoke
        // returns before it finishes.
        blacklistViewModel.executeRequest(null, new OnRemove(blacklistViewModel, applicationItem));
        // Returns Unit, as a Kotlin Function1 for a void method must.
        return kotlin.Unit.INSTANCE;
    }
}
