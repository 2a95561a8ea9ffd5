package app.positioning.model;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * This component present a wrapper around the data model of a DynamicMapPosition.
 */
public final class DynamicPositionHolder {

    private final DynamicMapPosition position;

    /**
     * Stores the position as given with no null check, so getPosition may return null.
     */
    public DynamicPositionHolder(DynamicMapPosition position) {
        this.position = position;

    }

    public final DynamicMapPosition getPosition() {
        return position;
    }
}
