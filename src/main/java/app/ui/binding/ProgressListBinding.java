/*
 * Holds a ConstraintLayout screen with its toolbar, RecyclerView, ProgressBar, an inner
 * LinearLayout panel, a FrameLayout and a button, giving callers direct handles to show loading,
 * fill the list and react to the button; getRoot returns the outer layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ProgressListBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull AppCompatButton button;

  public final @NonNull FrameLayout frame;

  public final @NonNull LinearLayout panel;

  public final @NonNull ProgressBar progress;

  public final @NonNull RecyclerView list;

  public final @NonNull MaterialToolbar toolbar;

  /**
   * All seven arguments are non-null and are stored as final fields in declared order, so each
   * reference stays fixed for the life of the binding.
   */
  public ProgressListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton button, @NonNull final FrameLayout frame,
      @NonNull final LinearLayout panel, @NonNull final ProgressBar progress,
      @NonNull final RecyclerView list, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.panel = panel;
    this.progress = progress;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
