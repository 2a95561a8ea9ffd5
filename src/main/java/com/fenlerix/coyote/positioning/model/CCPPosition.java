package com.fenlerix.coyote.positioning.model;

/**
 * Gives access to the DynamicMapPosition this position matches.
 */
public interface CCPPosition {

    /**
     * @return the DynamicMapPosition matching with this CCPPosition
     */
    DynamicMapPosition getPosition();
}
