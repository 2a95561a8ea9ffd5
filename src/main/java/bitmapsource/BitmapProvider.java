/*
 * Produces a bitmap image for a given maneuver.
 */
package bitmapsource;

import android.graphics.Bitmap;

import app.positioning.model.ManeuverWrapper;

public interface BitmapProvider {
    Bitmap createBitmap(ManeuverWrapper maneuverWrapper);
}
