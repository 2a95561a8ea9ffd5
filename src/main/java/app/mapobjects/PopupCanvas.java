/*
 * Drawing helper shared by the popup layouts and delegates. It turns density-independent sizes
 * into pixels using the display density, creates bitmaps, lays out rows of LayoutElement items,
 * and draws labels and counts in bold anti-aliased text. Layouts create the bitmap first, and then
 * delegates draw on its canvas through these helpers. Callers pass unscaled sizes and points, and
 * this class multiplies them by density.
 */
package app.mapobjects;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.guidance.icons.GuidanceIconSet;

public final class PopupCanvas {
    /**
     * Bold asset font, used only for counts.
     */
    private final Typeface boldTypeface;
    /**
     * Display density: at 2.0, 10 units become 20 pixels.
     */
    private final float density;
    private final GuidanceIconSet item;
    private final Resources resources;

    // When centered is set, the text is centered horizontally on the point
    private void drawTextAligned(Canvas canvas, Point point, boolean centered, String str, Paint paint) {
        // Text bounds measure the string's ink. For centering, x moves left by half the width and
        // by the bounds' left offset, so text 40 pixels wide with left 2, centered on x 100,
        // starts at 78.
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        int i = point.x;
        if (centered) {
            i -= rect.width() / 2;
            i -= rect.left;
        }
        float f = (float) i;
        // The y value is used as the text baseline.
        canvas.drawText(str, f, (float) Math.round((float) point.y), paint);
    }

    final float scale(float f) {
        return this.density * f;
    }

    public final Bitmap createBitmap(float f, float f2) {
        // Fractional pixel sizes are truncated: at density 1.5, 168 by 121.7 becomes 252 by 182.
        return Bitmap.createBitmap((int) (this.density * f), (int) (this.density * f2), Bitmap.Config.ARGB_8888);
    }

    final void layoutRow(Canvas canvas, LayoutElement[] elements) {
        int i;
        int width = canvas.getWidth();
        // All widths are measured before anything is drawn, which also lets TextElement create the
        // paint that its draw needs.
        float[] widths = new float[elements.length];
        ScaledContext scaledContext = new ScaledContext(this);
        float totalWidth = 0.0f;
        for (int i2 = 0; i2 < elements.length; i2++) {
            widths[i2] = elements[i2].measure(scaledContext);
            totalWidth += widths[i2];
        }
        // Elements are laid out horizontally, centered as a group
        float x = ((float) width - totalWidth) / 2.0f;
        Math.round(this.density * 77.0f);
        for (i = 0; i < elements.length; i++) {
            // Each x is rounded on its own while the running sum keeps its fractions, so rounding
            // errors do not build up along the row.
            elements[i].draw(canvas, Math.round(x), scaledContext);
            x += widths[i];
        }
    }

    final void drawLabel(Canvas canvas, PointF pointF, String value, String unit) {
        // The point is scaled to pixels and marks the top-left of the value text.
        int round = Math.round(pointF.x * this.density);
        int round2 = Math.round(pointF.y * this.density);
        float f = this.density * 19.2f;
        Paint paint = new Paint();
        paint.setColor(this.item.getIconOffset());
        paint.setTextSize(f);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Subtracting the negative ascent moves the baseline down, so the top of the text sits
        // near the point's y.
        drawTextAligned(canvas, new Point(round, Math.round(((float) round2) - paint.ascent())), false, value, paint);
        if (!android.text.TextUtils.isEmpty(unit)) {
            // Optional unit, drawn smaller right after the value
            Paint paint2 = new Paint(paint);
            paint2.setTextSize(f);
            Rect rect = new Rect();
            paint2.getTextBounds(value, 0, value.length(), rect);
            // The unit starts after the value's measured width plus a 2-unit gap. Ascent is read
            // at the value's larger size before shrinking, so both texts share one baseline.
            round += rect.width();
            f = paint2.ascent();
            paint2.setTextSize(this.density * 12.5f);
            drawTextAligned(canvas, new Point(Math.round(((float) round) + (this.density * 2.0f)), Math.round(((float) round2) - f)), false, unit, paint2);
        }
    }

    final void drawCount(Canvas canvas, float f, int i) {
        f *= this.density;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(this.density * 33.6f);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(this.boldTypeface);
        // Counts of 100 or more get the smaller size of 28 instead of 33.6.
        if (i >= 100) {
            paint = new Paint(paint);
            paint.setTextSize(this.density * 28.0f);
        }
        String text = String.valueOf(i);
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The baseline goes half the text height below the target, which centers the digits on it:
        // at density 2.0, 36 becomes 72, and text 48 pixels high gets a baseline at 96.
        f += ((float) rect.height()) / 2.0f;
        // Centered horizontally on the canvas.
        drawTextAligned(canvas, new Point(canvas.getWidth() / 2, Math.round(f)), true, text, paint);
    }

    public final String getString(int i) {
        return this.resources.getString(i);
    }

    public PopupCanvas(Context context, GuidanceIconSet guidanceIconSet) {
        // Typeface style 1 is bold.
        this.boldTypeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), "fonts/l1.ttf"), 1);
        this.item = guidanceIconSet;
        this.resources = context.getResources();
        this.density = this.resources.getDisplayMetrics().density;
    }
}
