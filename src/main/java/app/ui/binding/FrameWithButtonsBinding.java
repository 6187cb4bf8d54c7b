/*
 * Holds a FrameLayout root, two AppCompatButtons and a second, inner FrameLayout, giving callers
 * direct handles for button clicks and for placing content in frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public class FrameWithButtonsBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatButton leftButton;

  public final @NonNull AppCompatButton rightButton;

  /**
   * This is distinct from rootView although both are FrameLayouts; getRoot returns rootView, never
   * this one.
   */
  public final @NonNull FrameLayout frame;

  /**
   * Both frames share a type, so their argument order alone decides which one becomes the root.
   */
  public FrameWithButtonsBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton leftButton, @NonNull final AppCompatButton rightButton,
      @NonNull final FrameLayout frame, @NonNull final AppCompatTextView textView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.frame = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
