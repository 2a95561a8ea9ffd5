package com.fenlerix.coyote.positioning;

import java.io.Serializable;

public interface Position extends Serializable {

    /**
     * @return the latitude in degrees.
     */
    double getLatitude();

    /**
     * @return the longitude in degrees.
     */
    double getLongitude();

    /**
     * @return true if the current position is valid.
     */
    boolean isValid();
}
