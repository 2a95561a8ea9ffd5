/*
 * Stores three road permissions in one int: each allowed kind sets its bit, the getters test those
 * bits, and the with methods build a new object rather than changing this one.
 */
package com.fenlerix.coyote.navigation;

/**
 * The kinds of road a computed route may use. They are kept as summed bits (see
 * RoadOptionsExtensions): 1 = toll roads, 16 = dirt roads, 256 = highways.
 */
public class RoadOptions {
    private static final int TOLL = 1;
    private static final int DIRT_ROAD = 16;
    private static final int HIGHWAY = 256;

    private final int flags;

    public RoadOptions(boolean dirtRoadAllowed, boolean highwayAllowed, boolean tollRoadAllowed) {
        // Example: dirt and toll roads allowed but no highways gives 16 | 1 = 17; all three
        // allowed give 273.
        this.flags = (tollRoadAllowed ? TOLL : 0) | (dirtRoadAllowed ? DIRT_ROAD : 0) | (highwayAllowed ? HIGHWAY : 0);
    }

    /**
     * Only bits 1, 16 and 256 can be set, so the value ranges from 0 to 273.
     */
    public int getFlags() {
        return flags;
    }

    public boolean isTollRoadAllowed() {
        return (flags & TOLL) != 0;
    }

    public boolean isDirtRoadAllowed() {
        return (flags & DIRT_ROAD) != 0;
    }

    public boolean isHighwayAllowed() {
        return (flags & HIGHWAY) != 0;
    }

    /**
     * Each with method rebuilds from the other two getters, so flags stays final and an instance
     * can be shared.
     */
    public RoadOptions withDirtRoadAllowed(boolean allowed) {
        return new RoadOptions(allowed, isHighwayAllowed(), isTollRoadAllowed());
    }

    public RoadOptions withHighwayAllowed(boolean allowed) {
        return new RoadOptions(isDirtRoadAllowed(), allowed, isTollRoadAllowed());
    }

    public RoadOptions withTollRoadAllowed(boolean allowed) {
        return new RoadOptions(isDirtRoadAllowed(), isHighwayAllowed(), allowed);
    }

    @Override
    public RoadOptions clone() {
        return new RoadOptions(isDirtRoadAllowed(), isHighwayAllowed(), isTollRoadAllowed());
    }
}
