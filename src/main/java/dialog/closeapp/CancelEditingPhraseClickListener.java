/*
 * Handles clicks on CancelEditingPhraseDialog's buttons, and the action int fixed at construction
 * selects the behavior. Action 0 only dismisses the dialog. Any other value runs the dialog's
 * onConfirm callback when it is set and then dismisses.
 */
package dialog.closeapp;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelEditingPhraseClickListener implements View.OnClickListener {
    public final int action;
    public final CancelEditingPhraseDialog dialog;

    public CancelEditingPhraseClickListener(CancelEditingPhraseDialog cancelEditingPhraseDialog, int action) {
        this.action = action;
        this.dialog = cancelEditingPhraseDialog;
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
                CancelEditingPhraseDialog cancelEditingPhraseDialog = this.dialog;
                Intrinsics.checkNotNullParameter(cancelEditingPhraseDialog, "this$0");
                // onConfirm is read at click time, so a callback assigned after the listener was
                // attached still runs. It runs before dismiss, while the dialog is still attached.
                Function0<Unit> function0 = cancelEditingPhraseDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                cancelEditingPhraseDialog.dismiss();
                return;
        }
    }
}
