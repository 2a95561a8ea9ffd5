/*
 * Adapts one HERE SDK map marker to the app's MapMarker interface. Each setter converts an app
 * type (Position, Bitmap, MapOverlayType) into the HERE type and writes it into the single wrapped
 * native marker, and each getter reads the value back and converts it the other way. The integer
 * id lives only in this wrapper and is never written to the native marker.
 */
package com.fenlerix.coyote.maps.here.services.mapmarker;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.here.services.utils.HereMapOverlayTypeConverter;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;

public class HereMapMarker implements MapMarker {

    /**
     * Created together with the wrapper, so getNativeMarker and getHereMarker both return this
     * same object for its whole life.
     */
    private final com.here.android.mpa.mapping.MapMarker hereMarker = new com.here.android.mpa.mapping.MapMarker();
    private int markerId;

    @Override
    public void setPosition(Position position) {
        // Only latitude and longitude are copied from the Position.
        hereMarker.setCoordinate(new GeoCoordinate(position.getLatitude(),position.getLongitude()));
    }

    @Override
    public Object getNativeMarker() {
        return hereMarker;
    }

    @Override
    public void setAnchor(PointF anchorPoint) {
        hereMarker.setAnchorPoint(anchorPoint);
    }

    @Override
    public void setTransparency(float transparency) {
        hereMarker.setTransparency(transparency);
    }

    @Override
    public String getDescription() {
        return hereMarker.getDescription();
    }

    @Override
    public int getId() {
        return markerId;
    }

    @Override
    public Position getPosition() {
        GeoCoordinate coordinate = hereMarker.getCoordinate();
        // A new Position is built from the native coordinate on each call, so it reflects any
        // change made through setPosition or directly on the native marker.
        return PositionHelper.createPosition(coordinate.getLatitude(),coordinate.getLongitude());
    }

    @Override
    public Bitmap getImage() {
        return hereMarker.getIcon().getBitmap();
    }

    public com.here.android.mpa.mapping.MapMarker getHereMarker() {
        return hereMarker;
    }

    public void setDescription(String description) {
        hereMarker.setDescription(description);
    }

    @Override
    public void setId(int id) {
        this.markerId = id;
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // A fresh Image wraps the bitmap on every call and replaces the marker's previous icon.
        Image image = new Image();
        image.setBitmap(bitmap);
        hereMarker.setIcon(image);
    }

    @Override
    public void setOverlayType(MapOverlayType overlayType) {
        // The converter maps the app's overlay layer onto the HERE overlay type before it is
        // applied.
        hereMarker.setOverlayType(HereMapOverlayTypeConverter.toHereOverlayType(overlayType));
    }

    @Override
    public void setVisible(boolean visible) {
        hereMarker.setVisible(visible);
    }

    @Override
    public void setZIndex(int zIndex) {
        hereMarker.setZIndex(zIndex);
    }
}
