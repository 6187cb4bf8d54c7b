package app.ui.filter;

import a6.g0_2;

import app.base.BaseViewModel;
import app.phrase.ApplicationItem;

import java.util.Objects;

/**
 * A bound reference to BlacklistViewModel.onRemove; the view model passed in becomes the receiver.
 */
public final class OnRemoveReference extends q5.i_2 implements p5.l_2 {
    public OnRemoveReference(Object viewModel) {
        super(1, viewModel, BlacklistViewModel.class, "onRemove", "onRemove(Lcom/prirolio/new_base/model/uimodel/ApplicationItem;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        ApplicationItem applicationItem = (ApplicationItem) obj;
        g0_2.f(applicationItem, "p0");
        BlacklistViewModel blacklistViewModel = (BlacklistViewModel) this.d;
        Objects.requireNonNull(blacklistViewModel);
        g0_2.f(applicationItem, "applicationItem");
        // Mask 1 uses the default first argument. The removal runs in OnRemoveCoroutine, so invoke
        // returns before it finishes.
        BaseViewModel.executeRequestDefault$default(blacklistViewModel, null, new OnRemoveCoroutine(blacklistViewModel, applicationItem, null), 1, null);
        return e5.l_2.a;
    }
}
