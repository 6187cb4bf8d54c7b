/*
 * Holds a LinearLayout screen with a toolbar and four Buttons, so callers can attach a handler to
 * each button; getRoot returns the outer layout.
 */
package com.prirolio.new_base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityHintPopupBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull Button btnAdvancedSetting;

  public final @NonNull Button btnAllow;

  public final @NonNull Button btnReEnable;

  public final @NonNull Button btnTurnOff;

  public final @NonNull MaterialToolbar toolBar;

  /**
   * Buttons map by position: buttonOne to btnAdvancedSetting, buttonTwo to btnAllow, buttonThree
   * to btnReEnable and buttonFour to btnTurnOff. All four share a type, so order alone sets which
   * is which.
   */
  public ActivityHintPopupBinding(@NonNull final LinearLayout rootView, @NonNull final Button buttonOne,
      @NonNull final Button buttonTwo, @NonNull final Button buttonThree,
      @NonNull final Button buttonFour, @NonNull final LinearLayout container,
      @NonNull final LinearLayout container2, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdvancedSetting = buttonOne;
    this.btnAllow = buttonTwo;
    this.btnReEnable = buttonThree;
    this.btnTurnOff = buttonFour;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
