/*
 * Turns a HERE maneuver icon into a bitmap from the theme resources, trimmed to its visible
 * content. getManeuverIcon works only once the UI resource manager is loaded. Roundabout icons go
 * to the inherited getRoundaboutIcon with a 1-based exit index and a left-hand flag. Other icons
 * are decoded from theme data keyed by icon value. Each bitmap then passes through cropBitmap,
 * which finds the opaque bounding box and pads it by 3 dp.
 */
package com.fenlerix.android.jump.service.here;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.routing.Maneuver;

import eu.rennorex.android.view.AndroidNavigationInstructionGenerator;

public class AndroidHereNavigationInstructionGenerator extends AndroidNavigationInstructionGenerator {

    /**
     * Returns the cropped maneuver icon from the theme resources, or null if it is not available.
     */
    public static Bitmap getManeuverIcon(Maneuver.Icon icon, int size) {
        Bitmap defaultBitmap = null;
        UIResourceManager manager =  ICoyoteNewApplication.getApplication().getUIResourceManager();
        if (manager.isLoaded()) {
            byte[] imageData;
            switch (icon) {
                case ROUNDABOUT_1:
                case ROUNDABOUT_2:
                case ROUNDABOUT_3:
                case ROUNDABOUT_4:
                case ROUNDABOUT_5:
                case ROUNDABOUT_6:
                case ROUNDABOUT_7:
                case ROUNDABOUT_8:
                case ROUNDABOUT_9:
                case ROUNDABOUT_10:
                case ROUNDABOUT_11:
                case ROUNDABOUT_12:
                    // The index assumes the twelve constants are declared consecutively:
                    // ROUNDABOUT_3 gives 2 + 1 = 3. The left-hand range below works the same way.
                    int index = icon.ordinal() - Maneuver.Icon.ROUNDABOUT_1.ordinal() + 1;
                    defaultBitmap = getRoundaboutIcon(size, index, false, manager);
                    return cropBitmap(defaultBitmap);
                case ROUNDABOUT_1_LH:
                case ROUNDABOUT_2_LH:
                case ROUNDABOUT_3_LH:
                case ROUNDABOUT_4_LH:
                case ROUNDABOUT_5_LH:
                case ROUNDABOUT_6_LH:
                case ROUNDABOUT_7_LH:
                case ROUNDABOUT_8_LH:
                case ROUNDABOUT_9_LH:
                case ROUNDABOUT_10_LH:
                case ROUNDABOUT_11_LH:
                case ROUNDABOUT_12_LH:
                    index = icon.ordinal() - Maneuver.Icon.ROUNDABOUT_1_LH.ordinal() + 1;
                    defaultBitmap = getRoundaboutIcon(size, index, true, manager);
                    return cropBitmap(defaultBitmap);
                default:
                    // The key pads the value to two digits, so value 5 reads
                    // GuidanceBarManeuverIcon05. Data that cannot be decoded yields null and falls
                    // through to the null return.
                    imageData = manager.getData(String.format("GuidanceBarManeuverIcon%02d", icon.value()));
                    defaultBitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                    if (defaultBitmap != null) {
                        return cropBitmap(defaultBitmap);
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Crops the bitmap to its non-transparent content plus a small border, or returns null if it has none.
     */
    private static Bitmap cropBitmap(Bitmap rawBitmap) {
        //get the pixel array
        int width = rawBitmap.getWidth();
        int height = rawBitmap.getHeight();
        int[] pixels = new int[width*height];
        rawBitmap.getPixels(pixels,0,width,0,0,width,height);

        // The bounds start inverted (left at width, right at -1, and the same for rows). An image
        // with no visible pixel therefore leaves right < left, and the method returns null.
        int left = width;
        int right = -1;
        int top = height;
        int bottom = -1;

        // Converts 3 dp to pixels for the current display density, giving 6.0 at a density of 2.
        float borderPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                ICoyoteNewApplication.getApplication().getResources().getDisplayMetrics());

        int pixelPosition = 0;
        for (int y = 0; y<height; y++) {
            for (int x = 0; x<width; x++) {
                // A pixel counts as content when its alpha byte, the top eight bits of the ARGB
                // int, is non-zero.
                if ((pixels[pixelPosition]>>24 & 0xFF) > 0) {
                    if (x < left) {
                        left = x;
                    }
                    if (x>right) {
                        right = x;
                    }
                    if (y < top) {
                        top = y;
                    }
                    if (y>bottom) {
                        bottom = y;
                    }
                }
                pixelPosition++;
            }
        }
        if (right >= left && bottom >= top) {
            // we have some content ....

            left = (int) (left - borderPixels);
            if (left < 0) {
                left = 0;
            }
            right = (int) (right + borderPixels);
            if (right > width-1) {
                right = width-1;
            }
            top = (int) (top - borderPixels);
            if (top < 0) {
                top = 0;
            }
            bottom = (int) (bottom + borderPixels);
            if (bottom > height-1) {
                bottom = height-1;
            }

            // Width and height are inclusive spans, hence the +1. In the example above the width
            // is 26 - 4 + 1 = 23.
            return Bitmap.createBitmap(rawBitmap, left, top, right-left+1, bottom-top+1);
        }
        return null;
    }

}
