package dialog.closeapp;

import a6.g0_2;

import android.view.View;

import e5.l_2;

import p5.a_2;

/**
 * Unlike the other dialogs, neither action is a plain dismiss. Action 0 runs onPrimary and any
 * other value runs onSecondary.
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
        // Each path invokes its callback only when it is non-null, then dismisses. With no
        // callbacks set, both buttons simply close the dialog.
        switch (this.action) {
            case 0:
                CreatePhraseDialog createPhraseDialog = this.dialog;
                w5.g_2[] propertyRefArr = CreatePhraseDialog.properties;
                g0_2.f(createPhraseDialog, "this$0");
                a_2<l_2> function0 = createPhraseDialog.onPrimary;
                if (function0 != null) {
                    function0.invoke();
                }
                createPhraseDialog.dismiss();
                return;
            default:
                CreatePhraseDialog createPhraseDialog2 = this.dialog;
                w5.g_2[] propertyRefArr2 = CreatePhraseDialog.properties;
                g0_2.f(createPhraseDialog2, "this$0");
                a_2<l_2> function02 = createPhraseDialog2.onSecondary;
                if (function02 != null) {
                    function02.invoke();
                }
                createPhraseDialog2.dismiss();
                return;
        }
    }
}
