/*
 * Stores one segment as four final coordinates set once by the constructor, latitude before
 * longitude at each end; the getters keep the underscore of the field names and return the values
 * as stored.
 */
package com.fenlerix.library.common.model.mappoi;

/**
 * One segment of a map POI, from point A to point B.
 */
public class MapPoiElementModel {

    private final double _latitudeA;
    private final double _longitudeA;
    private final double _latitudeB;
    private final double _longitudeB;

    public MapPoiElementModel(double latitudeA, double longitudeA, double latitudeB, double longitudeB) {
        _latitudeA = latitudeA;
        _longitudeA = longitudeA;
        _latitudeB = latitudeB;
        _longitudeB = longitudeB;
    }

    public double get_latitudeA() {
        return _latitudeA;
    }

    public double get_longitudeA() {
        return _longitudeA;
    }

    public double get_latitudeB() {
        return _latitudeB;
    }

    public double get_longitudeB() {
        return _longitudeB;
    }
}
