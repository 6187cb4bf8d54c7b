/*
 * Holds a ConstraintLayout screen with its toolbar, title text, RecyclerView, progress bar and
 * action button, giving callers typed handles to show progress, fill the list and react to the
 * button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListScreenBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull Button actionButton;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull RecyclerView recyclerView;

  public final @NonNull MaterialToolbar toolbar;

  public final @NonNull TextView titleText;

  /**
   * Button is a TextView subclass, so swapping actionButton and titleText would still compile;
   * only argument order keeps them apart.
   */
  public ListScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button actionButton, @NonNull final LinearLayout actionLayout,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
