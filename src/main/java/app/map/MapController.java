/*
 * Contract for driving a map: attaching a view and its controls, lifecycle calls, refresh, camera
 * moves, centring, following, focus point, recentring and marker visibility.
 */
package app.map;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.views.control.MapControlView;
import com.fenlerix.coyote.maps.views.map.MapEngineListener;
import com.fenlerix.coyote.positioning.Position;

public interface MapController {
    void attachControls(MapView2 mapView, MapControlView controlView);

    void resume();

    void pause();

    void destroy();

    void refresh();

    void setMapListener(MapEngineListener mapEngineListener);

    void moveCamera(double latitude, double longitude, float zoom, boolean isCamera3d);

    void setMarkersVisible(boolean visible, int screenOrientation);

    void setCenter(Position center, boolean updateFocusPoint);

    void setFollowing(boolean following);

    void setFocusPoint(PointF point);

    void recenter();

    void setMapView(ActiveCheck mapView);

    /**
     * Single-method check passed to setMapView; it reports whether the target is active.
     */
    interface ActiveCheck {
        boolean isActive();
    }
}
