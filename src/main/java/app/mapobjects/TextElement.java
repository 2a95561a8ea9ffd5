/*
 * Row element that draws one string in bold anti-aliased text, with its baseline 95.3
 * density-scaled units from the top. Its width is the measured ink width of the string.
 */
package app.mapobjects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

final class TextElement implements LayoutElement {
    private int color;
    private Paint paint;
    private String text;
    private float textSize;

    @Override
    public final void draw(Canvas canvas, int i, LayoutContext layoutContext) {
        // Needs an earlier call to measure, because the paint is created there. layoutRow measures
        // every element before drawing.
        canvas.drawText(this.text, (float) i, ((ScaledContext) layoutContext).scale(95.3f), this.paint);
    }

    @Override
    public final float measure(LayoutContext layoutContext) {
        // The paint is created lazily on first measure
        if (this.paint == null) {
            Paint paint = new Paint();
            paint.setColor(this.color);
            // Size and color are fixed when the paint is made, so later contexts do not change
            // them: 19.1 at density 2.0 gives 38.2 pixels.
            paint.setTextSize(((ScaledContext) layoutContext).scale(this.textSize));
            paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            this.paint = paint;
        }
        Rect rect = new Rect();
        Paint paint2 = this.paint;
        String str = this.text;
        paint2.getTextBounds(str, 0, str.length(), rect);
        // The width comes from the ink bounds, so side bearings are not counted.
        return (float) rect.width();
    }

    TextElement(String str, int i, float f) {
        this.text = str;
        this.color = i;
        this.textSize = f;
    }
}
