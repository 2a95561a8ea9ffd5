/*
 * Bitmap helpers. One crops an image to the bounding box of its non-transparent pixels plus a 3 dp
 * margin and returns null when no pixel is visible. The other masks an image to a circle on a new
 * ARGB_8888 bitmap. Neither method draws into the input bitmap.
 */
package eu.rennorex.android.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.TypedValue;

import com.fenlerix.android.activity.ICoyoteNewApplication;

/**
 * Allow customization of the bitmap.
 */
public class BitmapUtils {

    /**
     * Removes the transparent border from the bitmap
     *
     * @param image the bitmap to be edited
     * @return edited bitmap
     */
    public static Bitmap trimTransparentBorder(Bitmap image) {
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int size = imageWidth * imageHeight;
        int[] pixels = new int[size];
        // Reads every pixel in row-major order into one array, so index k below advances in step
        // with the nested loops.
        image.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        // Start values begin past the far edges and end values at -1. The first visible pixel sets
        // all four, and each later one can only widen the box.
        int imgHeight = imageHeight,
                imgWidth = imageWidth,
                startX = imageWidth,
                startY = imageHeight,
                endX = -1,
                endY = -1;
        // The margin is 3 dp converted to pixels with the application's display metrics, for
        // example 9 px at density 3.
        float shrinkSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, ICoyoteNewApplication.getInstance().getResources().getDisplayMetrics());
        int k = 0;
        for (int y = 0; y < imgHeight; y++) {
            for (int x = 0; x < imgWidth; x++) {
                int currentPixel = pixels[k++];
                // Alpha is the top byte of the packed ARGB int. Any alpha above zero counts as
                // visible, even a nearly transparent pixel.
                int alpha = currentPixel >> 24 & 0xFF;
                if (alpha > 0) // if it is not a transparent pixel
                {
                    if (x < startX) {
                        startX = x;
                    }
                    if (x > endX) {
                        endX = x;
                    }
                    if (y < startY) {
                        startY = y;
                    }
                    if (y > endY) {
                        endY = y;
                    }
                }
            }
        }
        // If an end value is still below its start, no pixel had alpha above zero, which also
        // covers an image with no pixels at all.
        if (endX < startX || endY < startY) {
            return null; // no visible pixel
        }

        // The margin is added on each side and clamped to the image. For example, a box from x 10
        // to 50 in a 60 px wide image with a 9 px margin becomes 1 to 59.
        startX = (int) (startX - shrinkSize);
        startX = startX >= 0 ? startX : 0;
        endX = (int) (endX + shrinkSize);
        endX = endX <= imageWidth - 1 ? endX : imageWidth - 1;
        startY = (int) (startY - shrinkSize);
        startY = startY >= 0 ? startY : 0;
        endY = (int) (endY + shrinkSize);
        endY = endY <= imageHeight - 1 ? endY : imageHeight - 1;

        // One is added to width and height because both ends are inclusive pixel indices.
        return Bitmap.createBitmap(image, startX, startY, endX - startX + 1, endY - startY + 1);
    }

    /**
     * Creates the bitmap as a circle. It also handles the antialiasing effect.
     *
     * @param inputBitmap the bitmap to be edited
     * @return the bitmap as a circle
     */
    public static Bitmap toCircle(Bitmap inputBitmap) {
        // The input is scaled to its own width and height, so the dimensions stay the same.
        final Bitmap bitmap = Bitmap.createScaledBitmap(inputBitmap, inputBitmap.getWidth(), inputBitmap.getHeight(), false);
        final Bitmap output = Bitmap
                .createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas.drawARGB(0, 0, 0, 0);

        // The disc uses half the width as its radius, so a non-square image gets a circle fitted
        // to its width, with the centre shifted 0.7 px from the middle.
        canvas.drawCircle(bitmap.getWidth() / 2f + 0.7f,
                bitmap.getHeight() / 2f + 0.7f,
                bitmap.getWidth() / 2f + 0.1f, paint);

        // SRC_IN keeps the bitmap's pixels only where the disc was drawn, so everything outside
        // the circle stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
