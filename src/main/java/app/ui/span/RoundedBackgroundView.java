/*
 * A plain View whose background is a white rounded rectangle with the given corner radius on all
 * four corners, shown at half opacity.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;

public final class RoundedBackgroundView extends View {
    public RoundedBackgroundView(Context context, float cornerRadius) {
        super(context);

        int backgroundColor = Color.argb(255, 255,255, 255);

        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values give uniform corners. The null arguments mean no inner cut-out.
        float[] roundVal = {cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius,cornerRadius};

        RoundRectShape roundRectShape = new RoundRectShape(roundVal, null, null);

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        shapeDrawable.getPaint().setColor(backgroundColor);
        shapeDrawable.setShape(roundRectShape);

        this.setBackground(shapeDrawable);
        this.setAlpha(0.5f);
    }
}
