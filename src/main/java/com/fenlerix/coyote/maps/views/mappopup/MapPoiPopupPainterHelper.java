/*
 * Converts dp to pixels using the display density and draws popup text for the builders and
 * delegates in this package. Builders call createBitmap to get a canvas. They then call
 * drawSpeedValue for a large centered number, drawElements for a centered row of measured pieces,
 * or drawPopupText for a value with an optional smaller suffix. All positions come in as dp, and
 * the drawPopupText colour comes from the theme's getAlpha value.
 */
package com.fenlerix.coyote.maps.views.mappopup;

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

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.utils.StringUtils;

public class MapPoiPopupPainterHelper {

    private final MapThemeViewModel theme;
    private final Typeface boldTypeface;
    /**
     * Pixels per dp, read once at construction; at 2.0, 19.2 dp becomes 38.4 px.
     */
    private final float density;
    private final Resources resources;

    public MapPoiPopupPainterHelper(Context context, MapThemeViewModel theme){
        // Bold style applied on top of a font loaded from the app assets; in this class only
        // drawSpeedValue uses it.
        this.boldTypeface  = Typeface.create(Typeface.createFromAsset(context.getAssets(),"fonts/l1.ttf"), Typeface.BOLD);
        this.theme = theme;
        this.resources = context.getResources();
        density = resources.getDisplayMetrics().density;
    }

    float dpToPx(float dp){
        return dp * density;
    }

    /**
     * Sizes are truncated to whole pixels, so 168 by 121.7 dp at density 2 gives 336 by 243 px.
     * ARGB_8888 stores 4 bytes per pixel, including alpha.
     */
    public Bitmap createBitmap(float widthInDp, float heightInDp) {
        return Bitmap.createBitmap((int) (widthInDp * density), (int) (heightInDp * density), Bitmap.Config.ARGB_8888);
    }

    void drawSpeedValue(Canvas canvas, float centerYInDp, int value) {
        // The width is divided as an int before widening, so an odd width such as 303 gives 151.
        float centerX = canvas.getWidth() / 2;
        float centerY = dpToPx(centerYInDp);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dpToPx(33.6f));
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(boldTypeface);

        // Values of three or more digits use 28 dp text instead of 33.6 dp.
        if (value >= 100) {
            textPaint = new Paint(textPaint);
            textPaint.setTextSize(dpToPx(28));
        }

        final String text = String.valueOf(value);

        Rect representativeRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), representativeRect);
        // Adding half the text height to the baseline puts the glyphs' vertical middle near
        // centerY; a 40 px tall number gets its baseline 20 px below center.
        float verticalOffset = representativeRect.height() / 2.0f;

        // Passing true centers the text horizontally on centerX through followTextHalfWidth.
        drawText(canvas, new Point(Math.round(centerX), Math.round(centerY + verticalOffset)), true, text, textPaint);
    }

    /**
     * Works in two passes: the first measures every element to get the total width, and the second
     * draws them left to right from an offset that centers the whole row.
     */
    void drawElements(Canvas canvas, DrawElement[] elements, float centerYInDp) {
        int canvasWidth = canvas.getWidth();
        float[] elementWidth = new float[elements.length];
        final DrawElement.DpToPixelConverter dpToPixelConverter = new PainterDpToPixelConverter(this);
        float totalWidth = 0.0f;
        for (int i = 0; i < elements.length; ++i) {
            elementWidth[i] = elements[i].measureWidth(dpToPixelConverter);
            totalWidth += elementWidth[i];
        }
        // A 336 px canvas with 200 px of elements starts at 68 px. A row wider than the canvas
        // gets a negative start and is clipped on both sides.
        float startDrawing = (canvasWidth - totalWidth) / 2.0f;
        int centerY = Math.round(dpToPx(centerYInDp));
        for (int i = 0; i < elements.length; ++i) {
            // Each element gets the rounded running x and the shared center y. The running x is
            // kept as a float, so rounding is applied per element and does not accumulate.
            elements[i].draw(canvas, Math.round(startDrawing), centerY, dpToPixelConverter);
            startDrawing += elementWidth[i];
        }
    }

    /**
     * centerInDp marks the text's top-left rather than its center: x is used unshifted, and y is
     * moved down by the font ascent.
     */
    void drawPopupText(Canvas canvas, PointF centerInDp, String text, String suffix){
        int centerX = Math.round(dpToPx(centerInDp.x));
        int centerY= Math.round(dpToPx(centerInDp.y));

        float textSizeInPx = dpToPx(19.2f);
        Paint paint = new Paint();
        paint.setColor(theme.getAlpha());
        paint.setTextSize(textSizeInPx);
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // ascent() is negative, so subtracting it lowers the baseline below centerY by the ascent
        // height.
        drawText(canvas, new Point(centerX, Math.round(centerY - paint.ascent())), false, text, paint);

        if (!StringUtils.isNullOrEmpty(suffix)){
            Paint paintSuffix = new Paint(paint);
            paintSuffix.setTextSize(textSizeInPx);
            Rect bounds = new Rect();
            // The bounds of the main text at its own size give the x where the suffix starts.
            paintSuffix.getTextBounds(text, 0, text.length(), bounds);

            // The ascent is taken before the paint shrinks, so the suffix shares the main text's
            // baseline.
            float bottomValue = paintSuffix.ascent();
            paintSuffix.setTextSize(dpToPx(12.5f));

            // The suffix x is the main text's left edge plus its width plus a 2 dp gap.
            drawText(canvas, new Point(Math.round(centerX + bounds.width() + dpToPx(2)), Math.round(centerY - bottomValue)), false, suffix, paintSuffix);
        }
    }

    public String getString(int stringId){
        return resources.getString(stringId);
    }

    /**
     * Measures the text and shifts textCenter.x in place when centering is requested; both callers
     * pass a new Point, so the change stays local.
     */
    private void drawText(Canvas canvas, Point textCenter, boolean rightAligned, String text, Paint textPaint) {
        Rect representativeRect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), representativeRect);
        followTextHalfWidth(textCenter, rightAligned, representativeRect);
        canvas.drawText(text, textCenter.x, Math.round(textCenter.y), textPaint);
    }

    private void followTextHalfWidth(Point textCenter, boolean centered, Rect representativeRect) {
        if (centered) {
            // Subtracting half the width plus the left bearing makes the glyph box straddle x; a
            // width of 60 and left of 2 moves x back by 32.
            textCenter.x -= (representativeRect.width() / 2 + representativeRect.left);
        }
    }
}
