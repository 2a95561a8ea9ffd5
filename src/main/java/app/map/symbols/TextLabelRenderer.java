/*
 * Declares canvas drawing operations for map symbol labels: plain text, a text label beside an
 * icon bitmap, an icon drawn by resource id, and two-part title-and-distance labels, either with
 * an icon or as one text line. Each of these is placed by Alignment and, where given, padding. The
 * interface also obtains icon bitmaps by resource id and takes bitmaps back for recycling.
 */
package app.map.symbols;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import app.measure.TextSize;

public interface TextLabelRenderer {

        void drawText(String text, int color, TextSize textSize, Typeface typeface, Canvas canvas, Alignment alignment, float padding);

        void drawLabel(Bitmap icon, float textX, String text, TextSize textSize, Typeface typeface, Canvas canvas, Alignment verticalAlignment);

        void drawIcon(int resourceId, TextSize iconHeight, Typeface typeface, Canvas canvas, Alignment alignment, float padding);

        void drawDualLabel(Bitmap icon, float textX, String title, TextSize titleSize, Typeface titleFont, String distance, float distanceLeft, TextSize distanceSize, Typeface distanceFont, Canvas canvas, Alignment horizontalAlignment, float padding);

        void drawTextLine(String title, TextSize titleSize, Typeface titleFont, String distance, float distanceStart, TextSize distanceSize, Typeface distanceFont, Canvas canvas, Alignment alignment);

        Bitmap getIconBitmap(int resourceId);

        void recycleBitmap(Bitmap bitmap);
    }
