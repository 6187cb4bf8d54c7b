package com.prirolio.new_base.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.prirolio.new_base.R;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.ui.widget.MarkerEditText;

/**
 * Binds a row with one MarkerEditText in a LinearLayout. Both are final and non-null, set once in
 * the constructor.
 */
public final class FragmentPhraseSingleContentBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull MarkerEditText edtContent;

  public final @NonNull MarkerEditText editText;


  public FragmentPhraseSingleContentBinding(@NonNull final LinearLayout rootView,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatTextView markerText) {
    this.rootView = rootView;
    this.edtContent = markerInput;
    this.editText = markerInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhraseSingleContentBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.edt_content;
      MarkerEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new FragmentPhraseSingleContentBinding((LinearLayout) rootView, edtContent, tvTitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
