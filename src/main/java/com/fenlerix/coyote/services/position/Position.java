/*
 * Serializable latitude/longitude pair, with a validity flag reported by isValid.
 */
package com.fenlerix.coyote.services.position;

import java.io.Serializable;

/**
 * Interface for position representation.
 */
public interface Position extends Serializable {
    double getLatitude();
    double getLongitude();

    boolean isValid();
}
