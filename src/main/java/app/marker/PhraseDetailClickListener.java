/*
 * Acts as a click listener for PhraseDetailActivity, with the constructor's id choosing the
 * behaviour. 0 goes back, 1 and 2 hide the keyboard and save the phrase, 3 asks for delete
 * confirmation, 4 opens the category popup, and any other value starts CategoryListActivity. Every
 * branch works through the activity passed in at construction.
 */
package app.marker;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.phrase.ListItem;
import app.ext.ScreenHelper;

import com.prirolio.new_base.R;
import com.prirolio.new_base.ui.category.CategoryListActivity;
import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;

import dialog.closeapp.ConfirmDeleteDialog;

import kotlin.jvm.internal.Intrinsics;

// Handles the detail screen's clicks; id picks the action
public final class PhraseDetailClickListener implements View.OnClickListener {

    /**
     * Any value outside 0 to 4 falls to the default branch, so an unexpected id opens the category
     * list.
     */
    public final int id;
    public final PhraseDetailActivity activity;

    public PhraseDetailClickListener(PhraseDetailActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0: {
                PhraseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            // Cases 1 and 2 run the same steps: the keyboard is hidden before savePhrase runs.
            case 1: {
                PhraseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScreenHelper.hideKeyboard(activity);
                activity.savePhrase();
                return;
            }
            case 2: {
                PhraseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScreenHelper.hideKeyboard(activity);
                activity.savePhrase();
                return;
            }
            case 3: {
                PhraseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ConfirmDeleteDialog dialog = ConfirmDeleteDialog.companion.create(R.string.text_dialog_delete_phrase_title,
                        R.string.text_dialog_delete_phrase_content);
                // onConfirm is set before show, so the action is in place before the user can
                // answer. The "DeletePhrase" tag identifies the dialog in the fragment manager.
                dialog.onConfirm = new SaveAndGoBackAction(activity);
                dialog.show(activity.getSupportFragmentManager(), "DeletePhrase");
                return;
            }
            case 4: {
                PhraseDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ScreenHelper.hideKeyboard(activity);
                // popupAdapter must be set before this tap, or the click throws with the name
                // "categoryAdapter".
                ArrayAdapter<ListItem> categoryAdapter = activity.popupAdapter;
                if (categoryAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                    throw null;
                }
                // With no categories, a long toast is shown instead of an empty popup.
                if (categoryAdapter.isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.no_category_data), Toast.LENGTH_LONG).show();
                } else {
                    ListPopupWindow listPopupWindow = activity.listPopupWindow;
                    if (listPopupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listPopupWindow");
                        throw null;
                    }
                    listPopupWindow.show();
                    // Focus moves to the category field once the popup is open.
                    activity.getViewBinding().tvCategory.requestFocus();
                }
                return;
            }
            default: {
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Starts the category list with a plain intent that carries no extras.
                context.startActivity(new Intent(context, CategoryListActivity.class));
                return;
            }
        }
    }
}
