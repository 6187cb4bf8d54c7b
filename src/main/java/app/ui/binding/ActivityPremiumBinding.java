/*
 * Holds direct references to a screen's outer LinearLayout, its action MaterialButton and its
 * MaterialToolbar, and implements ViewBinding so getRoot hands the outer layout to whatever
 * attaches the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityPremiumBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull MaterialButton actionButton;

  public final @NonNull MaterialToolbar toolbar;

  /**
   * Every argument is marked non-null, and the three fields are assigned once here; being final,
   * they cannot be rebound later.
   */
  public ActivityPremiumBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton actionButton, @NonNull final AppCompatImageView textView,
      @NonNull final LinearLayout container, @NonNull final LinearLayout container2,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
