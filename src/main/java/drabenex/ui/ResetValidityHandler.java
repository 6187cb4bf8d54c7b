/*
 * Failure callback that ignores the exception and marks the backup invalid by setting the shared
 * validity LiveData to false.
 */
package drabenex.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ResetValidityHandler extends Lambda implements Function1 {
    public final BackupPreviewViewModel viewModel;

    public ResetValidityHandler(BackupPreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        // Repeated failures write false again, and LiveData still notifies observers each time.
        this.viewModel.mutableValid.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
