package com.fenlerix.coyote.maps.services.utils;

import android.graphics.PointF;

import com.fenlerix.coyote.positioning.Position;

/**
 * Methods to convert a pixel coordinate to an actual coyote position.
 */
public interface MapPixelToPositionConverterService {
    /**
     * Converts a pixel coordinate to an actual position.
     * @param pixelCoordinate the coordinate in the displayed image
     * @return the actual position of the map object where the pixel point lied
     */
    Position convertToPosition(PointF pixelCoordinate);
}
