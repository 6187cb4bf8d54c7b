/*
 * Holds a LinearLayout screen with one Switch and a toolbar, so callers can read and set the
 * switch directly; getRoot returns the outer layout.
 */
package com.prirolio.new_base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityExpansionSettingBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull Switch swBackspaceToUndo;

  public final @NonNull MaterialToolbar toolBar;

  /**
   * The toggle argument fills swBackspaceToUndo, and all three fields are final once set.
   */
  public ActivityExpansionSettingBinding(@NonNull final LinearLayout rootView, @NonNull final Switch toggle,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.swBackspaceToUndo = toggle;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
