/*
 * Failure callback that ignores the exception and sets the view model's validity flag to false.
 * Observers of valid see the same change, because both fields hold one object.
 */
package drabenex.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class InvalidateOnErrorHandler extends Lambda implements Function1 {
    public final BackupPreviewViewModel viewModel;

    public InvalidateOnErrorHandler(BackupPreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        // setValue must run on the main thread.
        this.viewModel.mutableValid.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
