package app.overlay2;

import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * An overlay is a showing an information over the map.
 *
 */
public interface OverlayHandle {

    /**
     * Update overlay bounds.
     *
     * @param bounds The new bounds of the overlay.
     */
    void updateBounds(@NonNull final Rect bounds);

    /**
     * Destroy overlay. You should not use the overlay after this call.
     */
    void destroy();
}
