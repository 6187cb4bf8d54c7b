/*
 * Holds a LinearLayout screen with its toolbar and two inner LinearLayouts, so callers reach each
 * section directly; getRoot returns the outer layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityHelpBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout layoutHelpItems;

  public final @NonNull LinearLayout layoutOverview;

  public final @NonNull MaterialToolbar toolBar;

  /**
   * firstRow fills layoutHelpItems and secondRow fills layoutOverview; because they are the same
   * type, they are told apart by order only.
   */
  public ActivityHelpBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout firstRow, @NonNull final LinearLayout secondRow,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutHelpItems = firstRow;
    this.layoutOverview = secondRow;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
