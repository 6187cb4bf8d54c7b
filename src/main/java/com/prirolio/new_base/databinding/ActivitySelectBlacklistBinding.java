/*
 * Builds the blacklist screen's binding. inflate creates the layout with no parent and hands its
 * root to bind. bind finds the progress bar, the list and the toolbar by ID and passes them both
 * to the base binding and to the fields here.
 */
package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressRecyclerBinding;

import com.prirolio.new_base.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * ProgressRecyclerBinding on activity_select_blacklist, with the field names its callers read:
 * the list of apps to block, its progress bar and the toolbar.
 */
public final class ActivitySelectBlacklistBinding extends ProgressRecyclerBinding {
  public final @NonNull ProgressBar progressBar;

  public final @NonNull RecyclerView rvBlacklist;

  public final @NonNull MaterialToolbar toolBar;

  public ActivitySelectBlacklistBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar progress, @NonNull final RecyclerView list,
      @NonNull final MaterialToolbar toolbar) {
    // super gets the views in the same order as this constructor, so the base fields and the
    // fields here name the same widgets.
    super(rootView, progress, list, toolbar);
    this.progressBar = progress;
    this.rvBlacklist = list;
    this.toolBar = toolbar;
  }

  @NonNull
  public static ActivitySelectBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_select_blacklist, null, false));
  }

  @NonNull
  public static ActivitySelectBlacklistBinding bind(@NonNull View rootView) {
    // find throws with the resource name if an ID is missing, and the cast throws unless the
    // layout root is a LinearLayout.
    return new ActivitySelectBlacklistBinding((LinearLayout) rootView, find(rootView, R.id.progress_bar), find(rootView, R.id.rv_blacklist), find(rootView, R.id.tool_bar));
  }
}
