/*
 * Shared cancel handlers for the backup dialogs. All three instances, whatever their type, just
 * dismiss the dialog. The type only tells apart which dialog each one is wired to.
 */
package app.backup;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

   public static final DismissClickListener dismissFileImport = new DismissClickListener(0);
   public static final DismissClickListener dismissUpdate = new DismissClickListener(1);
   public static final DismissClickListener dismissTextImport = new DismissClickListener(2);
   public final int type;

   public DismissClickListener(int type) {
      this.type = type;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      if (type != 0) {
         dialogInterface.dismiss();
      } else {
         dialogInterface.dismiss();
      }
   }
}
