/*
 * Reacts to the positive button of two backup dialogs. After a permission rationale it launches
 * the storage permission request, and after text import it hands the typed text to the repository
 * and opens the preview. The type, set by which constructor ran, says how payload is cast.
 */
package app.backup;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.ChoiceRowBinding;

import com.prirolio.new_base.ui.backup.BackupActivity;
import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

// type 0: permission rationale confirmed; type 1: text import confirmed.
public final class BackupDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BackupActivity activity;
    /**
     * Holds a ChoiceRowBinding for type 1 and a permission name for type 0.
     */
    public final Object payload;

    public BackupDialogClickListener(ChoiceRowBinding payload, BackupActivity activity) {
        this.type = 1;
        this.payload = payload;
        this.activity = activity;
    }

    public BackupDialogClickListener(BackupActivity activity, String payload) {
        this.type = 0;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // The preview opens only for non-blank text, stored trimmed. The dialog is dismissed either way.
        if (type != 0) {
            ChoiceRowBinding contentBinding = (ChoiceRowBinding) payload;
            final BackupActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(contentBinding, "$contentBinding");
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // secondaryView is the dialog's edit text; its content is read here to test for
            // blankness and read again below for trimming.
            String editText = String.valueOf(((AppCompatEditText) contentBinding.secondaryView).getText());
            if (!StringsKt.isBlank(editText)) {
                BackupViewModel viewModel = activity.getViewModel();
                String text = StringsKt.trim(
                   String.valueOf(((AppCompatEditText) contentBinding.secondaryView).getText())
                ).toString();
                // The text goes to the repository, since the intent below carries only
                // BackupType.TEXT.
                viewModel.getRepository().setTextData(text);
                Intent intent = new Intent(activity, DrabeNexActivity.class);
                intent.putExtra("com.prirolio.new_base.ui.backup_preview.BACKUP_TYPE_ARG", BackupType.TEXT);
                activity.startActivity(intent);
            }
            dialog.dismiss();
        } else {
            BackupActivity activity = this.activity;
            String permission = (String) payload;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(permission, "$permission");
            // Same launch as the no-rationale path in BackupButtonClickListener, now run after the
            // user has read the explanation.
            activity.documentLauncher.launch(permission, null);
        }
    }
}
