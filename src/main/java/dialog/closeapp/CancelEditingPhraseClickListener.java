package dialog.closeapp;

import a6.g0_2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import e5.l_2;

import p5.a_2;

/**
 * One listener class serves both buttons of CancelEditingPhraseDialog. The action value chosen at
 * construction decides what a click does.
 */
public final class CancelEditingPhraseClickListener implements View.OnClickListener {
    public final int action;
    public final CancelEditingPhraseDialog dialog;

    public CancelEditingPhraseClickListener(CancelEditingPhraseDialog cancelEditingPhraseDialog, int action) {
        this.action = action;
        this.dialog = cancelEditingPhraseDialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 only dismisses. Any other value runs onConfirm if one is set, and then
        // dismisses. A null onConfirm makes confirm act like cancel.
        switch (this.action) {
            case 0:
                DialogFragment dialogFragment = this.dialog;
                w5.g_2[] propertyRefArr = CancelEditingPhraseDialog.properties;
                g0_2.f(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                CancelEditingPhraseDialog cancelEditingPhraseDialog = this.dialog;
                w5.g_2[] propertyRefArr2 = CancelEditingPhraseDialog.properties;
                g0_2.f(cancelEditingPhraseDialog, "this$0");
                a_2<l_2> function0 = cancelEditingPhraseDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                cancelEditingPhraseDialog.dismiss();
                return;
        }
    }
}
