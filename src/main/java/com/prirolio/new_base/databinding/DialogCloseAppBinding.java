package com.prirolio.new_base.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.prirolio.new_base.R;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout with left and right buttons and an inner frame. frame is a separate view
 * from rootView, which getRoot returns.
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
    // id names the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.btn_exit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }
      id = R.id.btn_stay;
      AppCompatButton btnStay = ViewBindings.findChildViewById(rootView, id);
      if (btnStay == null) {
        break missingId;
      }
      id = R.id.layout_content_ads;
      FrameLayout layoutContentAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentAds == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DialogCloseAppBinding((FrameLayout) rootView, btnExit, btnStay, layoutContentAds, tvTitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
