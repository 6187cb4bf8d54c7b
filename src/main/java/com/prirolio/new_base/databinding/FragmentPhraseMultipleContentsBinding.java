package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prirolio.new_base.R;

/**
 * Binds fragment_phrase_multiple_contents: the add button and the list of contents.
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
    return new FragmentPhraseMultipleContentsBinding((LinearLayout) rootView, find(rootView, R.id.iv_add), find(rootView, R.id.label_contents), find(rootView, R.id.rv_contents));
  }
}
