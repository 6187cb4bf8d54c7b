/*
 * Shared dialog button handler that dismisses the text-export completion dialog when its OK button
 * is pressed.
 */
package com.prirolio.new_base.ui.backup;

import android.content.DialogInterface;

public final class TextExportDismissListener implements DialogInterface.OnClickListener {
public static final TextExportDismissListener INSTANCE = new TextExportDismissListener();
@Override
public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
}
}
