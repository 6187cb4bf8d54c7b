package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a form screen with a text input, a list, a title, several buttons and containers, and a
 * toolbar.
 */
public final class ActivityHomeBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull FrameLayout adViewContainer;

  public final @NonNull Button firstButton;

  public final @NonNull Button secondButton;

  /**
   * primaryButton is a MaterialButton, while firstButton and secondButton are plain Buttons, so
   * only this one offers the MaterialButton API.
   */
  public final @NonNull MaterialButton primaryButton;

  public final @NonNull LinearLayout btnGoPremium;

  public final @NonNull TextInputEditText inputField;

  public final @NonNull LinearLayout secondContainer;

  public final @NonNull RecyclerView list;

  /**
   * Holds the MaterialToolbar; go by the declared type, not the name, when using this view.
   */
  public final @NonNull MaterialToolbar inputLayout;

  public final @NonNull TextView titleText;

  public ActivityHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final Button firstButton,
      @NonNull final Button secondButton, @NonNull final MaterialButton primaryButton,
      @NonNull final LinearLayout firstContainer, @NonNull final TextInputEditText inputField,
      @NonNull final LinearLayout container, @NonNull final LinearLayout secondContainer,
      @NonNull final RecyclerView list, @NonNull final TextInputLayout container2,
      @NonNull final MaterialToolbar inputLayout, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.adViewContainer = frame;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.primaryButton = primaryButton;
    this.btnGoPremium = firstContainer;
    this.inputField = inputField;
    this.secondContainer = secondContainer;
    this.list = list;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
