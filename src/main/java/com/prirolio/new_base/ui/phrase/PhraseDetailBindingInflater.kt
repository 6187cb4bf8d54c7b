/*
 * Inflates activity_phrase_detail and builds ActivityPhraseDetailBinding from it, serving as the
 * factory that the activity's viewBinding property calls. Each required child is looked up by its
 * id under the root, and the first one not found stops the build with a NullPointerException that
 * names the missing resource. The found views are then passed to the binding constructor together
 * with the root, which is cast to LinearLayout.
 */
package com.prirolio.new_base.ui.phrase

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.prirolio.new_base.R
import com.prirolio.new_base.databinding.ActivityPhraseDetailBinding
import com.prirolio.new_base.ui.widget.MarkerEditText

/**
 * As a function object from LayoutInflater to binding, it can be passed wherever a plain inflate
 * function is expected, as the activity does with ActivityViewBindingProperty.
 */
internal object PhraseDetailBindingInflater : (LayoutInflater) -> ActivityPhraseDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityPhraseDetailBinding {
        // Inflated with no parent and without attaching, so placing the root in a window is left
        // to the caller.
        val root = inflater.inflate(R.layout.activity_phrase_detail, null, false)
        // Each lookup has the same shape: findChildViewById returns null when the id is not found
        // under the root, and missingView turns that into an exception, so every local below is
        // non-null.
        val adViewContainer: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.ad_view_container)
                ?: root.missingView(R.id.ad_view_container)
        val btnDelete: androidx.appcompat.widget.AppCompatButton =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatButton>(root, R.id.btnDelete)
                ?: root.missingView(R.id.btnDelete)
        val btnSave: androidx.appcompat.widget.AppCompatButton =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatButton>(root, R.id.btnSave)
                ?: root.missingView(R.id.btnSave)
        val btnUpdate: androidx.appcompat.widget.AppCompatButton =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatButton>(root, R.id.btnUpdate)
                ?: root.missingView(R.id.btnUpdate)
        // edtNote is a MarkerEditText, the view type that must have focus for the activity's
        // marker menu items to open their dialog.
        val edtNote: MarkerEditText =
            ViewBindings.findChildViewById<MarkerEditText>(root, R.id.edtNote)
                ?: root.missingView(R.id.edtNote)
        val edtShortcut: androidx.appcompat.widget.AppCompatEditText =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatEditText>(root, R.id.edtShortcut)
                ?: root.missingView(R.id.edtShortcut)
        val fragmentContainer: FrameLayout =
            ViewBindings.findChildViewById<FrameLayout>(root, R.id.fragment_container)
                ?: root.missingView(R.id.fragment_container)
        // A ConstraintLayout Group is found like any other view; the activity sets its visibility
        // to show or hide the auto-populate controls together.
        val groupAutoPopulate: Group =
            ViewBindings.findChildViewById<Group>(root, R.id.group_auto_populate)
                ?: root.missingView(R.id.group_auto_populate)
        val ivAddCategory: androidx.appcompat.widget.AppCompatImageButton =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatImageButton>(root, R.id.ivAddCategory)
                ?: root.missingView(R.id.ivAddCategory)
        val layoutCategory: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_category)
                ?: root.missingView(R.id.layout_category)
        val layoutCreate: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.layout_create)
                ?: root.missingView(R.id.layout_create)
        val lnUpdate: LinearLayout =
            ViewBindings.findChildViewById<LinearLayout>(root, R.id.lnUpdate)
                ?: root.missingView(R.id.lnUpdate)
        val mTvNoteTitle: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.mTvNoteTitle)
                ?: root.missingView(R.id.mTvNoteTitle)
        val mTvShortcutTitle: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.mTvShortcutTitle)
                ?: root.missingView(R.id.mTvShortcutTitle)
        val swEnableAutoPopulate: SwitchMaterial =
            ViewBindings.findChildViewById<SwitchMaterial>(root, R.id.swEnableAutoPopulate)
                ?: root.missingView(R.id.swEnableAutoPopulate)
        val toolBar: MaterialToolbar =
            ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.tool_bar)
                ?: root.missingView(R.id.tool_bar)
        val tvAutoPopulateDes: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.tvAutoPopulateDes)
                ?: root.missingView(R.id.tvAutoPopulateDes)
        val tvAutoPopulateLable: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.tvAutoPopulateLable)
                ?: root.missingView(R.id.tvAutoPopulateLable)
        val tvCategory: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.tvCategory)
                ?: root.missingView(R.id.tvCategory)
        val tvCategoryTitle: androidx.appcompat.widget.AppCompatTextView =
            ViewBindings.findChildViewById<androidx.appcompat.widget.AppCompatTextView>(root, R.id.tvCategoryTitle)
                ?: root.missingView(R.id.tvCategoryTitle)
        // Arguments are positional and must follow the binding constructor's parameter order; the
        // root cast fails with ClassCastException if the layout's top element is not a
        // LinearLayout.
        return ActivityPhraseDetailBinding(
            root as LinearLayout,
            adViewContainer,
            btnDelete,
            btnSave,
            btnUpdate,
            edtNote,
            edtShortcut,
            fragmentContainer,
            groupAutoPopulate,
            ivAddCategory,
            layoutCategory,
            layoutCreate,
            lnUpdate,
            mTvNoteTitle,
            mTvShortcutTitle,
            swEnableAutoPopulate,
            toolBar,
            tvAutoPopulateDes,
            tvAutoPopulateLable,
            tvCategory,
            tvCategoryTitle
        )
    }

    /**
     * Returns Nothing, so it can stand on the right of the Elvis operator and the compiler treats
     * each result as the non-null view type; getResourceName supplies the package-qualified
     * resource name for the message.
     */
    private inline fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

}
