package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds a toolbar and two LinearLayout rows. The rows are inner views; getRoot returns rootView,
 * the outer layout that holds them.
 */
public final class TwoRowToolbarBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull LinearLayout firstRow;

  public final @NonNull LinearLayout secondRow;

  public final @NonNull MaterialToolbar toolbar;

  public TwoRowToolbarBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout firstRow, @NonNull final LinearLayout secondRow,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
