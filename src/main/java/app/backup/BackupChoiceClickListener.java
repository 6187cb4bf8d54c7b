/*
 * Serves three dialog buttons from one class. The constructor used sets both the type and the
 * payload's runtime class, and onClick casts payload back according to that type. The picked
 * outcome is then one of three: a text file picker, a stored action, or the accessibility settings
 * screen.
 */
package app.backup;

import android.content.DialogInterface;
import android.content.Intent;

import app.accessibility.AccessibilityPermissionHelper;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.backup.BackupActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// type 0: pick a backup file; type 1: run the given action; type 2: open accessibility settings.
public final class BackupChoiceClickListener implements DialogInterface.OnClickListener {

      public final int type;
      /**
       * A BackupActivity for type 0, a Function0 for type 1 and an AccessibilityPermissionHelper
       * for type 2; only the constructors set it, so the casts match.
       */
      public final Object payload;

      public BackupChoiceClickListener(Function0 payload) {
          this.type = 1;
          this.payload = payload;
      }

      public BackupChoiceClickListener(BackupActivity activity) {
          this.type = 0;
         this.payload = activity;
      }

      public BackupChoiceClickListener(AccessibilityPermissionHelper payload) {
         this.type = 2;
         this.payload = payload;
      }

      @Override
      public final void onClick(DialogInterface dialogInterface, int i) {
         // Any type other than 0 or 1 takes the accessibility branch.
         if (type != 0) {
            if (type != 1) {
               AccessibilityPermissionHelper helper = (AccessibilityPermissionHelper) payload;
               Intrinsics.checkNotNullParameter(helper, "this$0");
               Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
               // The settings screen is started through the helper's own launcher.
               helper.launcher.launch(intent, null);
            } else {
               Function0 onApply = (Function0) payload;
               Intrinsics.checkNotNullParameter(onApply, "$onApply");
               onApply.invoke();
            }
         } else {
            BackupActivity activity = (BackupActivity) payload;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            String string = activity.getString(R.string.choose_file);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.choose_file)");
            // Limits the picker to plain text files and passes the choose_file string as its
            // message.
            SelectFileParams params = new SelectFileParams("text/plain", string);
            activity.selectFileLauncher.launch(params, null);
            // Only this branch dismisses the dialog itself.
            dialogInterface.dismiss();
         }
      }
}
