/*
 * Keeps a FrameLayout root and its left and right AppCompatButtons so callers can attach click
 * handling to each button; getRoot returns the frame for attaching the bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class DualButtonBarBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatButton leftButton;

  public final @NonNull AppCompatButton rightButton;

  /**
   * Arguments are positional: the second becomes leftButton and the third rightButton, so swapping
   * them swaps which button a caller wires.
   */
  public DualButtonBarBinding(@NonNull final FrameLayout rootView,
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
