package com.prirolio.new_base.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.prirolio.new_base.R;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds a search screen with an input field, a list, a button and a toolbar. container is an inner
 * ConstraintLayout, separate from rootView, which getRoot returns.
 */
public final class ActivityCategoryListBinding implements ViewBinding {
  public final @NonNull ConstraintLayout rootView;

  public final @NonNull ConstraintLayout actionLayout;

  public final @NonNull AppCompatButton btnSave;

  public final @NonNull AppCompatEditText edtCategoryName;

  public final @NonNull AppCompatEditText editSearch;


  public final @NonNull RecyclerView rvCategory;

  public final @NonNull MaterialToolbar toolBar;

  public ActivityCategoryListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final AppCompatButton button,
      @NonNull final AppCompatEditText searchInput, @NonNull final RecyclerView list,
      @NonNull final MaterialToolbar toolbar, @NonNull final TextView textInputLayout) {
    this.rootView = rootView;
    this.actionLayout = container;
    this.btnSave = button;
    this.edtCategoryName = searchInput;
    this.editSearch = searchInput;
    this.rvCategory = list;
    this.toolBar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // id names the view being looked up, so the exception names the first one missing.
    int id;
    missingId: {
      id = R.id.action_layout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.edt_category_name;
      AppCompatEditText edtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (edtCategoryName == null) {
        break missingId;
      }
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }
      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }
      return new ActivityCategoryListBinding((ConstraintLayout) rootView, actionLayout, btnSave, edtCategoryName, rvCategory, toolBar, tvLabel);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
