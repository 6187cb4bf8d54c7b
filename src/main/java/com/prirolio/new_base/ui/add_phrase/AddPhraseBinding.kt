/*
 * Looks up the add-phrase screen's ad frame, update section and three buttons once, when the
 * binding is built, so each later read is a plain field access.
 */
package com.prirolio.new_base.ui.add_phrase

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding
import com.prirolio.new_base.R

/** The views of activity_add_phrase that AddPhraseActivity reads through its binding. */
class AddPhraseBinding(private val root: LinearLayout) : ViewBinding {
    val adViewContainer: FrameLayout = root.findViewById(R.id.adViewContainer)
    val lnUpdate: LinearLayout = root.findViewById(R.id.lnUpdate)
    val btnSave: AppCompatButton = root.findViewById(R.id.btnSave)
    val btnUpdate: AppCompatButton = root.findViewById(R.id.btnUpdate)
    val btnDelete: AppCompatButton = root.findViewById(R.id.btnDelete)

    override fun getRoot(): View = root

    companion object {
        /**
         * The layout root must be a LinearLayout, or the cast throws. With a null parent, the root
         * comes back unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            AddPhraseBinding(inflater.inflate(R.layout.activity_add_phrase, null, false) as LinearLayout)
    }
}
