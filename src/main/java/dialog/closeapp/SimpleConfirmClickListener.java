package dialog.closeapp;


import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for CloseAppDialog's buttons. Action 0 only dismisses. Any other value runs onExit if
 * it is set, and then dismisses.
 */
public final class SimpleConfirmClickListener implements View.OnClickListener {
    public final int action;
    public final CloseAppDialog dialog;

    public SimpleConfirmClickListener(CloseAppDialog closeAppDialog, int action) {
        this.action = action;
        this.dialog = closeAppDialog;
    }

    @Override
    public final void onClick(View view) {
        // onExit is invoked before dismiss is called. When it is null, the click only dismisses.
        switch (this.action) {
            case 0:
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                CloseAppDialog closeAppDialog = this.dialog;
                Intrinsics.checkNotNullParameter(closeAppDialog, "this$0");
                Function0<Unit> function0 = closeAppDialog.getOnExit();
                if (function0 != null) {
                    function0.invoke();
                }
                closeAppDialog.dismiss();
                return;
        }
    }
}
