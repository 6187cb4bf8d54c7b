/*
 * Holds the home screen's views as final, non-null fields, set once by the constructor, with
 * getRoot returning the containing ConstraintLayout.
 */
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
  /**
   * The root is a ConstraintLayout, while the other bindings here use a LinearLayout root, so code
   * that casts getRoot to LinearLayout fails for this one.
   */
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull FrameLayout adViewContainer;

  public final @NonNull Button btnCategory;

  public final @NonNull Button btnCreatePhrase;

  /**
   * btnEnableAccessibility is a MaterialButton, while btnCategory and btnCreatePhrase are plain Buttons, so
   * only this one offers the MaterialButton API.
   */
  public final @NonNull MaterialButton btnEnableAccessibility;

  /**
   * btnGoPremium is typed LinearLayout, so its clicks land on a container of views, not a Button
   * widget.
   */
  public final @NonNull LinearLayout btnGoPremium;

  public final @NonNull TextInputEditText inputField;

  public final @NonNull LinearLayout layoutEnableAccessibility;

  public final @NonNull RecyclerView list;

  public final @NonNull MaterialToolbar toolBar;

  public final @NonNull TextView tvWarningMessage;

  /**
   * Arguments map by position, not by name: the FrameLayout becomes adViewContainer, firstButton
   * becomes btnCategory, secondButton becomes btnCreatePhrase, primaryButton becomes
   * btnEnableAccessibility and firstContainer becomes btnGoPremium. The Buttons share a type and
   * so do the LinearLayouts, so a swap still compiles and binds the wrong view.
   */
  public ActivityHomeBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final Button firstButton,
      @NonNull final Button secondButton, @NonNull final MaterialButton primaryButton,
      @NonNull final LinearLayout firstContainer, @NonNull final TextInputEditText inputField,
      @NonNull final LinearLayout container, @NonNull final LinearLayout layoutEnableAccessibility,
      @NonNull final RecyclerView list, @NonNull final TextInputLayout container2,
      @NonNull final MaterialToolbar toolBar, @NonNull final TextView tvWarningMessage) {
    this.rootView = rootView;
    this.adViewContainer = frame;
    this.btnCategory = firstButton;
    this.btnCreatePhrase = secondButton;
    this.btnEnableAccessibility = primaryButton;
    this.btnGoPremium = firstContainer;
    this.inputField = inputField;
    this.layoutEnableAccessibility = layoutEnableAccessibility;
    this.list = list;
    this.toolBar = toolBar;
    // Every stored field is final, so the binding keeps these views for its whole life.
    this.tvWarningMessage = tvWarningMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
