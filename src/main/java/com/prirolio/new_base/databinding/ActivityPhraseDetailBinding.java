/*
 * Holds the phrase editor's views in public final fields, filled only from the constructor's
 * arguments, so callers reach each widget without a lookup. Some widgets carry two field names.
 * The MarkerEditText is both edtNote and edtContent, the status text is both tvCategory and
 * categoryView, and the switch is both swEnableAutoPopulate and switchAutoPopulate. A change made
 * through one name therefore shows through its partner.
 */
package com.prirolio.new_base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prirolio.new_base.ui.widget.MarkerEditText;

/**
 * Binds an editor screen with two text inputs, three buttons, an image button, a switch, a status
 * text, a toolbar, two frames and two sections.
 */
public final class ActivityPhraseDetailBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull FrameLayout adViewContainer;

  public final @NonNull AppCompatButton btnDelete;

  public final @NonNull AppCompatButton btnSave;

  public final @NonNull AppCompatButton btnUpdate;

  public final @NonNull MarkerEditText edtNote;

  public final @NonNull AppCompatEditText edtShortcut;

  public final @NonNull FrameLayout frame2;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references at once. Visibility
   * set on one member alone can be overridden by the group.
   */
  public final @NonNull Group groupAutoPopulate;

  public final @NonNull AppCompatImageButton ivAddCategory;

  public final @NonNull LinearLayout layoutCreate;

  public final @NonNull LinearLayout lnUpdate;

  public final @NonNull SwitchMaterial swEnableAutoPopulate;

  public final @NonNull MaterialToolbar toolBar;

  public final @NonNull AppCompatTextView tvCategory;

  public final @NonNull MarkerEditText edtContent;

  public final @NonNull AppCompatTextView categoryView;

  public final @NonNull SwitchMaterial switchAutoPopulate;

  /**
   * The 21 arguments are matched by position, and several neighbours share a type: three
   * AppCompatButtons, two FrameLayouts, two LinearLayout sections and six AppCompatTextViews.
   * Swapping two of them still compiles but wires the wrong widget to a field.
   */
  public ActivityPhraseDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final AppCompatButton button1,
      @NonNull final AppCompatButton button2, @NonNull final AppCompatButton button3,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatEditText editInput,
      @NonNull final FrameLayout frame2, @NonNull final Group group,
      @NonNull final AppCompatImageButton imageButton, @NonNull final LinearLayout container,
      @NonNull final LinearLayout sectionOne,
      @NonNull final LinearLayout sectionTwo, @NonNull final AppCompatTextView textView,
      @NonNull final AppCompatTextView textView2, @NonNull final SwitchMaterial switchControl,
      @NonNull final MaterialToolbar toolbar, @NonNull final AppCompatTextView textView5,
      @NonNull final AppCompatTextView textView6, @NonNull final AppCompatTextView statusText,
      @NonNull final AppCompatTextView textView8) {
    this.rootView = rootView;
    this.adViewContainer = frame;
    this.btnDelete = button1;
    this.btnSave = button2;
    this.btnUpdate = button3;
    this.edtNote = markerInput;
    this.edtShortcut = editInput;
    this.frame2 = frame2;
    this.groupAutoPopulate = group;
    this.ivAddCategory = imageButton;
    this.layoutCreate = sectionOne;
    this.lnUpdate = sectionTwo;
    // switchControl is a SwitchMaterial, so its checked state is read and set through the usual
    // CompoundButton methods.
    this.swEnableAutoPopulate = switchControl;
    this.toolBar = toolbar;
    // tvCategory takes statusText, the twentieth argument, not the earlier textView or textView2.
    this.tvCategory = statusText;
    // edtContent is the same MarkerEditText as edtNote, so reading either one returns the same
    // text.
    this.edtContent = markerInput;
    this.categoryView = statusText;
    // switchAutoPopulate is the same widget as swEnableAutoPopulate, and a CompoundButton keeps
    // one checked-change listener, so setting one through either name replaces the other.
    this.switchAutoPopulate = switchControl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
