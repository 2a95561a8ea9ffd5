/*
 * A popup row item that reports its width in pixels and draws itself at a horizontal pixel offset.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import android.graphics.Canvas;

interface DrawElement {
    float measure(DrawElement.DpToPixelConverter converter);
    void draw(Canvas canvas, int xOffset, DrawElement.DpToPixelConverter converter);

    public interface DpToPixelConverter {

        float convert(float dp);

    }
}
