/*
 * Wraps a HERE MapPolygon as a typed overlay. setLatLons turns a list of LatLon points into the
 * polygon's geometry, and the style, visibility, z-index and overlay-type setters pass straight
 * through to the wrapped object. The id is held only in this wrapper and is never passed to the
 * HERE polygon.
 */
package com.fenlerix.coyote.maps.here.views;

import com.fenlerix.coyote.maps.here.services.utils.MapOverlayTypeMapper;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolygon;
import com.here.android.mpa.mapping.MapPolygon;
import com.rennorex.location.LatLon;

import datasource.TypedDataSource;

import java.util.List;

public class HereMapPolygon implements TypedDataSource<MapPolygon> {
    private final MapPolygon mMapPolygon;
    private int mPolygonId;

    public HereMapPolygon() {
        mMapPolygon = new MapPolygon();
        // Perspective is enabled once, at construction, for every polygon.
        mMapPolygon.setPerspectiveEnabled(true);
    }

    public void setLatLons(List<LatLon> latLons) {
        // A fresh GeoPolygon is built on each call, so the points replace the previous shape
        // rather than extend it, in the order given.
        GeoPolygon geoPolygon = new GeoPolygon();
        for(LatLon latLon : latLons) {
            geoPolygon.add(new GeoCoordinate(latLon.latitude, latLon.longitude));
        }
        mMapPolygon.setGeoPolygon(geoPolygon);
    }

    public MapPolygon getMapPolygon() {
        return mMapPolygon;
    }

    @Override
    public int getId() {
        return mPolygonId;
    }

    @Override
    public void setId(int overlayId) {
        mPolygonId = overlayId;
    }

    public void setFillColor(int argb) {
        mMapPolygon.setFillColor(argb);
    }

    public void setLineColor(int argb) {
        mMapPolygon.setLineColor(argb);
    }

    public void setLineWidth(int width) {
        mMapPolygon.setLineWidth(width);
    }

    @Override
    public void setOverlayType(MapOverlayType type) {
        // The app's overlay type is translated to the HERE overlay type by MapOverlayTypeMapper.
        mMapPolygon.setOverlayType(MapOverlayTypeMapper.toHereOverlayType(type));
    }


    @Override
    public void setVisible(boolean visible) {
        mMapPolygon.setVisible(visible);
    }

    @Override
    public void setZIndex(int zIndex) {
        mMapPolygon.setZIndex(zIndex);
    }
}
