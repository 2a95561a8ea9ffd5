/*
 * Wraps one HERE SDK MapMarker as a MapPopup, turning app types (Bitmap, Position, MapOverlayType)
 * into HERE types in each setter and turning HERE types back in the getters. Every setter writes
 * straight through to the wrapped marker. The only state kept outside the marker is the integer
 * id.
 */
package app.map.markers2;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.fenlerix.coyote.services.position.PositionHelper;
import app.mappopup.MapPopup;
import com.fenlerix.coyote.maps.here.services.utils.MapOverlayTypeMapper;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapMarker;

public final class HereMapMarker implements MapPopup {

    /**
     * Created once in the constructor and never replaced; getContent and getMapMarker both hand
     * out this same instance, so changes made through either of them show up in this wrapper's
     * getters.
     */
    private final MapMarker marker;
    /**
     * Stays 0 until setId is called, and it is never copied onto the MapMarker itself.
     */
    private int markerId;

    public HereMapMarker() {
        this.marker = new MapMarker();
    }

    public void setIconBitmap(Bitmap bitmap) {
        // A new Image is built on every call, so each call replaces the marker's icon as a whole
        // rather than updating it.
        Image image = new Image();
        image.setBitmap(bitmap);
        marker.setIcon(image);
    }

    public void setAnchorPoint(PointF anchorPoint) {
        marker.setAnchorPoint(anchorPoint);
    }

    public void setDescription(String description) {
        marker.setDescription(description);
    }
    @Override
    public String getDescription() {
        return marker.getDescription();
    }


    @Override
    public int getId() {
        return markerId;
    }

    @Override
    public Object getContent() {
        return marker;
    }

    @Override
    public void setId(int id) {
        this.markerId = id;
    }

    public void setPosition(Position position) {
        // Only latitude and longitude are read from position, so getPosition can return nothing
        // more than those two values; a null position throws NullPointerException here.
        marker.setCoordinate(new GeoCoordinate(position.getLatitude(), position.getLongitude()));
    }

    @Override
    public void setOpacity(float opacity) {
        // The opacity value is passed to setTransparency unchanged, with no scaling or clamping.
        marker.setTransparency(opacity);
    }

    @Override
    public void setOverlayType(MapOverlayType type) {
        // The app-level overlay type is converted to the HERE SDK's own type before it is applied.
        marker.setOverlayType(MapOverlayTypeMapper.toHereOverlayType(type));
    }

    @Override
    public void setVisible(boolean visible) {
        marker.setVisible(visible);
    }

    @Override
    public void setZIndex(int index) {
        marker.setZIndex(index);
    }

    @Override
    public Position getPosition() {
        GeoCoordinate coordinate = marker.getCoordinate();
        // A new Position is built on every call from the marker's current coordinate, so two calls
        // return two distinct objects with equal latitude and longitude.
        return PositionHelper.createPosition(coordinate.getLatitude(),coordinate.getLongitude());
    }

    @Override
    public Bitmap getBitmap2() {
        // Reads the bitmap back out of the Image that setIconBitmap stored as the marker's icon.
        return marker.getIcon().getBitmap();
    }

    public MapMarker getMapMarker() {
        return marker;
    }

}
