package com.fenlerix.coyote.positioning.model;

/**
 * <p>This interface describes a road element.</p>
 */
public interface RoadElement {
    /**
     * Information about the element validity
     * @return true if the element is valid, false otherwise
     */
    boolean isValid();

    /**
     * Name which should be displayed to the user.
     * @return the name of this element
     */
    String getName();
}
