package com.prirolio.new_base.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.prirolio.new_base.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a row with an image button and a nested RecyclerView. The list needs its own adapter and
 * layout manager before it shows items.
 */
public final class FragmentPhraseMultipleContentsBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull AppCompatImageButton ivAdd;

  public final @NonNull RecyclerView rvContents;

  public FragmentPhraseMultipleContentsBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton button, @NonNull final AppCompatTextView markerText,
      @NonNull final RecyclerView list) {
    this.rootView = rootView;
    this.ivAdd = button;
    this.rvContents = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhraseMultipleContentsBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageButton ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }
      id = R.id.label_contents;
      AppCompatTextView labelContents = ViewBindings.findChildViewById(rootView, id);
      if (labelContents == null) {
        break missingId;
      }
      id = R.id.rv_contents;
      RecyclerView rvContents = ViewBindings.findChildViewById(rootView, id);
      if (rvContents == null) {
        break missingId;
      }
      return new FragmentPhraseMultipleContentsBinding((LinearLayout) rootView, ivAdd, labelContents, rvContents);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
