/*
 * Crops a bitmap to the box around its non-transparent pixels plus a 3dp margin, or masks a bitmap
 * into a disc on a transparent background; the two methods are independent and each returns a new
 * bitmap.
 */
package com.fenlerix.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.TypedValue;

import com.fenlerix.android.app.CoyoteApplication;

public final class BitmapUtils {

    public static Bitmap cropToContent(Bitmap original) {

        int width = original.getWidth();
        int height = original.getHeight();
        int left = width, top = height, right = -1, bottom = -1;

        int stride = width;
        int[] pixels = new int[width*height];
        // Pixels land row after row, so pixelIndex, counting up across each row, always matches
        // (x, y).
        original.getPixels(pixels, 0, stride, 0, 0, width, height);


        // 3dp converted to pixels for the screen density, e.g. 6px at density 2.
        float dilatation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                CoyoteApplication.getInstance().getResources().getDisplayMetrics());


        int pixelIndex = 0;
        for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++, pixelIndex++) {
                // Bits 24 to 31 are alpha, so any pixel not fully transparent widens the box.
                if (((pixels[pixelIndex] >> 24) & 0xFF) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x > right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                }
            }
        }

        // left and right keep their start values only when no pixel passed, leaving right below
        // left.
        if (right < left || bottom < top) {
            // pas d'image
            return null;
        }

        // add margin, including dilatation
        left -= dilatation; if (left<0) left = 0;
        // Compound assignment truncates the float result to int: right 30 with a margin of 4.5
        // becomes 34, then each side is clamped to the bitmap.
        right += dilatation; if (right>width-1) right = width-1;
        top -= dilatation; if (top<0) top = 0;
        bottom += dilatation; if (bottom>height-1) bottom = height-1;

        // Bounds are inclusive, hence the +1: a box from 14 to 36 is 23 pixels wide.
        return Bitmap.createBitmap(original, left, top, right-left+1, bottom-top+1);
    }

    public static Bitmap toCircle(Bitmap bitmap) {
        // must be a squared images

        Bitmap squaredBitmap = Bitmap.createScaledBitmap(
                bitmap, bitmap.getWidth(),
                bitmap.getHeight(), false);

        Bitmap output = Bitmap.createBitmap(squaredBitmap.getWidth(),
                squaredBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, squaredBitmap.getWidth(),
                squaredBitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawARGB(0, 0, 0, 0);

        canvas.drawCircle(((float) squaredBitmap.getWidth()) / 2f + 0.7f, ((float) squaredBitmap.getHeight()) / 2f + 0.7f,
                (((float) squaredBitmap.getWidth()) / 2f) + 0.1f,
                paint);

        // SRC_IN keeps the bitmap only where the disc was drawn; the rest stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(squaredBitmap, rect, rect, paint);
        return output;
    }
}
