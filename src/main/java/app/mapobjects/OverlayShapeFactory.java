package app.mapobjects;

import android.graphics.Bitmap;

import app.mappopup.MapPopup;
import com.rennorex.location.LatLon;
import datasource.TypedDataSource;
import map.MapLayer;

import java.util.List;

/**
 * Creates map overlay objects from coordinate lists, or from single positions with a bitmap.
 */
public interface OverlayShapeFactory {
    TypedDataSource<?> createPolyline(List<? extends LatLon> list, int i, int i2, int i3);

    MapPopup<?> createMarker(double d, double d2, Bitmap bitmap, int i);

    MapLayer<?> createPolygon(List<? extends LatLon> list, int i, int i2);

    MapPopup<?> createLabeledMarker(double d, double d2, Bitmap bitmap, String str, int i);
}
