/*
 * A popup row piece that measures its width and draws at x, y, converting dp through a callback.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;

interface DrawElement {

    interface DpToPixelConverter {
        float convertDpToPixel(float dp);
    }

    void draw(Canvas canvas, int x, int y, DpToPixelConverter converter);
    float measureWidth(DpToPixelConverter converter);
}
