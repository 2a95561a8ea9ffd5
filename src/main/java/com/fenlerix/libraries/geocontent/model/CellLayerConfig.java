/*
 * Immutable settings for a cell layer: fetch radius and zoom level, the distance and time that
 * trigger a fetch, and limits on cell count.
 */
package com.fenlerix.libraries.geocontent.model;

import com.fenlerix.libraries.common.Distance;
import com.fenlerix.libraries.common.Duration;

/*
 * The configuration object for a cell layer
 */
public class CellLayerConfig {

    private final double _fetchRadius;
    private final int _fetchZoomLevel;
    private final int _maxCells;
    private final int _maxCellsThreshold;
    private final Duration _triggerDuration;
    private final Distance _triggerDistance;

    /**
     * Argument order differs from field order: the distance comes before the duration, and
     * maxTriggerTime is what getTriggerDuration later returns; swapping the two trailing int
     * limits would still compile.
     */
    public CellLayerConfig(double fetchRadius,
                           int fetchZoomLevel,
                           Distance triggerDistance,
                           Duration maxTriggerTime,
                           int maxCells,
                           int maxCellsThreshold) {
        _fetchRadius = fetchRadius;
        _fetchZoomLevel = fetchZoomLevel;
        _triggerDistance = triggerDistance;
        _triggerDuration = maxTriggerTime;
        _maxCells = maxCells;
        _maxCellsThreshold = maxCellsThreshold;
    }

    public double getFetchRadius() { return _fetchRadius; }
    public int getFetchZoomLevel() { return _fetchZoomLevel; }
    public int getMaxCells() { return _maxCells; }
    public int getMaxCellsThreshold() { return _maxCellsThreshold; }
    /**
     * Distance and Duration are stored as passed in, so these getters hand back the same objects
     * the caller supplied.
     */
    public Distance getTriggerDistance() { return _triggerDistance; }
    public Duration getTriggerDuration() { return _triggerDuration; }
}
