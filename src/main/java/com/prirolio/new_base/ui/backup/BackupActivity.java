/*
 * Runs the backup and restore screen. The binding is built on first access by
 * ActivityBackupInflater, and BackupViewModel is created lazily from this activity's
 * ViewModelStore with a Koin-backed factory. The constructor registers two activity-result
 * launchers. onCreate sets up the toolbar, logs the screen visit, gives each of the six buttons
 * its own listener, and observes the view model's LiveData to refresh the screen and show export
 * dialogs.
 */
package com.prirolio.new_base.ui.backup;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelLazy;

import app.backup.BackupButtonClickListener;
import app.backup.BackupResultListener;
import app.backup.BackupStateObserver;
import app.backup.BackupViewModel;
import app.backup.SelectFileParams;
import app.base.LanguageActivity;
import app.ui.binding.ActivityBackupBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.event.LiveDataObserverWrapper;

import contracts.ResultContract;

import com.prirolio.new_base.R;
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.Screen;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.reflect.KProperty;
import org.koin.core.scope.Scope;

import app.ext.ScreenHelper;

public final class BackupActivity extends LanguageActivity {
    /**
     * Holds the viewBinding property reference passed to the delegate's getValue; the order of the
     * static block is what fills index 0.
     */
    public static final KProperty[] PROPERTIES;
    public final ActivityViewBindingProperty viewBinding;
    /**
     * The view model is created on first getValue, not at construction, because the activity's
     * ViewModelStore cannot be read before the activity is attached; the first read happens in
     * onCreate.
     */
    public final Lazy viewModel;
    /**
     * Input types are String and SelectFileParams; results go to BackupResultListener instances
     * built with 0 and 1 respectively.
     */
    public final ActivityResultLauncher<String> documentLauncher;
    public final ActivityResultLauncher<SelectFileParams> selectFileLauncher;

    static {
        // Property metadata used by the view binding delegate
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(BackupActivity.class, "viewBinding",
                "getViewBinding()Lcom/prirolio/new_base/databinding/ActivityBackupBinding;", 0);
        properties[0] = property;
        PROPERTIES = properties;
    }

    public BackupActivity() {
        super();
        // The delegate is given the inflater function and runs it on access rather than here.
        viewBinding = new ActivityViewBindingProperty<>(this, ActivityBackupInflater.INSTANCE);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        // Qualifier and parameters are passed as null; only this activity and the Koin scope are
        // kept by the resolver.
        ViewModelResolver resolver = new ViewModelResolver(this, null, null, scope);
        // ViewModelLazy calls the store supplier and the factory supplier when the value is first
        // requested, then keeps the created instance.
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(BackupViewModel.class),
                new ViewModelStoreSupplier(this), resolver);
        // Launchers are registered during construction because AndroidX requires registration
        // before the activity reaches STARTED; registering later, such as in a click handler,
        // throws IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new ResultContract(0), new BackupResultListener(this, 0));
        Intrinsics.checkExpressionValueIsNotNull(launcher, "registerForActivityResul\u2026G).show()\n        }\n    }");
        documentLauncher = launcher;
        ActivityResultLauncher launcher2 = registerForActivityResult(new ResultContract(1), new BackupResultListener(this, 1));
        Intrinsics.checkExpressionValueIsNotNull(launcher2, "registerForActivityResul\u2026)\n            }\n        }");
        selectFileLauncher = launcher2;
    }

    public final BackupViewModel getViewModel() {
        return (BackupViewModel) viewModel.getValue();
    }

    public final ActivityBackupBinding getViewBinding() {
        // Each call goes through the delegate with this activity and the stored property
        // reference.
        return (ActivityBackupBinding) viewBinding.getValue(this, PROPERTIES[0]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must be installed first, otherwise getSupportActionBar would not return the
        // bar built from it; the null checks cover the case where no action bar exists.
        this.setSupportActionBar(getViewBinding().toolBar);
        AnalyticsLogger.logScreenAccess(Screen.BACKUP_AND_RESTORE);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = this.getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = this.getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setTitle(R.string.backup_and_restore);
        }
        // Observers are bound to this activity's lifecycle, so they receive updates only while it
        // is started and are removed when it is destroyed.
        getViewModel().backupCompleted.observe(this, new BackupStateObserver(this, 0));
        // Each button gets its own listener with a distinct integer, so the six buttons use
        // indexes 0 to 5 once each.
        getViewBinding().btnImportFile.setOnClickListener(new BackupButtonClickListener(this, 5));
        getViewBinding().btnExportFile.setOnClickListener(new BackupButtonClickListener(this, 4));
        getViewBinding().btnImportTextData.setOnClickListener(new BackupButtonClickListener(this, 3));
        getViewBinding().btnExportTextData.setOnClickListener(new BackupButtonClickListener(this, 2));
        getViewBinding().btnBackupData.setOnClickListener(new BackupButtonClickListener(this, 0));
        getViewBinding().btnRestore.setOnClickListener(new BackupButtonClickListener(this, 1));
        getViewModel().getBackupInfo().observe(this, new BackupStateObserver(this, 1));

        // Shows a confirmation once the text data export has finished
        final class ExportCompletedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                new AlertDialog.Builder(BackupActivity.this).setTitle(R.string.export)
                        .setMessage(R.string.export_text_data_completed_message)
                        .setPositiveButton(android.R.string.ok, TextExportDismissListener.INSTANCE).show();
                return Unit.INSTANCE;
            }

            public ExportCompletedHandler() {
                super(1);
            }
        }
        // The handler ignores the emitted value and only shows an OK dialog.
        getViewModel().getTextExported().observe(this, new LiveDataObserverWrapper<>(new ExportCompletedHandler()));

        // Shows the exported file's location once the file export has finished
        final class ExportFileCompletedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The emitted value must be a String; it fills the placeholder of the completion
                // message.
                String path = (String) o;
                new AlertDialog.Builder(BackupActivity.this).setTitle(R.string.export)
                        .setMessage(BackupActivity.this.getString(R.string.export_file_completed_message, path))
                        .setPositiveButton(android.R.string.ok, FileExportDismissListener.INSTANCE).show();
                return Unit.INSTANCE;
            }

            public ExportFileCompletedHandler() {
                super(1);
            }
        }
        getViewModel().getExportedFile().observe(this, new LiveDataObserverWrapper<>(new ExportFileCompletedHandler()));
        getViewModel().loading.observe(this, new BackupStateObserver(this, 2));
        // Errors from the view model are displayed through ScreenHelper for this activity.
        ScreenHelper.showErrors(this, getViewModel().error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home id is the up arrow enabled above; finish closes the screen, and super still
        // runs and supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
