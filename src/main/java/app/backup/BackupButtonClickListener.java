/*
 * Handles every button on the backup screen with one listener class, picking the branch from the
 * action code fixed at construction. Each branch first logs its button event, then opens a dialog,
 * starts a preview activity or asks the view model to work. Dialog buttons are wired to
 * BackupChoiceClickListener, BackupDialogClickListener or the shared DismissClickListener
 * instances, which carry the chosen step further. No state is kept between clicks apart from the
 * activity and the action code.
 */
package app.backup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import app.base.BaseViewModel;
import app.ui.binding.ChoiceRowBinding;

import com.google.android.gms.common.GoogleApiAvailability;
import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.backup.BackupActivity;
import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.ButtonEvent;

import kotlin.jvm.internal.Intrinsics;

// action 0: cloud upload, 1: cloud restore, 2: local export, 3: text import, 4: file export, other: file import.
public final class BackupButtonClickListener implements View.OnClickListener {

      /**
       * Codes 0 to 4 have their own branch; any other value runs the file import branch.
       */
      public final int action;
      public final BackupActivity activity;

      public BackupButtonClickListener(BackupActivity activity, int action) {
            this.action = action;
            this.activity = activity;
      }


      @Override
      public final void onClick(View view) {
          switch (action) {
             case 0:
                {
                   final BackupActivity activity = this.activity;
                   Intrinsics.checkNotNullParameter(activity, "this$0");
                   GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                   Intrinsics.checkNotNullExpressionValue(googleApiAvailability, "getInstance()");
                   // A status of 0 means Play services are usable; only then does the upload
                   // dialog appear.
                   int isGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(activity);
                   boolean googlePlayAvailable = false;
                   if (isGooglePlayServicesAvailable != 0) {
                      // A non-zero status the user can fix shows the Play services error dialog
                      // with request code 2404; any other failure ends the click with nothing
                      // shown.
                      if (googleApiAvailability.isUserResolvableError(isGooglePlayServicesAvailable)) {
                         Dialog errorDialog = googleApiAvailability.getErrorDialog(activity, isGooglePlayServicesAvailable, 2404);
                         // getErrorDialog can return null, so the show is guarded.
                         if (errorDialog != null) {
                            errorDialog.show();
                         }
                      }
                   } else {
                      googlePlayAvailable = true;
                   }
                   if (googlePlayAvailable) {
                       AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_CLOUD_UPLOAD_BUTTON);
                       StartBackupAction startBackup = new StartBackupAction(activity);
                       // The upload starts only when the user taps yes, which runs
                       // StartBackupAction through BackupChoiceClickListener.
                       new AlertDialog.Builder(activity)
                          .setTitle(R.string.backup)
                          .setNegativeButton(R.string.no, DismissClickListener.dismissUpdate)
                          .setMessage(R.string.updating_the_new_backup_version_description)
                          .setPositiveButton(R.string.yes, new BackupChoiceClickListener(startBackup))
                          .show();
                   }
                   break;
                }
            case 1:
                {
                   final Context context = activity;
                   Intrinsics.checkNotNullParameter(context, "this$0");
                   AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_CLOUD_GET_BUTTON);
                   Intent intent = new Intent(context, DrabeNexActivity.class);
                   // The preview activity gets only the backup source through this extra; no data
                   // is passed along.
                   intent.putExtra("com.prirolio.new_base.ui.backup_preview.BACKUP_TYPE_ARG", BackupType.CLOUD);
                   context.startActivity(intent);
                   break;
                }
            case 2:
                {
                   final BackupActivity activity = this.activity;
                   Intrinsics.checkNotNullParameter(activity, "this$0");
                   AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_LOCAL_EXPORT_BUTTON);
                   BackupViewModel viewModel = activity.getViewModel();
                   // Runs ExportTextCoroutine on textExportResult through the view model's loading
                   // wrapper.
                   viewModel.launchWithLoading(viewModel.textExportResult, false, null, null,
                      new ExportTextCoroutine(viewModel, null)
                   );
                   break;
                }
            case 3:
                {
                   final BackupActivity activity = this.activity;
                   Intrinsics.checkNotNullParameter(activity, "this$0");
                   AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_LOCAL_IMPORT_BUTTON);
                   LayoutInflater inflater = activity.getLayoutInflater();
                   View inflate = inflater.inflate(R.layout.dialog_import_content, null, false);
                   // The click fails with a NullPointerException naming the missing id if the
                   // inflated layout lacks edt_import.
                   AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.edt_import);
                   if (editText == null) {
                      throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.edt_import)));
                   }
                   // Relies on the layout root being a FrameLayout; it becomes the dialog's
                   // content view.
                   FrameLayout rootLayout = (FrameLayout) inflate;
                   new AlertDialog.Builder(activity)
                      .setTitle(R.string.import_data)
                      .setMessage(activity.getString(R.string.import_text_data_description))
                      .setPositiveButton(R.string.import_data, new BackupDialogClickListener(new ChoiceRowBinding(rootLayout, editText), activity))
                      .setView(rootLayout)
                      .setNegativeButton(R.string.text_cancel, DismissClickListener.dismissTextImport)
                      .show();
                   break;
                }
            case 4:
                {
                   final BackupActivity activity = this.activity;
                   Intrinsics.checkNotNullParameter(activity, "this$0");
                   AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_FILE_EXPORT_BUTTON);
                   // On API 29 and up the export runs without the storage permission.
                   if (Build.VERSION.SDK_INT >= 29) {
                      activity.getViewModel().exportFile();
                   } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                      activity.getViewModel().exportFile();
                   } else if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                      new AlertDialog.Builder(activity)
                         .setTitle(activity.getString(R.string.permission))
                         .setMessage(activity.getString(R.string.permission_des))
                         .setPositiveButton(R.string.text_ok, new BackupDialogClickListener(activity, "android.permission.WRITE_EXTERNAL_STORAGE"))
                         .show();
                   } else {
                      // No rationale needed, so the permission request is launched right away.
                      activity.documentLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null);
                   }
                   break;
                }
            default:
                {
                   final BackupActivity activity = this.activity;
                   Intrinsics.checkNotNullParameter(activity, "this$0");
                   AnalyticsLogger.logButtonPress(ButtonEvent.BACKUP_FILE_IMPORT_BUTTON);
                   // Select opens the file picker through BackupChoiceClickListener; cancel only
                   // dismisses.
                   new AlertDialog.Builder(activity)
                      .setTitle(R.string.import_data)
                      .setMessage(activity.getString(R.string.import_file_description))
                      .setPositiveButton(R.string.select, new BackupChoiceClickListener(activity))
                      .setNegativeButton(R.string.text_cancel, DismissClickListener.dismissFileImport)
                      .show();
                   break;
                }
          }
      }
}
