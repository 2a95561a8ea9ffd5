/*
 * Shared singleton RoadElement meaning no valid road: isValid returns false and the name is "N/A".
 */
package com.fenlerix.coyote.positioning.model;

public class InvalidRoadElement implements RoadElement {

    public final static InvalidRoadElement INSTANCE = new InvalidRoadElement();

    private InvalidRoadElement(){ }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public String getName() {
        return "N/A";
    }

}
