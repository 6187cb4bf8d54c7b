/*
 * Base class for painters that draw drawables behind lines of text. It holds the padding added
 * around the text. Its helpers give a line's top and bottom in layout pixels: they strip the line
 * spacing and the layout's outer padding, then widen the result by verticalPadding.
 */
package app.ui.span;

import android.graphics.Canvas;
import android.text.Layout;

public abstract class BaseDrawableSpan {

    public final int horizontalPadding;
    public final int verticalPadding;

    public BaseDrawableSpan(int horizontalPadding, int verticalPadding) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    /**
     * Implementations set drawable bounds from the given lines and x positions, then paint onto c.
     */
    public abstract void draw(Canvas c, Layout layout, int startLine, int endLine, int startX, int endX);

    public final int getLineBottomWithPadding(Layout layout, int line) {
        int lineBottom;
        lineBottom = layout.getLineBottom(line);

        boolean isLastBottomLine = line == layout.getLineCount() - 1;

        float extraSpacing = layout.getSpacingAdd();
        float spacingMultiplier = layout.getSpacingMultiplier();

        // Remove the line spacing added below every line except the last one
        if ((extraSpacing != 0f || spacingMultiplier != 1f) && !isLastBottomLine) {
            if (Float.compare(spacingMultiplier, 1f) == 0) {
                lineBottom -= extraSpacing;
            } else {
                float lineHeight = layout.getLineTop(line + 1) - layout.getLineTop(line);
                // With a multiplier, the added spacing is worked back out from the line height.
                // For example, height 60, add 0 and multiplier 1.5 give 60 - 60/1.5 = 20 pixels
                // removed from the bottom.
                extraSpacing = lineHeight - (lineHeight - extraSpacing) / spacingMultiplier;
                lineBottom -= extraSpacing;
            }
        }

        // The spacing branch above skips the last line. That line has the layout's bottom padding
        // removed here instead.
        if (line == layout.getLineCount() - 1) {
            lineBottom -= layout.getBottomPadding();
        }

        return lineBottom + verticalPadding;
    }

    public final int getLineTopWithPadding(Layout layout, int line) {
        int textLineTop = layout.getLineTop(line);

        // The layout's top padding applies only to the first line, so it is taken off only there.
        if (line == 0) {
            textLineTop -= layout.getTopPadding();
        }
        return textLineTop - verticalPadding;
    }
}
