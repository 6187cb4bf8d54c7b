package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.R;

/**
 * Binds dialog_close_app: the exit and stay buttons and the frame that holds an ad.
 */
public final class DialogCloseAppBinding implements ViewBinding {
  public final @NonNull FrameLayout rootView;

  public final @NonNull AppCompatButton btnExit;

  public final @NonNull AppCompatButton btnStay;

  public final @NonNull FrameLayout layoutContentAds;

  public DialogCloseAppBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatButton leftButton, @NonNull final AppCompatButton rightButton,
      @NonNull final FrameLayout frame, @NonNull final AppCompatTextView textView) {
    this.rootView = rootView;
    this.btnExit = leftButton;
    this.btnStay = rightButton;
    this.layoutContentAds = frame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseAppBinding bind(@NonNull View rootView) {
    return new DialogCloseAppBinding((FrameLayout) rootView, find(rootView, R.id.btn_exit), find(rootView, R.id.btn_stay), find(rootView, R.id.layout_content_ads), find(rootView, R.id.tv_title));
  }
}
