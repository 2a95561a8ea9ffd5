package com.fenlerix.coyote.maps.services.utils;

/**
 * Selects how the map view follows position updates; NONE leaves the map where it is.
 */
public enum MapUpdateMode {
    /** No map updates */
    NONE,
    /** Map follows the position */
    POSITION,
    /** Map follows the position with animation */
    POSITION_ANIMATION,
    /** Road view */
    ROADVIEW,
    /** Road view without zoom changes */
    ROADVIEW_NOZOOM
}
