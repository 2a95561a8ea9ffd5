/*
 * Holds one map alert as an immutable value whose two lists are never null, because the
 * constructor replaces a null list with a new empty one. The scalar fields are final and are read
 * back unchanged through getters named with underscores.
 */
package com.fenlerix.library.common.model.mappoi;

import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

/**
 * An alert shown on the map: its points (vectors) or its segments (elements), and what is known
 * of it.
 */
public class MapPoiModel {

    private final String _uniqueId;
    private final int _poiType;
    private final int _confirmationCount;
    /**
     * This is in seconds, whereas GuidanceRouteDisplay keeps its last confirmation date in
     * milliseconds.
     */
    private final long _lastObservationDate;
    private final int _speedLimit;
    private final int _length;
    private final int _durationJam;
    /**
     * Points and segments are kept as two separate lists and nothing here links them, so one may
     * be empty while the other is filled.
     */
    private final List<LatLon> _vectors;
    private final List<MapPoiElementModel> _elements;

    /**
     * @param lastObservationDate seconds since the epoch
     * @param durationJam         seconds
     */
    public MapPoiModel(String uniqueId, int poiType, int confirmationCount, long lastObservationDate, int speedLimit,
                       int length, int durationJam, List<LatLon> vectors, List<MapPoiElementModel> elements) {
        _uniqueId = uniqueId;
        _poiType = poiType;
        _confirmationCount = confirmationCount;
        _lastObservationDate = lastObservationDate;
        _speedLimit = speedLimit;
        _length = length;
        _durationJam = durationJam;
        // A non-null list is stored as the caller's own object, so later changes to it, made by
        // the caller or through the getters, show in this instance.
        _vectors = vectors != null ? vectors : new ArrayList<LatLon>();
        _elements = elements != null ? elements : new ArrayList<MapPoiElementModel>();
    }

    public String get_uniqueId() {
        return _uniqueId;
    }

    public int get_poiType() {
        return _poiType;
    }

    public int get_confirmationCount() {
        return _confirmationCount;
    }

    public long get_lastObservationDate() {
        return _lastObservationDate;
    }

    public int get_speedLimit() {
        return _speedLimit;
    }

    public int get_length() {
        return _length;
    }

    public int get_durationJam() {
        return _durationJam;
    }

    public List<LatLon> get_vectors() {
        return _vectors;
    }

    public List<MapPoiElementModel> get_elements() {
        return _elements;
    }
}
