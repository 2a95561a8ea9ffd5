package com.fenlerix.coyote.maps.services.utils;

/**
 * Animation modes to be used for the animation parameter of all map moves.
 */
public enum MapAnimation {

    /**
     * Animated move along a bow.
     */
    BOW,

    /**
     * Linear animated move.
     */
    LINEAR,

    /**
     * Move instantly without animation.
     */
    NONE
}
