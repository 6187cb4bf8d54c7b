/*
 * Observer that serves two LiveData streams of a BlacklistActivity, chosen by kind. Kind 0 gets a
 * loading Boolean and shows the progress view. Every other kind gets the item list, passes it to
 * the adapter and shows the empty panel when the list is empty.
 */
package app.ui.filter;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirolio.new_base.ui.blacklist.BlacklistActivity;

import java.util.List;

public final class BlacklistObserver implements Observer {
  public final int kind;
  public final BlacklistActivity activity;

  public BlacklistObserver(BlacklistActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.kind) {
      case 0: {
        Boolean loading = (Boolean) object;
        View progressBar = this.activity.getBinding().progress;
        // The progress view is visible only while loading is true.
        progressBar.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
        return;
      }
      default: {
        List list = (List) object;
        ListAdapter adapter = this.activity.adapter;
        // The adapter must be set before the first list arrives, otherwise this throws.
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("blackListAdapter");
          throw null;
        }
        adapter.submitList(list);
        View layoutEmpty = this.activity.getBinding().panel;
        // The panel shows for an empty list and is hidden once any item exists.
        layoutEmpty.setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
        return;
      }
    }
  }
}
