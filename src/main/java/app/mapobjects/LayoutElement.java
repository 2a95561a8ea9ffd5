/*
 * Row item contract: measure gives a width, and draw paints at a given x.
 */
package app.mapobjects;

import android.graphics.Canvas;

interface LayoutElement {

    interface LayoutContext {
    }

    void draw(Canvas canvas, int i, LayoutContext layoutContext);

    float measure(LayoutContext layoutContext);
}
