package app.mapobjects.factory;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.animation4.FloatInterpolator;
import app.map.markers2.HereMapMarker;
import app.mapobjects.OverlayShapeFactory;
import app.mappopup.MapPopup;

import com.fenlerix.coyote.maps.here.views.HereMapPolygon;
import com.fenlerix.coyote.maps.here.views.HereMapPolyline;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.List;

import datasource.TypedDataSource;
import map.MapLayer;

/**
 * Builds the map's alert shapes and markers as HERE map objects. Outlines are 3 dp wide, converted
 * to pixels by the screen scale. Markers are created hidden; the caller shows them.
 */
public final class MapObjectFactory implements OverlayShapeFactory {

    private final FloatInterpolator screenScaleFactor;

    public MapObjectFactory(FloatInterpolator screenScaleFactor) {
        this.screenScaleFactor = screenScaleFactor;
    }

    /**
     * The area of an alert: a polygon filled with the first color and outlined with the second.
     */
    @Override
    public TypedDataSource<?> createPolyline(List<? extends LatLon> latLons, int fillColor, int lineColor, int zIndex) {
        HereMapPolygon polygon = new HereMapPolygon();
        polygon.setLatLons(new ArrayList<>(latLons));
        polygon.setFillColor(fillColor);
        polygon.setLineColor(lineColor);
        polygon.setLineWidth((int) screenScaleFactor.interpolate(3f));
        polygon.setZIndex(zIndex);
        polygon.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        return polygon;
    }

    /**
     * A marker anchored at its middle; no marker for a missing bitmap.
     */
    @Override
    public MapPopup<?> createMarker(double latitude, double longitude, Bitmap bitmap, int zIndex) {
        if (bitmap == null) {
            return null;
        }
        return marker(latitude, longitude, bitmap, new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() / 2.2f), zIndex);
    }

    /**
     * The stretch of road of an alert: a line in the given color.
     */
    @Override
    public MapLayer<?> createPolygon(List<? extends LatLon> latLons, int lineColor, int zIndex) {
        HereMapPolyline polyline = new HereMapPolyline();
        polyline.setLatLons(new ArrayList<>(latLons));
        polyline.setLineColor(lineColor);
        polyline.setLineWidth((int) screenScaleFactor.interpolate(3f));
        polyline.setZIndex(zIndex);
        polyline.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        return polyline;
    }

    /**
     * A marker whose tip (95% of its height) sits on the position; the label (the POI id) is kept
     * as its description.
     */
    @Override
    public MapPopup<?> createLabeledMarker(double latitude, double longitude, Bitmap bitmap, String label, int zIndex) {
        if (bitmap == null) {
            return null;
        }
        HereMapMarker marker = marker(latitude, longitude, bitmap, new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() * 0.95f), zIndex);
        marker.setDescription(label);
        return marker;
    }

    private static HereMapMarker marker(double latitude, double longitude, Bitmap bitmap, PointF anchor, int zIndex) {
        HereMapMarker marker = new HereMapMarker();
        marker.setPosition(PositionHelper.createPosition(latitude, longitude));
        marker.setIconBitmap(bitmap);
        marker.setAnchorPoint(anchor);
        marker.setVisible(false);
        marker.setZIndex(zIndex);
        marker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        return marker;
    }
}
