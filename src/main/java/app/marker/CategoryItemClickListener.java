/*
 * Reacts to a tap in the category popup by matching the tapped position against the view model's
 * category list, publishing that item as the selected category, and closing the popup. The
 * activity's viewModel and listPopupWindow must both be set before any tap, or the click throws.
 */
package app.marker;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import app.phrase.ListItem;

import com.prirolio.new_base.ui.phrase.PhraseDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final PhraseDetailActivity activity;

    public CategoryItemClickListener(PhraseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView view, View view2, int position, long id) {
        PhraseDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        PhraseDetailViewModel viewModel = activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The position is matched against whatever list the view model holds at click time.
        List<ListItem> categories = viewModel.categories.getValue();
        ListItem selected;
        // An empty list or an out-of-range position falls back to the uncategorized item
        if (categories != null && !categories.isEmpty() && position >= 0 && position < categories.size()) {
            selected = categories.get(position);
        } else {
            selected = ListItem.Divider.INSTANCE;
        }
        // Tapping the category that is already selected changes nothing. Only a real change
        // enables the content handler and pushes the new value, so observers of selectedCategory
        // fire once per change.
        if (!Intrinsics.areEqual(viewModel.selectedCategory.getValue(), selected)) {
            viewModel.contentHandler.setEnabled(true);
            viewModel.selectedCategory.setValue(selected);
        }
        ListPopupWindow listPopupWindow = activity.listPopupWindow;
        if (listPopupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listPopupWindow");
            throw null;
        }
        // The popup closes in every case, including when the selection did not change.
        listPopupWindow.dismiss();
    }

}
