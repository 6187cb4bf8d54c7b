/*
 * Serves as one click listener for several screens. Each constructor stores its target and a fixed
 * action id, and onClick switches on that id, casts the target back and acts on it. Ids 0 to 5
 * come from the service, backup preview, blacklist, help, marker dialog and multiple contents
 * constructors; the premium constructor uses 6, which the default branch handles. The actions
 * close a bubble view or a dialog, start activities, launch import or billing coroutines, or
 * append an empty item to a LiveData list.
 */
package suggestion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.backup.BackupType;
import drabenex.ui.BackupPreviewViewModel;
import drabenex.ui.ImportFailureHandler;
import drabenex.ImportFileAction;
import drabenex.ImportFromCloudAction;
import drabenex.ImportTextAction;
import drabenex.ui.InvalidateOnErrorHandler;
import app.marker.MarkerSelectDialog;
import app.phrase.MultipleContentItem;
import app.premium.BillingSetupCoroutine;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prirolio.new_base.services.TextChangedAccessibilityService;
import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;
import com.prirolio.new_base.ui.blacklist.BlacklistActivity;
import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity;
import com.prirolio.new_base.ui.help.HelpActivity;
import com.prirolio.new_base.ui.premium.PremiumActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import multiplecontents.MultipleContentsFragment;
import multiplecontents.MultipleContentsHandler;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch; it must match the type of target, since each branch casts target
     * without checking.
     */
    public final int actionId;

    public final Object target;

    public ActionClickListener(TextChangedAccessibilityService target) {
        this.actionId = 0;
        this.target = target;
    }

    public ActionClickListener(DrabeNexActivity target) {
        this.actionId = 1;
        this.target = target;
    }

    public ActionClickListener(BlacklistActivity target) {
        this.actionId = 2;
        this.target = target;
    }

    public ActionClickListener(HelpActivity target) {
        this.actionId = 3;
        this.target = target;
    }

    /**
     * Id 6 has no case of its own and reaches the default branch, as does any id not listed.
     */
    public ActionClickListener(PremiumActivity target) {
        this.actionId = 6;
        this.target = target;
    }

    public ActionClickListener(MarkerSelectDialog target) {
        this.actionId = 4;
        this.target = target;
    }

    public ActionClickListener(MultipleContentsHandler target) {
        this.actionId = 5;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TextChangedAccessibilityService textChangedAccessibilityService;
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                textChangedAccessibilityService = (TextChangedAccessibilityService) obj;
                textChangedAccessibilityService.removeBubbleView();
                return;
            case 1:
                DrabeNexActivity drabeNexActivity = (DrabeNexActivity) obj;
                BackupPreviewViewModel viewModel = drabeNexActivity.getViewModel();
                BackupType backupType = viewModel.importer;
                // CLOUD runs through executeRequest with no error handler, while TEXT and FILE run
                // through launchWithLoading, each with its own error handler; any other backup
                // type does nothing.
                switch (backupType) {
                    case CLOUD:
                        viewModel.executeRequest((MutableLiveData) viewModel.mutableStatus, new ImportFromCloudAction(viewModel, null));
                        break;
                    case TEXT:
                        viewModel.launchWithLoading(viewModel.mutableStatus, true, null, new InvalidateOnErrorHandler(viewModel), new ImportTextAction(viewModel, null));
                        break;
                    case FILE:
                        viewModel.launchWithLoading(viewModel.mutableStatus, true, null, new ImportFailureHandler(viewModel), new ImportFileAction(viewModel, null));
                        break;
                    default:
                        break;
                }
                return;
            case 2:
                BlacklistActivity blacklistActivity = (BlacklistActivity) obj;
                blacklistActivity.startActivity(new Intent(blacklistActivity, SelectBlacklistActivity.class));
                return;
            case 3:
                HelpActivity helpActivity = (HelpActivity) obj;
                // Opens a fixed web address with the VIEW action and leaves the choice of app to
                // the system.
                helpActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://youtu.be/WRKLKz1Dhiw")));
                return;
            case 4:
                MarkerSelectDialog markerSelectDialog = (MarkerSelectDialog) obj;
                markerSelectDialog.dismiss();
                return;
            case 5:
                MultipleContentsHandler multipleContentsHandler = (MultipleContentsHandler) obj;
                // A missing list value counts as empty, so the first click yields a one-item list.
                Collection list = (List) multipleContentsHandler.phrasesLiveData.getValue();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                MutableLiveData<List<MultipleContentItem>> mutableLiveData = multipleContentsHandler.phrasesLiveData;
                MultipleContentItem multipleContentItem = new MultipleContentItem(java.util.UUID.randomUUID().toString(), "", 0);
                // A new list is built instead of changing the current one, so setValue hands
                // observers a different instance. With two items present the new list has three,
                // and the last is a blank item with a random UUID id and 0 as its third argument.
                ArrayList arrayList = new ArrayList(list.size() + 1);
                arrayList.addAll(list);
                arrayList.add(multipleContentItem);
                mutableLiveData.setValue(arrayList);
                return;
            default:
                PremiumActivity premiumActivity = (PremiumActivity) obj;
                // Starts the billing setup coroutine in the activity's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BillingSetupCoroutine(premiumActivity, null));
                return;
        }
    }
}
