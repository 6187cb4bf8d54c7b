/*
 * Holds a ConstraintLayout screen with a toolbar, a search AppCompatEditText, a RecyclerView, a
 * button and an inner ConstraintLayout, letting callers read the typed text and update the list
 * from one binding; getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public class SearchListBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  /**
   * This inner ConstraintLayout is distinct from rootView; since both share a type, the
   * constructor's argument order alone keeps them apart.
   */
  public final @NonNull ConstraintLayout container;

  public final @NonNull AppCompatButton button;

  public final @NonNull AppCompatEditText searchInput;

  public final @NonNull RecyclerView list;

  public final @NonNull MaterialToolbar toolbar;

  public SearchListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final AppCompatButton button,
      @NonNull final AppCompatEditText searchInput, @NonNull final RecyclerView list,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView textInputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.button = button;
    this.searchInput = searchInput;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
