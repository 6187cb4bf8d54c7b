package com.prirolio.new_base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Annotation
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.graphics.withTranslation
import app.ui.span.RoundedSpanRenderer
import app.ui.span.SlashDashTransformationMethod
import attrs.Attrs
import com.prirolio.new_base.R

/**
 * MarkerEditText extends AppCompatEditText
 */
class MarkerEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs) {
    /**
     * lateinit because it is assigned inside apply on the typed array in init.
     */
    private lateinit var textRoundedBgHelper: RoundedSpanRenderer

    init {
        // Indexes 0–3 must resolve to drawables or getDrawableOrThrow throws; 4 and 5 are pixel
        // sizes defaulting to 0.
        context.obtainStyledAttributes(attrs, Attrs.TextViewMarker, 0, R.style.MarkerEditTextView)
            .apply {
                textRoundedBgHelper = RoundedSpanRenderer(
                    getDimensionPixelSize(4, 0),
                    getDimensionPixelSize(5, 0),
                    getDrawableOrThrow(0),
                    getDrawableOrThrow(1),
                    getDrawableOrThrow(2),
                    getDrawableOrThrow(3)
                )

                // The renderer gets only the extracted values, so the array can be recycled here.
                recycle()
            }

        transformationMethod = SlashDashTransformationMethod.getInstance()
    }

    /**
     * Keeps the selection out of Annotation span interiors by moving a caret or selection edge to
     * the span edges.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // A caret at the end of the text can never be inside a span interior, so it is accepted
        // unchanged.
        if (selStart == text?.length) {
            super.onSelectionChanged(selStart, selEnd)
            return
        }

        val spanned = text as? Spanned
        val selection =
            spanned?.getSpans(0, spanned.length, Annotation::class.java)?.mapNotNull { ann ->
                val start = spanned.getSpanStart(ann)
                val end = spanned.getSpanEnd(ann)
                // Interior positions only: for a span 3..7 the range is 4..6, so the boundaries
                // themselves are allowed.
                val range = (start + 1..<end)

                when {
                    // if we have a blank selection select
                    // the side closest to our cursor
                    selStart == selEnd && selStart in range && end - selEnd > selStart - start -> {
                        Pair(start, start)
                    }

                    selStart == selEnd && selStart in range -> {
                        Pair(end, end)
                    }
                    // else, if the selection lies inside
                    // the annotation select the whole annotation
                    selStart in range && selEnd in range -> {
                        Pair(start, end)
                    }
                    // else, if only the selection start is inside
                    // the annotation move it to the annotation's start
                    selStart in range -> {
                        Pair(start, selEnd)
                    }
                    // else, if only the selection end is inside
                    // the annotation move it to the annotation's end
                    selEnd in (start + 1..<end) -> {
                        Pair(selStart, end)
                    }
                    // the annotation doesn't apply
                    // this will filter in mapNotNull
                    else -> null
                }
            }?.takeIf {
                // If several spans need adjusting, only the first one found is used.
                it.isNotEmpty()
            }?.first()

        // if we found a modification set the selection to that
        // range, otherwise fall back to the default
        when (selection) {
            null -> {
                super.onSelectionChanged(selStart, selEnd)
            }
            else -> setSelection(selection.first, selection.second)
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Backgrounds are drawn before super.onDraw so the text paints over them; layout is null
        // before the first layout pass.
        if (text is Spanned && layout != null) {
            // Layout coordinates start inside the padding, so the canvas is shifted by it.
            val hOffset = totalPaddingLeft.toFloat()
            val vOffset = totalPaddingTop.toFloat()
            canvas.withTranslation(hOffset, vOffset) {
                textRoundedBgHelper.drawRoundedSpans(canvas, text as Spanned, layout)
            }
        }

        super.onDraw(canvas)
    }
}
