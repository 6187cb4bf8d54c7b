/*
 * Pairs a ConstraintLayout root with the RecyclerView inside it; getRoot returns the root for
 * attaching, and callers reach the list through its field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstrainedListBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull RecyclerView list;

  public ConstrainedListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
