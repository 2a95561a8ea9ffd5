package com.fenlerix.coyote.maps.services.marker;

import android.graphics.drawable.Drawable;

import com.fenlerix.coyote.positioning.Position;

/**
 * Shows one marker per call from a position and a drawable. hideAll only hides markers, while
 * destroy removes them all.
 */
public interface MapMarkerDisplayer {
    /**
     * Hide all markers
     */
    void hideAll();

    /**
     * Display the marker at position with drawable as image.
     * @param position the position of the marker.
     * @param drawable the image of the marker.
     */
    void displayMarker(Position position, Drawable drawable);

    /**
     * Destroy all markers.
     */
    void destroy();
}
