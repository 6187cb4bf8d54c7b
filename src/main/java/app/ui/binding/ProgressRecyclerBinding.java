/*
 * Holds a LinearLayout screen with its toolbar, RecyclerView and ProgressBar, so callers can
 * switch the progress indicator and the list from one object; getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class ProgressRecyclerBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull ProgressBar progress;

  public final @NonNull RecyclerView list;

  public final @NonNull MaterialToolbar toolbar;

  /**
   * Arguments must be non-null; each is kept in a final field and is never reassigned.
   */
  public ProgressRecyclerBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar progress, @NonNull final RecyclerView list,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progress = progress;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
