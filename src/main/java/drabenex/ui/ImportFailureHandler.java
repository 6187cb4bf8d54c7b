/*
 * Failure callback that discards the incoming exception and posts a new Event to the view model's
 * error LiveData. The event wraps an Exception whose message is the localized data_import_invalid
 * string.
 */
package drabenex.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.event.Event;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ImportFailureHandler extends Lambda implements Function1 {
    public final BackupPreviewViewModel viewModel;

    public ImportFailureHandler(BackupPreviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Exception) obj, "it");
        // setValue must run on the main thread.
        this.viewModel.error.setValue(new Event<>(new Exception(this.viewModel.context.getString(com.prirolio.new_base.R.string.data_import_invalid))));
        return Unit.INSTANCE;
    }
}
