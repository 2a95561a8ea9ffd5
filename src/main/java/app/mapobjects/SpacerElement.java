/*
 * Invisible row element that only adds a fixed gap of 3 density-scaled units between its
 * neighbors.
 */
package app.mapobjects;

import android.graphics.Canvas;

final class SpacerElement implements LayoutElement {
    @Override
    public final void draw(Canvas canvas, int i, LayoutContext layoutContext) {
    }

    @Override
    public final float measure(LayoutContext layoutContext) {
        return ((ScaledContext) layoutContext).scale(3.0f);
    }
}
