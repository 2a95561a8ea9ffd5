/*
 * Holds one road's scout figures as a fixed snapshot: road id, name and validity, scout counts and
 * qualities on the same and opposite way, the distance to the closest same-way scout, a reference
 * kilometre and a direction. Every field is final and set once by the constructor, and the class
 * has no setters, so the values never change after construction. The getters return the stored
 * values unchanged.
 */
package com.fenlerix.library.common.model.scouts;

public class ScoutRoadModel {
    private final int _direction;
    private final int _distanceWithClosestSameWayScout;
    private final boolean _isRoadValid;
    private final int _referenceKm;
    private final int _roadId;
    private final String _roadName;
    private final int _scoutQualityOnOppositeWay;
    private final int _scoutQualityOnSameWay;
    private final int _scoutsCount;
    private final int _scoutsCountOnOppositeWay;
    private final int _scoutsCountOnSameWay;
    public static final String NOROAD = "###";

    /**
     * The three not-available constants share the value -1, so a field holding -1 cannot show
     * which of them a caller meant; -1 also sits outside any non-negative count, quality or
     * distance.
     */
    public static final int SCOUT_COUNT_NOT_AVAILABLE = -1;
    public static final int SCOUT_QUALITY_NOT_AVAILABLE = -1;
    public static final int SCOUT_DISTANCE_NOT_AVAILABLE = -1;

    /**
     * Stores each argument as given, with no checks. The parameter order differs from the field
     * order, so callers must match positions: the total scout count is the ninth argument, not the
     * fourth.
     */
    public ScoutRoadModel(int roadId, String roadName, boolean isRoadValid, int scoutsCountOnSameWay, int scoutsCountOnOppositeWay, int distanceWithClosestSameWayScout,
                          int scoutQualityOnSameWay, int scoutQualityOnOppositeWay,
                          int scoutsCount, int referenceKm, int direction)
    {
        _roadId = roadId;
        _roadName = roadName;
        _isRoadValid = isRoadValid;
        _scoutsCountOnSameWay = scoutsCountOnSameWay;
        _scoutsCountOnOppositeWay = scoutsCountOnOppositeWay;
        _distanceWithClosestSameWayScout = distanceWithClosestSameWayScout;
        _scoutQualityOnSameWay = scoutQualityOnSameWay;
        _scoutQualityOnOppositeWay = scoutQualityOnOppositeWay;
        _scoutsCount = scoutsCount;
        _referenceKm = referenceKm;
        _direction = direction;
    }

    public int getDirection() { return _direction; }

    public int getDistanceWithClosestSameWayScout() { return _distanceWithClosestSameWayScout; }

    public int getReferenceKm() {
        return _referenceKm;
    }

    public int getRoadId() {
        return _roadId;
    }

    public String getRoadName() {
        return _roadName;
    }

    public int getScoutQualityOnOppositeWay() {
        return _scoutQualityOnOppositeWay;
    }

    public int getScoutQualityOnSameWay() {
        return _scoutQualityOnSameWay;
    }

    /**
     * The total is stored on its own and is not derived from the same-way and opposite-way counts,
     * so nothing here keeps the three counts consistent.
     */
    public int getScoutsCount() {
        return _scoutsCount;
    }

    public int getScoutsCountOnOppositeWay() { return  _scoutsCountOnOppositeWay; }

    public int getScoutsCountOnSameWay() { return  _scoutsCountOnSameWay; }

    public boolean isRoadValid() { return _isRoadValid; }
}
