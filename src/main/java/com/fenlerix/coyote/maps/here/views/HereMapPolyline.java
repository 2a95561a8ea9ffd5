/*
 * Wraps a HERE MapPolyline as a map layer. setLatLons turns a list of LatLon points into the
 * line's geometry, and the colour, width, visibility, z-index and overlay-type setters pass
 * straight through to the wrapped object. The id lives only in this wrapper and is not given to
 * the HERE polyline.
 */
package com.fenlerix.coyote.maps.here.views;

import com.fenlerix.coyote.maps.here.services.utils.MapOverlayTypeMapper;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.MapPolyline;
import com.rennorex.location.LatLon;

import map.MapLayer;

import java.util.List;

public class HereMapPolyline implements MapLayer<MapPolyline> {
    private final MapPolyline mMapPolyline;
    private int mPolylineId;

    public HereMapPolyline() {
        mMapPolyline = new MapPolyline();
        // Perspective is enabled once, at construction, for every polyline.
        mMapPolyline.setPerspectiveEnabled(true);
    }

    public void setLatLons(List<LatLon> latLons) {
        // A fresh GeoPolyline is built on each call, so the points replace the previous line
        // instead of extending it, in the order given.
        GeoPolyline geoPolyline = new GeoPolyline();
        for(LatLon latLon : latLons) {
            geoPolyline.add(new GeoCoordinate(latLon.latitude, latLon.longitude));
        }
        mMapPolyline.setGeoPolyline(geoPolyline);
    }

    @Override
    public MapPolyline getMapPolyline() {
        return mMapPolyline;
    }

    @Override
    public int getId() {
        return mPolylineId;
    }

    @Override
    public void setId(int overlayId) {
        mPolylineId = overlayId;
    }

    @Override
    public void setLineColor(int argb) {
        mMapPolyline.setLineColor(argb);
    }

    public void setLineWidth(int width) {
        mMapPolyline.setLineWidth(width);
    }

    @Override
    public void setOverlayType(MapOverlayType type) {
        // The app's overlay type is translated to the HERE overlay type by MapOverlayTypeMapper.
        mMapPolyline.setOverlayType(MapOverlayTypeMapper.toHereOverlayType(type));
    }

    @Override
    public void setVisible(boolean visible) {
        mMapPolyline.setVisible(visible);
    }

    @Override
    public void setZIndex(int zIndex) {
        mMapPolyline.setZIndex(zIndex);
    }
}
