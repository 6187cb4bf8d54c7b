/*
 * Shared dialog button handler that dismisses the file-export completion dialog when its OK button
 * is pressed.
 */
package com.prirolio.new_base.ui.backup;

import android.content.DialogInterface;

public final class FileExportDismissListener implements DialogInterface.OnClickListener {
public static final FileExportDismissListener INSTANCE = new FileExportDismissListener();
@Override
public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
}
}
