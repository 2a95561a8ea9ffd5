/*
 * Wraps a HERE RoadElement behind the app's RoadElement interface, turning any exception from the
 * wrapped object into a fixed fallback value instead of letting it escape to the caller.
 */
package com.fenlerix.coyote.maps.here.model;

import com.fenlerix.coyote.positioning.model.RoadElement;

import java.util.EnumSet;

public class HereRoadElement implements RoadElement {

    private com.here.android.mpa.common.RoadElement roadElement;

    public HereRoadElement( com.here.android.mpa.common.RoadElement roadElement) {
        this.roadElement = roadElement;
    }

    @Override
    public String getName() {
        // Returns the identifier's string form, or "N/A" when reading the identifier or converting
        // it throws.
        String name = "N/A";
        try {
            name = roadElement.getIdentifier().toString();
        }
        catch(Exception ex) {
        }
        return name;
    }

    @Override
    public boolean isValid() {
        // True only when the attribute set includes TUNNEL; a failure while reading attributes
        // leaves false.
        boolean isValid = false;

        try {
            EnumSet<com.here.android.mpa.common.RoadElement.Attribute> attributeList = roadElement.getAttributes();
            isValid = attributeList.contains(com.here.android.mpa.common.RoadElement.Attribute.TUNNEL);
        }
        catch(Exception ex) {
            new StringBuilder().append("Exception while accessing getAttributes() : ").append(ex);
        }

        return isValid;
    }

    public float getSpeedLimit() {
        // -1 marks a limit that could not be read because the call threw.
        float speedLimit = -1;
        try {
            speedLimit = roadElement.getSpeedLimit();
        }
        catch(Exception ex) {
            new StringBuilder().append("Exception while accessing getSpeedLimit() : ").append(ex);
        }

        return speedLimit;
    }
}
