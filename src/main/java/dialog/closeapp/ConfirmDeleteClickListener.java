/*
 * Handles clicks on ConfirmDeleteDialog's buttons, and the action given at construction picks the
 * behavior. Action 0 only dismisses. Any other value runs the dialog's onConfirm, if it is set,
 * before dismissing, so the callback runs while the dialog is still attached.
 */
package dialog.closeapp;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmDeleteClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmDeleteDialog dialog;

    public ConfirmDeleteClickListener(ConfirmDeleteDialog confirmDeleteDialog, int action) {
        this.action = action;
        this.dialog = confirmDeleteDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                ConfirmDeleteDialog confirmDeleteDialog = this.dialog;
                Intrinsics.checkNotNullParameter(confirmDeleteDialog, "this$0");
                // The field is read here, at click time, so a callback assigned after
                // onViewCreated is still used.
                Function0<Unit> function0 = confirmDeleteDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                confirmDeleteDialog.dismiss();
                return;
        }
    }
}
