/*
 * Inflates the backup screen layout and binds its required child views into an
 * ActivityBackupBinding, packaged as a one-argument function so BackupActivity's view-binding
 * delegate can call it with a LayoutInflater. Children are looked up by id in a fixed order, and
 * the first absent one ends the lookup with a NullPointerException naming that id's resource. The
 * class holds no state, so one shared INSTANCE serves every caller.
 */
package com.prirolio.new_base.ui.backup;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.ActivityBackupBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.appbar.MaterialToolbar;
import com.prirolio.new_base.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

public final class ActivityBackupInflater extends FunctionReferenceImpl implements Function1 {
/**
 * Stateless, so this single instance is what BackupActivity hands to its view-binding delegate.
 */
public static final ActivityBackupInflater INSTANCE = new ActivityBackupInflater();
public ActivityBackupInflater() {
    // Arity 1 plus the owner class, name and signature are metadata for the function reference;
    // invoke below does not read them.
    super(1, ActivityBackupBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/prirolio/new_base/databinding/ActivityBackupBinding;", 0);
}
@Override
public Object invoke(Object o) {
    // The argument arrives untyped through Function1, so anything other than a LayoutInflater
    // fails with ClassCastException here, before the null check.
    LayoutInflater inflater = (LayoutInflater) o;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Inflated with no parent and not attached, so the returned root is detached and its placement
    // is left to the caller.
    View view = inflater.inflate(R.layout.activity_backup, null, false);
    // Holds the id being looked up; after a break it still names the missing view, which the error
    // message below reads.
    int id;
    // Each required child is looked up in turn; the first missing one leaves the block with its id
    missingId:
    {
        id = R.id.btn_backup_data;
        // findChildViewById returns null when no descendant has the id; a view that exists with
        // another type fails on the cast instead.
        AppCompatButton btnBackupData = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnBackupData == null) {
            break missingId;
        }
        id = R.id.btn_export_file;
        AppCompatButton btnExportFile = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnExportFile == null) {
            break missingId;
        }
        id = R.id.btn_export_text_data;
        AppCompatButton btnExportTextData = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnExportTextData == null) {
            break missingId;
        }
        id = R.id.btn_import_file;
        AppCompatButton btnImportFile = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnImportFile == null) {
            break missingId;
        }
        id = R.id.btn_import_text_data;
        AppCompatButton btnImportTextData = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnImportTextData == null) {
            break missingId;
        }
        id = R.id.btn_restore;
        AppCompatButton btnRestore = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnRestore == null) {
            break missingId;
        }
        id = R.id.divider1;
        // Dividers are kept as plain View, so any view type under these ids is accepted.
        View divider1 = ViewBindings.findChildViewById(view, id);
        if (divider1 == null) {
            break missingId;
        }
        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(view, id);
        if (divider2 == null) {
            break missingId;
        }
        id = R.id.divider3;
        View divider3 = ViewBindings.findChildViewById(view, id);
        if (divider3 == null) {
            break missingId;
        }
        id = R.id.layout_backup;
        LinearLayout layoutBackup = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutBackup == null) {
            break missingId;
        }
        id = R.id.layout_export;
        LinearLayout layoutExport = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutExport == null) {
            break missingId;
        }
        id = R.id.layout_export_file;
        LinearLayout layoutExportFile = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutExportFile == null) {
            break missingId;
        }
        id = R.id.layout_import;
        LinearLayout layoutImport = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutImport == null) {
            break missingId;
        }
        id = R.id.layout_import_file;
        LinearLayout layoutImportFile = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutImportFile == null) {
            break missingId;
        }
        id = R.id.layout_restore;
        LinearLayout layoutRestore = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutRestore == null) {
            break missingId;
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            break missingId;
        }
        id = R.id.time_backup;
        TextView timeBackup = (TextView) ViewBindings.findChildViewById(view, id);
        if (timeBackup == null) {
            break missingId;
        }
        id = R.id.tool_bar;
        MaterialToolbar toolBar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
        if (toolBar == null) {
            break missingId;
        }
        id = R.id.tv_cloud_label;
        TextView tvCloudLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvCloudLabel == null) {
            break missingId;
        }
        id = R.id.tv_file_label;
        TextView tvFileLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvFileLabel == null) {
            break missingId;
        }
        id = R.id.tv_local_label;
        TextView tvLocalLabel = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvLocalLabel == null) {
            break missingId;
        }
        // The layout's root must be a LinearLayoutCompat or this cast throws, and the arguments
        // must stay in the order the binding constructor expects.
        return new ActivityBackupBinding((LinearLayoutCompat) view, btnBackupData, btnExportFile, btnExportTextData,
                btnImportFile, btnImportTextData, btnRestore, divider1, divider2, divider3, layoutBackup,
                layoutExport, layoutExportFile, layoutImport, layoutImportFile, layoutRestore, progressBar,
                timeBackup, toolBar, tvCloudLabel, tvFileLabel, tvLocalLabel);
    }
    // Reached only through a break. For example, if the progress bar is absent, id is
    // R.id.progress_bar and the message ends with that id's resource name; only the first missing
    // view is reported.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
