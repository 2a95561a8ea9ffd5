package com.fenlerix.coyote.maps.services.configuration;

public enum CopyrightLogoPosition {
    /**
     * Top left corner of the view.
     */
    TOP_LEFT,
    /**
     * Top center of the view.
     */
    TOP_CENTER,
    /**
     * Top right corner of the view.
     */
    TOP_RIGHT,
    /**
     * Bottom center of the view.
     */
    BOTTOM_CENTER,
    /**
     * Bottom left corner of the view.
     */
    BOTTOM_LEFT,
    /**
     * Bottom right corner of the view.
     */
    BOTTOM_RIGHT
}
