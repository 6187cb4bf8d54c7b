/*
 * Holds a LinearLayout root together with an image button, a RecyclerView and a label, so callers
 * can wire the button, fill the list and set the label text without lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DialogFragmentSelectMarkerBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull AppCompatImageButton actionButton;

  public final @NonNull RecyclerView list;

  public final @NonNull TextView label;

  /**
   * Fields are final and are set once from the non-null arguments, in the order they are declared.
   */
  public DialogFragmentSelectMarkerBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton actionButton, @NonNull final RecyclerView list,
      @NonNull final TextView label) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
