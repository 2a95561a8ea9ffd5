/*
 * Text element that builds its Paint on first measure from the stored color, style and dp size. It
 * then draws the text at a dp baseline.
 */
package com.fenlerix.coyote.maps.views.mappopup;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/**
 * Text implementation for {@link DrawElement}
 */
class TextElement implements DrawElement {

    private String text;
    private Paint paint;
    private int color;
    private int typefaceStyle;
    private float textSize;
    private float baseline;

    TextElement(String text, int color, int typefaceStyle, float textSize, float baseline) {
        this.text = text;
        this.color = color;
        this.typefaceStyle = typefaceStyle;
        this.textSize = textSize;
        this.baseline = baseline;
    }

    @Override
    public float measureWidth(DpToPixelConverter converter) {
        // The Paint is built only here, so measureWidth must run before draw, which uses it. Once
        // built it is kept, so a later converter gives the same text size.
        if (paint == null) {
            paint = new Paint();
            paint.setColor(color);
            paint.setTextSize(converter.convertDpToPixel(textSize));
            paint.setTypeface(Typeface.defaultFromStyle(typefaceStyle));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }

        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Width comes from the tight glyph bounds, not the advance, so blank space at either end
        // is not counted; a string of only spaces measures 0.
        return bounds.width();
    }

    @Override
    public void draw(Canvas canvas, int x, int y, DpToPixelConverter converter) {
        // x sets where the text starts; y is ignored and the vertical place is the dp baseline in
        // pixels.
        canvas.drawText(text, x, converter.convertDpToPixel(baseline), paint);
    }
}
