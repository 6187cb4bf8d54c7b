package dialog.closeapp;

import a6.g0_2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import e5.l_2;

import p5.a_2;

/**
 * Listener for CloseAppDialog's buttons. Action 0 only dismisses. Any other value runs adHolder if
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
        // adHolder is invoked before dismiss is called. When it is null, the click only dismisses.
        switch (this.action) {
            case 0:
                DialogFragment dialogFragment = this.dialog;
                w5.g_2[] propertyRefArr = CloseAppDialog.properties;
                g0_2.f(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                CloseAppDialog closeAppDialog = this.dialog;
                w5.g_2[] propertyRefArr2 = CloseAppDialog.properties;
                g0_2.f(closeAppDialog, "this$0");
                a_2<l_2> function0 = closeAppDialog.adHolder;
                if (function0 != null) {
                    function0.invoke();
                }
                closeAppDialog.dismiss();
                return;
        }
    }
}
