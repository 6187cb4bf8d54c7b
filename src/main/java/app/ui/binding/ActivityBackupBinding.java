/*
 * Holds direct references to the backup screen's views so the activity and its observers reach
 * them without lookups, and getRoot returns the LinearLayoutCompat at the layout's top. The
 * constructor takes every view of the layout but keeps only the six buttons, the progress bar, the
 * time label and the toolbar. Dividers, section layouts and labels are reachable only through
 * root. exportButton and filePathText are second names for kept views, not separate widgets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_backup. exportButton is btnRestore and filePathText is timeBackup, under the
 * names the backup-state observer reads.
 */
public final class ActivityBackupBinding implements ViewBinding {
  public final @NonNull LinearLayoutCompat root;

  public final @NonNull AppCompatButton btnBackupData;

  public final @NonNull AppCompatButton btnExportFile;

  public final @NonNull AppCompatButton btnExportTextData;

  public final @NonNull AppCompatButton btnImportFile;

  public final @NonNull AppCompatButton btnImportTextData;

  public final @NonNull AppCompatButton btnRestore;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull TextView timeBackup;

  public final @NonNull MaterialToolbar toolBar;

  /**
   * Same instance as btnRestore, so a click listener or text set through either name replaces what
   * the other set.
   */
  public final @NonNull AppCompatButton exportButton;

  /**
   * Same instance as timeBackup, so text written here is what the backup-time label shows.
   */
  public final @NonNull TextView filePathText;

  public ActivityBackupBinding(@NonNull final LinearLayoutCompat root,
      @NonNull final AppCompatButton btnBackupData, @NonNull final AppCompatButton btnExportFile,
      @NonNull final AppCompatButton btnExportTextData, @NonNull final AppCompatButton btnImportFile,
      @NonNull final AppCompatButton btnImportTextData, @NonNull final AppCompatButton btnRestore,
      @NonNull final View divider1, @NonNull final View divider2, @NonNull final View divider3,
      @NonNull final LinearLayout layoutBackup, @NonNull final LinearLayout layoutExport,
      @NonNull final LinearLayout layoutExportFile, @NonNull final LinearLayout layoutImport,
      @NonNull final LinearLayout layoutImportFile, @NonNull final LinearLayout layoutRestore,
      @NonNull final ProgressBar progressBar, @NonNull final TextView timeBackup,
      @NonNull final MaterialToolbar toolBar, @NonNull final TextView tvCloudLabel,
      @NonNull final TextView tvFileLabel, @NonNull final TextView tvLocalLabel) {
    this.root = root;
    this.btnBackupData = btnBackupData;
    this.btnExportFile = btnExportFile;
    this.btnExportTextData = btnExportTextData;
    this.btnImportFile = btnImportFile;
    this.btnImportTextData = btnImportTextData;
    this.btnRestore = btnRestore;
    this.progressBar = progressBar;
    this.timeBackup = timeBackup;
    this.toolBar = toolBar;
    // Both aliases are taken from the parameters, so they match btnRestore and timeBackup whatever
    // order these assignments run in.
    this.exportButton = btnRestore;
    this.filePathText = timeBackup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
