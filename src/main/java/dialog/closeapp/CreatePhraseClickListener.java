package dialog.closeapp;


import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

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
                KProperty[] propertyRefArr = CreatePhraseDialog.properties;
                Intrinsics.checkNotNullParameter(createPhraseDialog, "this$0");
                Function0<Unit> function0 = createPhraseDialog.onPrimary;
                if (function0 != null) {
                    function0.invoke();
                }
                createPhraseDialog.dismiss();
                return;
            default:
                CreatePhraseDialog createPhraseDialog2 = this.dialog;
                KProperty[] propertyRefArr2 = CreatePhraseDialog.properties;
                Intrinsics.checkNotNullParameter(createPhraseDialog2, "this$0");
                Function0<Unit> function02 = createPhraseDialog2.onSecondary;
                if (function02 != null) {
                    function02.invoke();
                }
                createPhraseDialog2.dismiss();
                return;
        }
    }
}
