/*
 * Creates map overlays from coordinates: polylines and polygons from LatLon lists, and markers,
 * optionally labeled, from a position and a bitmap. Each is given colors or a z-index for
 * stacking.
 */
package app.mapobjects;

import android.graphics.Bitmap;

import app.mappopup.MapPopup;
import com.rennorex.location.LatLon;
import datasource.TypedDataSource;
import map.MapLayer;

import java.util.List;

public interface OverlayShapeFactory {
    TypedDataSource<?> createPolyline(List<? extends LatLon> latLons, int fillColor, int lineColor, int zIndex);

    MapPopup<?> createMarker(double latitude, double longitude, Bitmap bitmap, int zIndex);

    MapLayer<?> createPolygon(List<? extends LatLon> latLons, int lineColor, int zIndex);

    MapPopup<?> createLabeledMarker(double latitude, double longitude, Bitmap bitmap, String label, int zIndex);
}
