/*
 * Turns dp-based layout values into pixels with the display density and draws popup text, numbers
 * and element rows onto canvases for the popup builders. Bitmaps come from createCanvasBitmap,
 * then the builders call drawNumber, drawLabel or drawElements on a Canvas over that bitmap.
 * Number text uses a bold font loaded from the app assets, except when the automotive view model
 * reports a connection, where the default bold font is used.
 */
package com.fenlerix.android.jump.controller.mapPopup;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.viewModels.AutomotiveViewModel;
import com.fenlerix.utils.StringUtils;

public class MapPoiPopupPainterHelper {

    private final float density;
    private final Resources resources;
    private final Typeface typeface;
    private final ThemeViewModel themeViewModel;
    private final AutomotiveViewModel automotiveViewModel;

    public MapPoiPopupPainterHelper(Context context, AutomotiveViewModel automotiveViewModel, ThemeViewModel themeViewModel) {
        AssetManager assets = context.getAssets();
        this.typeface = Typeface.create(Typeface.createFromAsset(assets, "fonts/l1.ttf"), Typeface.BOLD);

        this.themeViewModel = themeViewModel;
        this.resources = context.getResources();
        this.density = this.resources.getDisplayMetrics().density;
        this.automotiveViewModel = automotiveViewModel;
    }

    public final String getString(int id) {
        return this.resources.getString(id);
    }

    /**
     * Converts dp to pixels; with density 2, 36 dp becomes 72 px.
     */
    final float dpToPx(float value) { return value * this.density; }

    /**
     * The value's left edge is placed at label.x. Subtracting the negative ascent moves the
     * baseline below label.y, so label.y marks the text top. A non-empty unit is drawn 2 dp after
     * the value's measured width, in a smaller 12.5 dp size, on the same baseline.
     */
    final void drawLabel(Canvas canvas, PointF label, String value, String value2) {
        int px = Math.round(label.x * this.density);
        int py = Math.round(label.y * this.density);
        float size = 19.2f * this.density;

        Paint paint = new Paint();
        paint.setColor(this.themeViewModel.getPopupValueColor());
        paint.setTextSize(size);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        drawTextCentered(canvas, new Point(px,
                Math.round(py - paint.ascent())), false, value, paint);
        if (!StringUtils.isNullOrEmpty(value2)) {
            paint = new Paint(paint);
            paint.setTextSize(size);
            Rect bounds = new Rect();
            paint.getTextBounds(value, 0, value.length(), bounds);
            // The ascent is taken at the value's size so the unit shares the value's baseline
            // rather than its own.
            float ascent = paint.ascent();
            paint.setTextSize(12.5f * this.density);
            float px2 = 2f  * this.density;
            drawTextCentered(canvas, new Point(Math.round(px + bounds.width() + px2),
                    Math.round(py - ascent)), false, value2, paint);
        }
    }

    /**
     * When centered, x is moved left by half the text width plus the bounds' left bearing, so the
     * glyphs centre on coords.x; otherwise text starts at coords.x.
     */
    private static void drawTextCentered(Canvas canvas, Point coords, boolean centered, String text, Paint textPaint) {
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int x = coords.x;
        if (centered) {
            x -= bounds.width() / 2 + bounds.left;
        }
        canvas.drawText(text, x, Math.round(coords.y), textPaint);
    }

    /**
     * Despite its name, py is a vertical position in dp. The baseline is set at py plus half the
     * text height, so the digits centre vertically on py: with density 2, py 36 and a bounds
     * height of 40, the baseline is at 72 + 20 = 92 px.
     */
    final void drawNumber(Canvas canvas, float py, int number) {
        float size = 33.6f * this.density;
        float px2 = py * this.density;
        Paint paint = new Paint();

        paint.setColor(Color.BLACK);
        paint.setTextSize(size);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(automotiveViewModel.getConnected()? Typeface.DEFAULT_BOLD : typeface);

        // Numbers of 100 or more switch from 33.6 dp to 28 dp.
        if (number >= 100) {
            paint = new Paint(paint);
            paint.setTextSize(28f * this.density);
        }
        String text = String.valueOf(number);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        int x = canvas.getWidth() / 2;
        float round = bounds.height() / 2;
        drawTextCentered(canvas, new Point(x, Math.round(px2 + round)), true, text, paint);
    }

    /**
     * Measures every element first, then starts at half the unused width so the row is centred.
     * With a 336 px canvas and 200 px of content, drawing starts at x = 68 and advances by each
     * measured width; positions are rounded only when drawn. The array must hold at least seven
     * elements.
     */
    final void drawElements(Canvas canvas, DrawElement[] elements) {
        int availableWidthPx = canvas.getWidth();

        // measure
        float totalContentWidthPx = 0f;
        DrawElement.DpToPixelConverter dpToPxConverter = this::dpToPx;
        float[] elementWidths = new float[7];
        for (int i = 0; i < 7; i++) {
            totalContentWidthPx += elementWidths[i] = elements[i].measure(dpToPxConverter);
        }

        float currentX = (availableWidthPx - totalContentWidthPx) / 2.0f;
        float yOffset = 77f * density;
        int currentYOffset = Math.round(yOffset);

        // draw
        for (int i = 0; i < 7; i++) {
            elements[i].draw(canvas, Math.round(currentX), dpToPxConverter);
            currentX += elementWidths[i];
        }
    }

    public final Bitmap createCanvasBitmap(float width, float height) {
        // Sizes are truncated to whole pixels: 121.7 dp at density 2.625 gives 319 px.
        Bitmap bitmap = Bitmap.createBitmap((int) (width * this.density), (int) (height * this.density), Bitmap.Config.ARGB_8888);
        return bitmap;
    }
}
