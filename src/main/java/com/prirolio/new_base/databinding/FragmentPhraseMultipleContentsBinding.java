/*
 * Builds the multi-content fragment's binding from its root. bind finds the add button, the
 * contents label and the list by ID and passes them to the base binding in constructor order.
 * ivAdd and rvContents name that same button and list.
 */
package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListRowBinding;

import com.prirolio.new_base.R;

/**
 * ListRowBinding on fragment_phrase_multiple_contents, with the field names its fragment reads:
 * the add button and the list of contents.
 */
public final class FragmentPhraseMultipleContentsBinding extends ListRowBinding {
  public final @NonNull AppCompatImageButton ivAdd;

  public final @NonNull RecyclerView rvContents;

  public FragmentPhraseMultipleContentsBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatImageButton button, @NonNull final AppCompatTextView markerText,
      @NonNull final RecyclerView list) {
    super(rootView, button, markerText, list);
    this.ivAdd = button;
    this.rvContents = list;
  }

  @NonNull
  public static FragmentPhraseMultipleContentsBinding bind(@NonNull View rootView) {
    // The label found under label_contents reaches only the base binding. A missing ID throws from
    // find, and a root that is not a LinearLayout fails the cast.
    return new FragmentPhraseMultipleContentsBinding((LinearLayout) rootView, find(rootView, R.id.iv_add), find(rootView, R.id.label_contents), find(rootView, R.id.rv_contents));
  }
}
