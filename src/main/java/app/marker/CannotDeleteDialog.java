/*
 * Function1 callback that ignores its argument, shows a modal error alert saying the phrase cannot
 * be deleted, and returns Unit as Kotlin function types require.
 */
package app.marker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CannotDeleteDialog extends Lambda implements Function1 {

    public final PhraseDetailActivity activity;

    public CannotDeleteDialog(PhraseDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The OK button is a negative button with a null listener, so tapping it only dismisses
        // the dialog.
        new AlertDialog.Builder(this.activity).setTitle(R.string.error).setMessage(R.string.cannot_delete_this_phrase).setNegativeButton(R.string.text_ok, (DialogInterface.OnClickListener) null).show();
        return Unit.INSTANCE;
    }
}
