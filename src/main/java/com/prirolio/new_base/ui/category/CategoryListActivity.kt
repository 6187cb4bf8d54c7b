/*
 * Shows a list of categories with an editable category name and a save button. The activity asks
 * the view model to show loading, launches loadCategories in the view model's scope, and pushes
 * the observed categories into a CategoryAdapter. Save clicks go to the view model, and the
 * activity itself observes the view model's finishEvent. Touches outside the focused name field
 * hide the soft keyboard before the touch is dispatched normally.
 */
package com.prirolio.new_base.ui.category

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.viewModelScope
import app.base.LanguageActivity
import com.prirolio.new_base.utils.CommonUtils
import category.CategoryAdapter
import category.CategoryListViewModel
import category.CategoryNameWatcher
import category.ContentItemInit
import com.prirolio.new_base.R
import com.prirolio.new_base.base.viewbinding.ActivityViewBindingProperty
import com.prirolio.new_base.databinding.ActivityCategoryListBinding
import decoration.ItemOffsetDecoration
import app.ext.ScreenHelper
import app.ui.filter.UiObserver
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryListActivity : LanguageActivity() {

    private val viewBindingDelegate =
        ActivityViewBindingProperty<CategoryListActivity, ActivityCategoryListBinding>(
            this,
            ActivityCategoryListBinding::inflate
        )
    val viewBinding: ActivityCategoryListBinding by viewBindingDelegate
    val viewModel: CategoryListViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(viewBinding.toolBar)
        // Navigation clicks finish the activity directly instead of going through
        // onOptionsItemSelected.
        viewBinding.toolBar.setNavigationOnClickListener { finish() }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        val adapter = CategoryAdapter()
        adapter.itemClickListener = ContentItemInit(this)
        val itemOffset = resources.getDimensionPixelOffset(R.dimen.category_item_edge_offset)
        // Only an edge offset is given here. The first argument, which the blacklist screen fills
        // with an item-offset dimension, is zero.
        viewBinding.rvCategory.addItemDecoration(
            ItemOffsetDecoration(
                0,
                itemOffset
            )
        )
        viewBinding.rvCategory.adapter = adapter
        // Loading is shown synchronously before the coroutine starts, so the indicator is already
        // up before loadCategories runs.
        viewModel.showLoading()
        viewModel.viewModelScope.launch {
            viewModel.loadCategories()
        }
        // The adapter is never given data directly, and its items arrive only through this
        // observer of categories.
        viewModel.categories.observe(this, UiObserver(adapter))
        viewBinding.btnSave.setOnClickListener { viewModel.onSaveButtonClick() }
        viewModel.finishEvent.observe(this, UiObserver(this))
        val editText = viewBinding.edtCategoryName
        editText.addTextChangedListener(CategoryNameWatcher(this))
        ScreenHelper.showErrors(this, viewModel.error)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When nothing has focus, the event is passed on untouched.
        val currentFocusedView = currentFocus ?: return super.dispatchTouchEvent(ev)
        val isTouchOnInputOrActionLayout = CommonUtils.isTouchInside(currentFocusedView, ev)
                || CommonUtils.isTouchInside(viewBinding.actionLayout, ev)
        // Hide the keyboard unless an input is focused and the touch stays on it or on the action bar
        if (currentFocusedView !is EditText || !isTouchOnInputOrActionLayout) {
            // For example, with the name field focused, a tap on the list falls outside both
            // areas, so the keyboard is hidden and the field loses focus. The event is still
            // dispatched below, so the list also receives the tap.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
            viewBinding.edtCategoryName.clearFocus()
        }

        return super.dispatchTouchEvent(ev)
    }

}
