package com.fenlerix.library.common.model.overspeed;

/**
 * What the overspeed panel shows: its state and by how much the speed limit is exceeded.
 */
public class OverspeedDisplayModel {

    /**
     * UNKNOWN comes first; every state from OVERSPEED_TUTOR_ONLY on is an overspeed.
     */
    public enum OverspeedDisplayState {
        UNKNOWN,
        NONE,
        CLOSE,
        OVERSPEED_TUTOR_ONLY,
        OVERSPEED_TUTOR_FULL,
        OVERSPEED
    }

    private final OverspeedDisplayState state;
    private final int overspeed;

    /**
     * @param overspeed km/h above the speed limit
     */
    public OverspeedDisplayModel(OverspeedDisplayState state, int overspeed) {
        this.state = state;
        this.overspeed = overspeed;
    }

    public OverspeedDisplayState getState() {
        return state;
    }

    public int getOverspeed() {
        return overspeed;
    }
}
