package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds four buttons and a toolbar. The buttons are kept as named fields rather than an array, so
 * changing their count means changing the fields and the constructor together.
 */
public final class ButtonGridBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull Button buttonOne;

  public final @NonNull Button buttonTwo;

  public final @NonNull Button buttonThree;

  public final @NonNull Button buttonFour;

  public final @NonNull MaterialToolbar toolbar;

  public ButtonGridBinding(@NonNull final LinearLayout rootView, @NonNull final Button buttonOne,
      @NonNull final Button buttonTwo, @NonNull final Button buttonThree,
      @NonNull final Button buttonFour, @NonNull final LinearLayout container,
      @NonNull final LinearLayout container2, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
