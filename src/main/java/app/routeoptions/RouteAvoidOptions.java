/*
 * Holds immutable allow flags for dirt roads, highways and toll roads; the with methods return
 * modified copies, and getFlags packs the flags into one bit mask.
 */
package app.routeoptions;

/**
 * The route avoiding options.
 */
public final class RouteAvoidOptions {

    private final boolean allowDirtRoad;
    private final boolean allowHighway;
    private final boolean allowToll;

    public RouteAvoidOptions(boolean allowDirtRoad, boolean allowHighway, boolean allowToll) {
        this.allowDirtRoad = allowDirtRoad;
        this.allowHighway = allowHighway;
        this.allowToll = allowToll;
    }

    /**
     * Each allowed kind sets its own bit: toll 0x01, dirt road 0x10, highway 0x0100. For example,
     * toll and highway allowed gives 0x0101, which is 257, and nothing allowed gives 0.
     */
    protected int getFlags() {
        int flag = 0;
        if (allowToll) flag |= 0x01;
        if (allowDirtRoad) flag |= 0x10;
        if (allowHighway) flag |= 0x0100;
        return flag;
    }

    @Override
    public String toString() {
        return "Dirt road allowed : " + allowDirtRoad + ", highway allowed : " + allowHighway + ", toll road allowed : " + allowToll;
    }

    /**
     * @return true if the dirt road are allowed
     */
    public boolean isDirtRoadAllowed() {
        return allowDirtRoad;
    }

    /**
     * @return true if the highway are allowed
     */
    public boolean isHighwayAllowed() {
        return allowHighway;
    }

    /**
     * @return true if the toll are allowed
     */
    public boolean isTollRoadAllowed() {
        return allowToll;
    }

    /**
     * Builds a new instance with the same flags instead of calling Object.clone, so it never
     * throws.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return new RouteAvoidOptions(allowDirtRoad, allowHighway, allowToll);
    }

    /**
     * The parameter shadows the field, so the copy takes the argument for this flag and the
     * current values for the other two; renaming the parameter would silently copy the field
     * instead.
     */
    public RouteAvoidOptions withDirtRoadAllowed(boolean allowDirtRoad) {
        return new RouteAvoidOptions(allowDirtRoad, allowHighway, allowToll);
    }

    /**
     * Same shadowing as withDirtRoadAllowed, applied to the highway flag.
     */
    public RouteAvoidOptions withHighwayAllowed(boolean allowHighway) {
        return new RouteAvoidOptions(allowDirtRoad, allowHighway, allowToll);
    }

    /**
     * Same shadowing as withDirtRoadAllowed, applied to the toll flag.
     */
    public RouteAvoidOptions withTollRoadAllowed(boolean allowToll) {
        return new RouteAvoidOptions(allowDirtRoad, allowHighway, allowToll);
    }
}
