package com.fenlerix.coyote.maps.services.marker;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.positioning.Position;

/**
 * Marker object.
 */
public interface MapMarker<T> extends MapObject {

    /**
     * Set the position of the marker with a unified {@link Position}.
     * @param position the new position of the marker.
     */
    void setPosition(Position position);

    /**
     * Return the native marker.
     * @return the native marker.
     */
    T getNativeMarker();

    /**
     * Set the anchor of the marker where the image is pinned.
     * @param anchor the new anchor position (x, y between 0.f and 1.f).
     */
    void setAnchor(PointF anchor);

    /**
     * Rotate the marker.
     * @param angle the new angle of rotation.
     */
    void setTransparency(float transparency);

    /**
     * Return a description of the marker.
     * @return the description of the marker.
     */
    String getDescription();

    /**
     * Return the position of the marker.
     * @return the position of the marker.
     */
    Position getPosition();

    /**
     * Return the image for the marker.
     * @return the image.
     */
    Bitmap  getImage();

    /**
     * Set the image for the marker
     * @param bitmap the image used for the marker.
     */
    void setImage(Bitmap bitmap);
}
