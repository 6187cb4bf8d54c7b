/*
 * Paints a rounded background behind a range that wraps across lines, using three drawables. The
 * first line gets a segment from the range start to the line's trailing edge. Each full line in
 * between gets the middle drawable across its whole text width. The last line gets a segment from
 * its leading edge to the range end. The end drawable is chosen by which way the segment runs, so
 * right-to-left paragraphs swap left and right. All edges are widened by horizontalPadding, and
 * the vertical extents come from the base class helpers.
 */
package app.ui.span;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

public final class ThreeSegmentDrawableSpan extends BaseDrawableSpan {

    public final Drawable leftDrawable;
    public final Drawable midDrawable;
    public final Drawable rightDrawable;

    public ThreeSegmentDrawableSpan(int horizontalPadding, int verticalPadding, Drawable drawableLeft, Drawable drawableMid, Drawable drawableRight) {
        super(horizontalPadding, verticalPadding);

        Intrinsics.checkNotNullParameter(drawableLeft, "drawableLeft");
        Intrinsics.checkNotNullParameter(drawableMid, "drawableMid");
        Intrinsics.checkNotNullParameter(drawableRight, "drawableRight");

        this.leftDrawable = drawableLeft;
        this.midDrawable = drawableMid;
        this.rightDrawable = drawableRight;
    }

    @Override
    public void draw(Canvas canvas, Layout layout, int startLine, int endLine, int startX, int endX) {

        // segment starting line from startX to the end of the text of starting line
        int dir = layout.getParagraphDirection(startLine);
        // The trailing edge is the line's right edge plus padding for left-to-right text, or its
        // left edge minus padding for right-to-left text.
        int segmentStartingLineEndX = (int) (dir == Layout.DIR_RIGHT_TO_LEFT
            ? layout.getLineLeft(startLine) - horizontalPadding
            : layout.getLineRight(startLine) + horizontalPadding);

        int startingLineBottom = getLineBottomWithPadding(layout, startLine);
        int startingLineTop = getLineTopWithPadding(layout, startLine);

        Drawable segmentStartingLine;
        // In right-to-left text the start lies right of the trailing edge. For example, line left
        // 40, padding 8 and startX 300 give rightDrawable bounds from 32 to 300.
        if (startX > segmentStartingLineEndX) {
            rightDrawable.setBounds(segmentStartingLineEndX, startingLineTop, startX, startingLineBottom);
            segmentStartingLine = rightDrawable;
        } else {
            leftDrawable.setBounds(startX, startingLineTop, segmentStartingLineEndX, startingLineBottom);
            segmentStartingLine = leftDrawable;
        }

        // Each drawable is drawn right after its bounds are set, because leftDrawable and
        // rightDrawable are given new bounds again for the last line.
        segmentStartingLine.draw(canvas);

        // Render middle lines
        for (int i = startLine + 1; i < endLine; i++) {
            // The loop runs only when some line lies strictly between the start and end lines, so
            // a two-line range draws just the two end segments.
            int top = getLineTopWithPadding(layout, i);
            int bottom = getLineBottomWithPadding(layout, i);

            midDrawable.setBounds((int) layout.getLineLeft(i) - horizontalPadding, top, (int) layout.getLineRight(i) + horizontalPadding, bottom);
            midDrawable.draw(canvas);
        }

        // Last line
        int segmentEndingLineStartX = (int) (dir == Layout.DIR_RIGHT_TO_LEFT
            ? layout.getLineRight(endLine) + horizontalPadding
            : layout.getLineLeft(endLine) - horizontalPadding);

        int endLineBottom = getLineBottomWithPadding(layout, endLine);
        int endLineTop = getLineTopWithPadding(layout, endLine);

        Drawable segmentEndingLine;
        // The direction taken from startLine is reused for the last line. When the leading edge
        // lies right of endX, leftDrawable covers endX to that edge; otherwise rightDrawable
        // covers the edge to endX.
        if (segmentEndingLineStartX > endX) {
            leftDrawable.setBounds(endX, endLineTop, segmentEndingLineStartX, endLineBottom);
            segmentEndingLine = leftDrawable;
         } else {
            rightDrawable.setBounds(segmentEndingLineStartX, endLineTop, endX, endLineBottom);
            segmentEndingLine = rightDrawable;
        }

        segmentEndingLine.draw(canvas);
    }


}
