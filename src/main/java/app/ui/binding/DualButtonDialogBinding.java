/*
 * Keeps the confirm-delete dialog's views after inflation so dialog code can set the title and
 * message and attach listeners to both buttons; getRoot returns the FrameLayout that wraps them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds dialog_confirm_delete: a cancel (left) and a delete (right) button, the message and the
 * title.
 */
public final class DualButtonDialogBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  /**
   * Named by position rather than role, so the cancel action goes on leftButton and delete on
   * rightButton.
   */
  public final @NonNull AppCompatButton leftButton;

  public final @NonNull AppCompatButton rightButton;

  public final @NonNull AppCompatTextView contentView;

  public final @NonNull AppCompatTextView titleView;

  public DualButtonDialogBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton leftButton, @NonNull final AppCompatButton rightButton,
      @NonNull final AppCompatTextView contentView, @NonNull final AppCompatTextView titleView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
