/*
 * Keeps a FrameLayout root with a left and a right AppCompatButton, so a caller reaches both
 * buttons from one object; getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DualButtonPanelBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatButton leftButton;

  public final @NonNull AppCompatButton rightButton;

  /**
   * The two buttons share a type, so only their position in the call decides which one is
   * leftButton and which is rightButton.
   */
  public DualButtonPanelBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton leftButton, @NonNull final AppCompatButton rightButton,
      @NonNull final AppCompatTextView textView, @NonNull final AppCompatTextView textView2) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
