/*
 * Routes clicks on CreatePhraseDialog's two buttons to its onSingleSelected or onMultipleSelected
 * callback, as chosen by the action int fixed at construction. In both branches a null callback is
 * skipped, and the dialog is dismissed after the callback runs, so the callback executes while the
 * dialog is still attached.
 */
package dialog.closeapp;


import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the other dialogs, neither action is a plain dismiss. Action 0 runs onSingleSelected and any
 * other value runs onMultipleSelected.
 */
public final class CreatePhraseClickListener implements View.OnClickListener {
    public final int action;
    public final CreatePhraseDialog dialog;

    public CreatePhraseClickListener(CreatePhraseDialog createPhraseDialog, int action) {
        this.action = action;
        this.dialog = createPhraseDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CreatePhraseDialog createPhraseDialog = this.dialog;
                Intrinsics.checkNotNullParameter(createPhraseDialog, "this$0");
                // The callback is read at click time rather than copied in the constructor, so one
                // assigned after the listener was attached is still used.
                Function0<Unit> function0 = createPhraseDialog.onSingleSelected;
                if (function0 != null) {
                    function0.invoke();
                }
                createPhraseDialog.dismiss();
                return;
            default:
                CreatePhraseDialog createPhraseDialog2 = this.dialog;
                Intrinsics.checkNotNullParameter(createPhraseDialog2, "this$0");
                // Any action other than 0 reaches this branch, not just 1.
                Function0<Unit> function02 = createPhraseDialog2.onMultipleSelected;
                if (function02 != null) {
                    function02.invoke();
                }
                createPhraseDialog2.dismiss();
                return;
        }
    }
}
