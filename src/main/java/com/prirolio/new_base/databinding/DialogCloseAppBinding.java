/*
 * Builds the close-app dialog's binding from a root the caller has inflated. bind finds the two
 * buttons, the content frame and the title by ID and passes them to the base binding in that
 * order, and also to the fields here.
 */
package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.FrameWithButtonsBinding;

import com.prirolio.new_base.R;

/**
 * FrameWithButtonsBinding on dialog_close_app, with the field names its dialog reads: the exit
 * and stay buttons and the frame that holds an ad.
 */
public final class DialogCloseAppBinding extends FrameWithButtonsBinding {
  public final @NonNull AppCompatButton btnExit;

  public final @NonNull AppCompatButton btnStay;

  public final @NonNull FrameLayout layoutContentAds;

  public DialogCloseAppBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton leftButton, @NonNull final AppCompatButton rightButton,
      @NonNull final FrameLayout frame, @NonNull final AppCompatTextView textView) {
    // The title text reaches only the base binding; btnExit takes the first button and btnStay the
    // second, by position.
    super(rootView, leftButton, rightButton, frame, textView);
    this.btnExit = leftButton;
    this.btnStay = rightButton;
    this.layoutContentAds = frame;
  }

  @NonNull
  public static DialogCloseAppBinding bind(@NonNull View rootView) {
    return new DialogCloseAppBinding((FrameLayout) rootView, find(rootView, R.id.btn_exit), find(rootView, R.id.btn_stay), find(rootView, R.id.layout_content_ads), find(rootView, R.id.tv_title));
  }
}
