/*
 * Paints rounded backgrounds behind the text ranges marked by Annotation spans whose value is
 * "rounded". For each range it finds the first and last line and widens the horizontal ends by the
 * corner radius. It then passes the box to one of two painters: a single-drawable span if the
 * range sits on one line, or a three-segment span if it wraps. Both painters are built lazily on
 * first use and reused on every later call.
 */
package app.ui.span;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Annotation;
import android.text.Layout;
import android.text.Spanned;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RoundedSpanRenderer {

    public final Lazy singleSpan;
    public final Lazy multiSpan;
    /**
     * The radius is also passed to both painters as their horizontal padding, so the widening here
     * matches the padding they add on wrapped lines.
     */
    public final int radius;

    public RoundedSpanRenderer(int cornerRadius, int verticalPadding, Drawable drawableSingle, Drawable drawableLeft, Drawable drawableMid, Drawable drawableRight) {
        this.radius = cornerRadius;

        singleSpan = LazyKt.lazy(new SingleSpanProvider(verticalPadding, drawableSingle));
        multiSpan = LazyKt.lazy(new MultiSpanProvider(verticalPadding, drawableLeft, drawableMid, drawableRight));
    }

    public final void drawRoundedSpans(Canvas c, Spanned spanned, Layout layout) {
        // Every Annotation across the whole text is fetched, and the loop keeps only those whose
        // value is "rounded".
        Annotation[] spans = spanned.getSpans(0, spanned.length(), Annotation.class);

        Intrinsics.checkNotNullExpressionValue(spans, "spans");
        for (Annotation span : spans) {
            if (!span.getValue().equals("rounded")) {
                continue;
            }
            int start = spanned.getSpanStart(span);
            int end = spanned.getSpanEnd(span);

            int startLine = layout.getLineForOffset(start);
            int endLine = layout.getLineForOffset(end);

            // add padding to measure text
            float startX = layout.getPrimaryHorizontal(start) + (layout.getParagraphDirection(startLine) * -1 * radius);
            // getParagraphDirection returns 1 for left-to-right and -1 for right-to-left. The
            // start therefore moves against the reading direction and the end moves with it. In
            // left-to-right text with radius 8, a range from x 100 to 200 becomes 92 to 208.
            float endX = layout.getPrimaryHorizontal(end) + (layout.getParagraphDirection(endLine) * radius);

            // The casts are needed because the Lazy fields are raw types.
            BaseDrawableSpan spanToDraw = startLine == endLine ? (BaseDrawableSpan) singleSpan.getValue() : (BaseDrawableSpan) multiSpan.getValue();

            // The float positions are truncated to whole pixels here.
            spanToDraw.draw(c, layout, startLine, endLine, (int) startX, (int) endX);
        }
    }

    /**
     * A zero-argument supplier for the one-line painter. It reads radius from the enclosing
     * renderer, which is why it is an inner class.
     */
    private final class SingleSpanProvider extends Lambda implements Function0 {
        private final int verticalPadding;
        private final Drawable drawableSingle;

        @Override
        public Object invoke() {
            return new SingleDrawableSpan(radius, verticalPadding, drawableSingle);
        }

        SingleSpanProvider(int verticalPadding, Drawable drawableSingle) {
            super(0);
            this.verticalPadding = verticalPadding;
            this.drawableSingle = drawableSingle;
        }
    }

    /**
     * A zero-argument supplier for the wrapped-range painter. Like SingleSpanProvider, it takes
     * radius from the enclosing renderer.
     */
    private final class MultiSpanProvider extends Lambda implements Function0 {
        private final int verticalPadding;
        private final Drawable drawableLeft;
        private final Drawable drawableMid;
        private final Drawable drawableRight;

        @Override
        public Object invoke() {
            return new ThreeSegmentDrawableSpan(radius, verticalPadding, drawableLeft, drawableMid, drawableRight);
        }

        MultiSpanProvider(int verticalPadding, Drawable drawableLeft, Drawable drawableMid, Drawable drawableRight) {
            super(0);
            this.verticalPadding = verticalPadding;
            this.drawableLeft = drawableLeft;
            this.drawableMid = drawableMid;
            this.drawableRight = drawableRight;
        }
    }
}
