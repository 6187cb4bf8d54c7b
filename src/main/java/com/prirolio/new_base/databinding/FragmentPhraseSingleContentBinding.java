package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.R;

import com.prirolio.new_base.ui.widget.MarkerEditText;

/**
 * Binds fragment_phrase_single_content: the phrase content input. editText is edtContent under
 * the name the content observer reads.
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
    return new FragmentPhraseSingleContentBinding((LinearLayout) rootView, find(rootView, R.id.edt_content), find(rootView, R.id.tv_title));
  }
}
