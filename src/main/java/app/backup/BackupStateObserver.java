/*
 * Binds three backup view model values to the backup screen, with the type code fixed at
 * construction choosing which one. Completion shows a toast, the last backup time drives the
 * restore button and its label, and the loading flag toggles the progress bar. The activity
 * registers one observer per LiveData and passes a matching type, since obj is cast according to
 * it.
 */
package app.backup;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.backup.BackupActivity;

import kotlin.jvm.internal.Intrinsics;

// type 0: backup completed; type 1: last backup time; type 2: loading state.
public final class BackupStateObserver implements Observer {

   public final int type;

         public final BackupActivity activity;

   public BackupStateObserver(BackupActivity activity, int type) {
      this.type = type;
         this.activity = activity;
   }

   @Override
   public final void onChanged(Object obj) {
      // Only the last backup time branch can set this to false.
      boolean enabled = true;
         if (type != 0) {
              // Any type other than 0 or 1 is treated as the loading flag.
              if (type != 1) {
                     BackupActivity activity = this.activity;
                     Boolean isLoading = (Boolean) obj;
                     Intrinsics.checkNotNullParameter(activity, "this$0");
                     View progress = activity.getViewBinding().progressBar;
                     Intrinsics.checkNotNullExpressionValue(progress, "viewBinding.progressBar");
                     Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
                     // GONE also frees the bar's layout space while idle.
                     progress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
              } else {
                  BackupActivity activity = this.activity;
                  String lastBackupTime = (String) obj;
                  Intrinsics.checkNotNullParameter(activity, "this$0");
                  View button = activity.getViewBinding().btnRestore;
                  // No backup time disables the restore button and shows the not_available text
                  // instead.
                  if (lastBackupTime == null) {
                     enabled = false;
                  }
                  button.setEnabled(enabled);
                  // A non-null time is shown as given, with no formatting.
                  activity.getViewBinding().timeBackup.setText(lastBackupTime == null ? activity.getString(R.string.not_available) : lastBackupTime);
              }
         } else {
            Activity activity = this.activity;
            Boolean completed = (Boolean) obj;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The toast appears on every change, whatever Boolean arrives.
            Toast.makeText(activity, activity.getString(R.string.backup_completed), Toast.LENGTH_LONG).show();
         }
   }
}
