/*
 * Draws a bitmap whose width and top offset are stored in dp and converted to pixels each time the
 * element is measured or drawn.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Image implementation for {@link DrawElement}
 */
class ImageElement implements DrawElement {

    private Bitmap bitmap;
    private float width;
    private float top;

    ImageElement(Bitmap bitmap, float width, float top) {
        this.bitmap = bitmap;
        this.width = width;
        this.top = top;
    }

    @Override
    public float measureWidth(DpToPixelConverter converter) {
        return converter.convertDpToPixel(width);
    }

    @Override
    public void draw(Canvas canvas, int x, int y, DrawElement.DpToPixelConverter converter) {
        // The y argument is ignored; the vertical place comes only from top, rounded to whole
        // pixels.
        canvas.drawBitmap(bitmap,  x, Math.round(converter.convertDpToPixel(top)), null);
    }
}
