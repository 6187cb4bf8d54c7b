/*
 * Handles clicks on the home screen's buttons, with one listener class serving several buttons:
 * the position given at construction picks the action. Position 0 shows the create-phrase dialog
 * wired to the single- and multiple-content callbacks, 1 resets the filter to all phrases, 2 and 3
 * open the premium and category-list screens, and any other value may prompt for accessibility
 * access.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.accessibility.AccessibilityPermissionHelper;
import app.backup.BackupChoiceClickListener;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.category.CategoryListActivity;
import com.prirolio.new_base.ui.home.HomeActivity;
import com.prirolio.new_base.ui.premium.PremiumActivity;
import com.prirolio.new_base.utils.AnalyticsLogger;
import com.prirolio.new_base.utils.ButtonEvent;

import dialog.closeapp.CreatePhraseDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener for the buttons of the [HomeActivity].
 *
 * @param position Selects which action this listener performs.
 * @param activity Instance of the [HomeActivity] the buttons belong to.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int position;
    public final HomeActivity activity;

    /**
     * The index is not range-checked, so any value other than 0 to 3, such as 4 or -1, falls to
     * the accessibility branch.
     */
    public HomeClickListener(HomeActivity homeActivity, int index) {
        position = index;
        activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        Intent intent;

        // Cases 2 and 3 only build an Intent and break to the shared startActivity at the end;
        // every other case returns before reaching it.
        switch (position) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");

                AnalyticsLogger.INSTANCE.logButtonPress(ButtonEvent.HOME_ADD_NEW);

                CreatePhraseDialog newInstance = new CreatePhraseDialog();
                newInstance.onSingleSelected = new SingleContentLambda(activity);
                newInstance.onMultipleSelected = new MultipleContentLambda(activity);

                newInstance.show(activity.getSupportFragmentManager(), null);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getHomeViewModel().mutableState.setValue(FilterMode.FilterAll.INSTANCE);
                return;
            }
            case 2: {
                context = activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                intent = new Intent(context, PremiumActivity.class);
                break;
            }
            case 3: {
                context = activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                intent = new Intent(context, CategoryListActivity.class);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AccessibilityPermissionHelper helper = activity.accessibilityHelper;
                // The dialog appears only when a helper exists and the service reads as disabled
                // for both the activity and its application context; with no helper nothing
                // happens. The negative button has a null listener, so it only dismisses the
                // dialog.
                if (helper != null && !AccessibilityPermissionHelper.isAccessibilityServiceEnabled(activity)) {
                    Context appContext = helper.activity.getApplicationContext();
                    if (appContext != null && !AccessibilityPermissionHelper.isAccessibilityServiceEnabled(appContext)) {
                        new AlertDialog.Builder(helper.activity)
                                .setTitle(R.string.text_request_accessibility_title)
                                .setMessage(R.string.text_text_changed_accessibility_service_description)
                                .setPositiveButton(R.string.text_ok, new BackupChoiceClickListener(helper))
                                .setNegativeButton(R.string.text_cancel, null)
                                .show();
                    }
                }
                return;
            }
        }
        context.startActivity(intent);
    }
}
