/*
 * Reads and sets an integer map zoom level, zooms with an animation between two objects, and keeps
 * a set of listeners for zoom level changes.
 */
package com.fenlerix.coyote.maps.services.zoom;

import com.fenlerix.coyote.maps.services.utils.MapAnimation;

public interface MapZoomLevelManager {
    int getZoomLevel();
    void zoomToLevel(int zoomLevel, boolean move);
    void zoomWithAnimation(Object objectToZoom, Object unzoomedObject, MapAnimation animation, float loop);
    void setZoomLevel(int zoomLevel);
    void addZoomLevelListener(ZoomLevelChangedListener changedListener);
    void removeZoomLevelListener(ZoomLevelChangedListener changedListener);
    void destroy();

    /**
     * Receives the new integer zoom level.
     */
    interface ZoomLevelChangedListener {
        void onZoomLevelChanged(int zoomLevel);
    }
}
