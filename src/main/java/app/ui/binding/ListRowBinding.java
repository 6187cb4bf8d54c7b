/*
 * Holds a LinearLayout row, an image button and a nested RecyclerView, so a caller can wire the
 * button and drive the inner list from one binding; getRoot returns the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class ListRowBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull AppCompatImageButton button;

  public final @NonNull RecyclerView list;

  /**
   * Arguments must be non-null, and the three kept fields are final.
   */
  public ListRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton button, @NonNull final AppCompatTextView markerText,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
