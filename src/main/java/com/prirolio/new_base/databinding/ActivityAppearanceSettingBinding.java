/*
 * Holds a LinearLayout screen with a toolbar, a text field, a Switch and three inner
 * LinearLayouts, giving callers direct handles to each control; getRoot returns the outer layout.
 */
package com.prirolio.new_base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityAppearanceSettingBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull AppCompatEditText edtMinCharacters;

  public final @NonNull LinearLayout layoutBlacklist;

  public final @NonNull LinearLayout layoutEnablePopup;

  public final @NonNull LinearLayout optionsContainer;

  public final @NonNull Switch swEnablePopup;

  public final @NonNull MaterialToolbar toolBar;

  /**
   * Parameters are matched by position, not by name: input fills edtMinCharacters, container fills
   * layoutBlacklist, container2 fills layoutEnablePopup and toggle fills swEnablePopup. The three
   * LinearLayout arguments share one type, so they rely on order alone.
   */
  public ActivityAppearanceSettingBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatEditText input, @NonNull final LinearLayout container,
      @NonNull final LinearLayout container2, @NonNull final LinearLayout optionsContainer,
      @NonNull final Switch toggle, @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.edtMinCharacters = input;
    this.layoutBlacklist = container;
    this.layoutEnablePopup = container2;
    this.optionsContainer = optionsContainer;
    this.swEnablePopup = toggle;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
