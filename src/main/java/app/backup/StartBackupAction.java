package app.backup;

import app.base.BaseViewModel;

import com.prirolio.new_base.ui.backup.BackupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Yes action of the backup confirmation dialog. It starts BackupCoroutine on backupResult
 * through the view model's loading wrapper and returns Unit.
 */
public final class StartBackupAction extends Lambda implements Function0 {

       public final BackupActivity activity;

         public StartBackupAction(BackupActivity activity) {
             super(0);
             this.activity = activity;
         }

         @Override
         public Object invoke() {
            final BackupActivity activity = this.activity;
             BackupViewModel viewModel = activity.getViewModel();
             viewModel.launchWithLoading(viewModel.backupResult, false, null, null,
                new BackupCoroutine(viewModel, null)
             );
             return Unit.INSTANCE;
         }
}
