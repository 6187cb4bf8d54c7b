/*
 * Pushes LiveData updates into a DrabeNexActivity's views, using one class for three observers
 * selected by the type given at construction. Type 0 takes a phrase list and submits it to the
 * activity's adapter. Type 1 takes the validity flag, which drives the action button and the title
 * text. Any other type takes a loading flag and shows or hides the progress bar. The cast depends
 * on the type, so pairing a type with the wrong LiveData throws ClassCastException on the first
 * update.
 */
package drabenex.ui;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import com.prirolio.new_base.ui.backup_preview.DrabeNexActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DrabeNexObserver implements Observer {
    public final int type;
    public final DrabeNexActivity activity;

    public DrabeNexObserver(DrabeNexActivity drabeNexActivity, int i) {
        this.type = i;
        this.activity = drabeNexActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            DrabeNexActivity drabeNexActivity = this.activity;
            List list = (List) obj;
            Intrinsics.checkNotNullParameter(drabeNexActivity, "this$0");
            Intrinsics.checkNotNullParameter(list, "item");
            ListAdapter adapter = drabeNexActivity.adapter;
            ListAdapter checkedAdapter = null;
            // A missing adapter throws an uninitialized-property error with its name instead of receiving the list.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phraseListAdapter");
            } else {
                checkedAdapter = adapter;
            }
            checkedAdapter.submitList(list);
        } else if (i != 1) {
            DrabeNexActivity drabeNexActivity = this.activity;
            Boolean isLoading = (Boolean) obj;
            Intrinsics.checkNotNullParameter(drabeNexActivity, "this$0");
            View progressBar = drabeNexActivity.getBinding().progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "viewBinding.progressBar");
            Intrinsics.checkNotNullExpressionValue(isLoading, "isLoading");
            // 0 is View.VISIBLE and 8 is View.GONE, so the bar takes no layout space while not
            // loading.
            progressBar.setVisibility(isLoading.booleanValue() ? 0 : 8);
        } else {
            DrabeNexActivity drabeNexActivity = this.activity;
            Boolean isValid = (Boolean) obj;
            Intrinsics.checkNotNullParameter(drabeNexActivity, "this$0");
            Button button = drabeNexActivity.getBinding().actionButton;
            Intrinsics.checkNotNullExpressionValue(isValid, "isValid");
            button.setEnabled(isValid.booleanValue());
            View textView = drabeNexActivity.getBinding().titleText;
            Intrinsics.checkNotNullExpressionValue(textView, "viewBinding.tvWarningMessage");
            // The text is the inverse of the button: invalid gives a disabled button and a visible
            // text, and valid gives an enabled button and hidden text.
            textView.setVisibility(!isValid.booleanValue() ? 0 : 8);
        }
    }
}
