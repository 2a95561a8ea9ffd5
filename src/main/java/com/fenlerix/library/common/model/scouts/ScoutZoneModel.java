/*
 * Holds scout counts to the left, right and front of a zone, plus a quality value and the zone
 * radius; all are final and fixed at construction.
 */
package com.fenlerix.library.common.model.scouts;

public class ScoutZoneModel {
    private final int _frontCount;
    private final int _leftCount;
    private final int _quality;
    private final int _rightCount;
    private final int _zoneRadius;

    /**
     * Package-private, so only code in the scouts package can build instances; the argument order
     * is left, right, front, quality, radius.
     */
    ScoutZoneModel(int leftCount, int rightCount, int frontCount, int quality, int zoneRadius) {
        _leftCount = leftCount;
        _rightCount = rightCount;
        _frontCount = frontCount;
        _quality = quality;
        _zoneRadius = zoneRadius;
    }

    public final int getFrontCount() {
        return _frontCount;
    }

    public final int getLeftCount() {
        return _leftCount;
    }

    public final int getQuality() {
        return _quality;
    }

    public final int getRightCount() {
        return _rightCount;
    }

    public final int getZoneRadius() {
        return _zoneRadius;
    }
}
