/*
 * Map overlay popup that carries a bitmap, a description, a position and typed content, with
 * adjustable opacity.
 */
package app.mappopup;

import android.graphics.Bitmap;

import app.overlay.MapOverlay;

import com.fenlerix.coyote.positioning.Position;

public interface MapPopup<T> extends MapOverlay {
    Bitmap getBitmap2();

    String getDescription();

    Position getPosition();

    T getContent();

    void setOpacity(float opacity);
}
