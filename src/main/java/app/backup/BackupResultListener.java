/*
 * Receives results from the backup screen's activity launchers. For a picked file it keeps the Uri
 * in the repository and opens the preview. For the storage permission it either starts the file
 * export or shows a snackbar. The type code tells which result shape obj has, a Uri or a Boolean.
 */
package app.backup;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;


import com.google.android.material.snackbar.Snackbar;
import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.backup.BackupActivity;
import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;

import kotlin.jvm.internal.Intrinsics;

// type 0: storage permission result; type 1: picked file result.
public final class BackupResultListener implements ActivityResultCallback {

   /**
    * Any type other than 0 is treated as a file pick result.
    */
   public final int type;
       public final BackupActivity activity;

   public BackupResultListener(BackupActivity activity, int type) {
      this.type = type;
       this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object obj) {
         if (type != 0) {
                BackupActivity activity = this.activity;
                Uri uri = (Uri) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Uri, as when no file is chosen, leaves the screen as it is.
                if (uri != null) {
                    BackupViewModel viewModel = activity.getViewModel();
                    // Stored in the repository because the intent carries only BackupType.FILE.
                    viewModel.getRepository().setFileUri(uri);
                    Intent intent = new Intent(activity, DrabeNexActivity.class);
                    intent.putExtra("com.prirolio.new_base.ui.backup_preview.BACKUP_TYPE_ARG", BackupType.FILE);
                    activity.startActivity(intent);
                }
         } else {
            BackupActivity activity = this.activity;
            Boolean isGranted = (Boolean) obj;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Throws if the launcher delivers a null Boolean, before it is unboxed below.
            Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
            if (isGranted) {
                activity.getViewModel().exportFile();
            } else {
                // A denial only informs the user; the export is not retried.
                Snackbar.make(activity.getViewBinding().getRoot(), R.string.permission_denied, Snackbar.LENGTH_LONG).show();
            }
         }
   }
}
