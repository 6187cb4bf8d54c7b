/*
 * A text view that draws rounded backgrounds behind spans before its normal text and displays text
 * through SlashDashTransformationMethod.
 */
package com.prirolio.new_base.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getDrawableOrThrow
import androidx.core.graphics.withTranslation
import app.ui.span.RoundedSpanRenderer
import app.ui.span.SlashDashTransformationMethod
import attrs.Attrs
import com.prirolio.new_base.R

class MarkerTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {
    /**
     * Reads dimensions at indices 4 and 5, defaulting to 0, and four required drawables at 0–3,
     * falling back to R.style.MarkerTextView. A missing drawable throws.
     */
    private val textRoundedBgHelper: RoundedSpanRenderer =
        context.obtainStyledAttributes(attrs, Attrs.TextViewMarker, 0, R.style.MarkerTextView)
            .run {
                RoundedSpanRenderer(
                    getDimensionPixelSize(4, 0),
                    getDimensionPixelSize(5, 0),
                    getDrawableOrThrow(0),
                    getDrawableOrThrow(1),
                    getDrawableOrThrow(2),
                    getDrawableOrThrow(3)
                ).also {
                    recycle()
                }
            }

    init {
        transformationMethod = SlashDashTransformationMethod.getInstance()
    }

    override fun onDraw(canvas: Canvas) {
        // The canvas is shifted by total padding so span backgrounds line up with the laid-out
        // text.
        if (text is Spanned && layout != null) {
            val hOffset = totalPaddingLeft.toFloat()
            val vOffset = totalPaddingTop.toFloat()
            canvas.withTranslation(hOffset, vOffset) {
                textRoundedBgHelper.drawRoundedSpans(canvas, text as Spanned, layout)
            }
        }

        // Called after the backgrounds so the text draws on top of them.
        super.onDraw(canvas)
    }
}
