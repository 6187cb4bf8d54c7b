/*
 * Observer that serves two LiveData streams of a SelectBlacklistActivity, chosen by kind. Kind 0
 * gets the item list and passes it to the adapter. Any other kind gets a loading Boolean and shows
 * the progress bar while it is true.
 */
package app.ui.filter;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirolio.new_base.ui.blacklist.SelectBlacklistActivity;

import java.util.List;

public final class SelectBlacklistObserver implements Observer {
  public final int kind;
  public final SelectBlacklistActivity activity;

  public SelectBlacklistObserver(SelectBlacklistActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.kind) {
      case 0: {
        List list = (List) object;
        ListAdapter adapter = this.activity.adapter;
        // The adapter must be set before the first list is delivered, otherwise this throws.
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blackListAdapter");
          throw null;
        }
        adapter.submitList(list);
        return;
      }
      default: {
        Boolean isLoading = (Boolean) object;
        View progressBar = this.activity.getViewBinding().progressBar;
        // The bar is visible while loading is true and gone otherwise.
        progressBar.setVisibility(isLoading.booleanValue() ? View.VISIBLE : View.GONE);
        return;
      }
    }
  }
}
