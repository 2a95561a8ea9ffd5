package com.fenlerix.coyote.services.position;

import com.fenlerix.coyote.positioning.Position;

/**
 * Shared "no position" value. Both coordinates are 0.0, a real point on the map, so check isValid
 * rather than the coordinates.
 */
public final class InvalidPosition implements Position {

    public static final InvalidPosition INSTANCE = new InvalidPosition();

    private InvalidPosition() {
    }

    @Override
    public double getLatitude() {
        return 0.0;
    }

    @Override
    public double getLongitude() {
        return 0.0;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String toString() {
        return "InvalidPosition";
    }
}
