package com.prirolio.new_base.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.prirolio.new_base.R;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds a list with a progress bar and a toolbar inside one LinearLayout. The fields are final, so
 * a re-inflated layout needs a new binding.
 */
public final class ActivitySelectBlacklistBinding implements ViewBinding {
  public final @NonNull LinearLayout rootView;

  public final @NonNull ProgressBar progressBar;

  public final @NonNull RecyclerView rvBlacklist;

  public final @NonNull MaterialToolbar toolBar;

  public ActivitySelectBlacklistBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar progress, @NonNull final RecyclerView list,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progress;
    this.rvBlacklist = list;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBlacklistBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.rv_blacklist;
      RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlacklist == null) {
        break missingId;
      }
      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      return new ActivitySelectBlacklistBinding((LinearLayout) rootView, progressBar, rvBlacklist, toolBar);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
