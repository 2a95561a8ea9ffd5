/*
 * Blank element that only takes horizontal room: it reports its dp width in pixels and draws
 * nothing.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;

/**
 * Space implementation for{@link DrawElement}
 */
class SpaceElement implements DrawElement {

    /**
     * Width in dp, converted again on every measure.
     */
    private float width;

    SpaceElement(float width) {
        this.width = width;
    }

    @Override
    public float measureWidth(DpToPixelConverter converter) {
        return converter.convertDpToPixel(width);
    }

    @Override
    public void draw(Canvas canvas, int x, int y, DrawElement.DpToPixelConverter converter) {
        // nothing to draw for space
    }
}
