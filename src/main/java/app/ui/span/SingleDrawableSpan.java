/*
 * Paints one drawable behind a range that sits on a single line. The drawable spans the two x
 * positions horizontally and the line's padded top and bottom vertically.
 */
package app.ui.span;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public final class SingleDrawableSpan extends BaseDrawableSpan {

    public final Drawable drawable;

    public SingleDrawableSpan(int horizontalPadding, int verticalPadding, Drawable drawable) {
        super(horizontalPadding, verticalPadding);

        Intrinsics.checkNotNullParameter(drawable, "drawable");

        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int startX, int endX) {
        // Only startLine is read, because the renderer picks this painter only when the start and
        // end lines match.
        int top = getLineTopWithPadding(layout, startLine);
        int bottom = getLineBottomWithPadding(layout, startLine);

        // Taking min and max gives the same box for right-to-left text, where startX can lie to
        // the right of endX.
        int left = Math.min(startX, endX);
        int right = Math.max(startX, endX);

        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }


}
