/*
 * Placeholder accessor that always returns the same invalid road element, named "N/A", and ignores
 * the listener. DefaultPositioningService uses it until a real accessor is set.
 */
package com.fenlerix.coyote.positioning;

import com.fenlerix.coyote.positioning.model.RoadElement;

public class DummyRoadElementAccessor implements RoadElementAccessor {

    private RoadElement unknownRoadElement;

    public DummyRoadElementAccessor() {
        unknownRoadElement = new RoadElement() {
            @Override
            public String getName() {
                return "N/A";
            }

            @Override
            public boolean isValid() {
                return false;
            }
        };
    }

    @Override
    public RoadElement getRoadElement() {
        return unknownRoadElement;
    }

    @Override
    public void setRoadElementListener(CurrentRoadElementListener currentRoadElementListener) {

    }
}
