/*
 * Builds the category-list screen's binding. inflate creates the view tree with no parent and
 * hands its root to bind. bind looks up each child by ID and passes the views to the constructor,
 * which gives them both to the base binding and to the fields here.
 */
package com.prirolio.new_base.databinding;

import static com.prirolio.new_base.databinding.RequiredViews.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SearchListBinding;

import com.prirolio.new_base.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * SearchListBinding on activity_category_list, with the field names its callers read: the
 * new-category input with its save button in actionLayout, the category list and the toolbar.
 * editSearch is edtCategoryName under the name the list observer reads.
 */
public final class ActivityCategoryListBinding extends SearchListBinding {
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
    // super gets the views in this constructor's order; the TextView found under tv_label reaches
    // only the base binding.
    super(rootView, container, button, searchInput, list, toolbar, textInputLayout);
    this.actionLayout = container;
    this.btnSave = button;
    this.edtCategoryName = searchInput;
    // editSearch and edtCategoryName are the same widget, so text or listeners set through one
    // name show through the other.
    this.editSearch = searchInput;
    this.rvCategory = list;
    this.toolBar = toolbar;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and the caller
    // has to place it.
    return bind(inflater.inflate(R.layout.activity_category_list, null, false));
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // find throws with the resource name if any of the six IDs is missing, and the cast throws
    // unless the layout's root is a ConstraintLayout.
    return new ActivityCategoryListBinding((ConstraintLayout) rootView, find(rootView, R.id.action_layout), find(rootView, R.id.btn_save), find(rootView, R.id.edt_category_name), find(rootView, R.id.rv_category), find(rootView, R.id.tool_bar), find(rootView, R.id.tv_label));
  }
}
