/*
 * Row element that draws a fixed bitmap and reserves a constant width of 28.7 density-scaled
 * units, whatever the bitmap's own size.
 */
package app.mapobjects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

final class BitmapElement implements LayoutElement {
    private Bitmap bitmap;

    @Override
    public final void draw(Canvas canvas, int i, LayoutContext layoutContext) {
        // The top edge sits 75.5 scaled units down, and the cast requires a ScaledContext.
        canvas.drawBitmap(this.bitmap, (float) i, (float) Math.round(((ScaledContext) layoutContext).scale(75.5f)), null);
    }

    @Override
    public final float measure(LayoutContext layoutContext) {
        return ((ScaledContext) layoutContext).scale(28.7f);
    }

    BitmapElement(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
