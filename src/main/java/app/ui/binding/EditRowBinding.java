/*
 * Holds a LinearLayout row and the MarkerEditText inside it; getRoot returns the row, and callers
 * read or change the marker text through markerInput.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.ui.widget.MarkerEditText;

public class EditRowBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull MarkerEditText markerInput;

  /**
   * Every argument is non-null, and the fields are final and set once here.
   */
  public EditRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatTextView markerText) {
    this.rootView = rootView;
    this.markerInput = markerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
