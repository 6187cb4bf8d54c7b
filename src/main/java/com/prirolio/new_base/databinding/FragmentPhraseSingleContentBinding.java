/*
 * Builds the single-content fragment's binding. bind finds the content input and the title by ID
 * and passes both to the base binding. Both fields here point at that one input, so text set
 * through either name is the same text.
 */
package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.binding.EditRowBinding;

import com.prirolio.new_base.R;

import com.prirolio.new_base.ui.widget.MarkerEditText;

/**
 * EditRowBinding on fragment_phrase_single_content: the phrase content input, as edtContent for
 * the fragment and as editText for the content observer.
 */
public final class FragmentPhraseSingleContentBinding extends EditRowBinding {
  public final @NonNull MarkerEditText edtContent;

  public final @NonNull MarkerEditText editText;

  public FragmentPhraseSingleContentBinding(@NonNull final LinearLayout rootView,
      @NonNull final MarkerEditText markerInput, @NonNull final AppCompatTextView markerText) {
    super(rootView, markerInput, markerText);
    this.edtContent = markerInput;
    this.editText = markerInput;
  }

  @NonNull
  public static FragmentPhraseSingleContentBinding bind(@NonNull View rootView) {
    // Throws from find if edt_content or tv_title is missing, and fails the cast unless the root
    // is a LinearLayout.
    return new FragmentPhraseSingleContentBinding((LinearLayout) rootView, find(rootView, R.id.edt_content), find(rootView, R.id.tv_title));
  }
}
