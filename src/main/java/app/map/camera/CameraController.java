/*
 * Drives the map camera: centring on the vehicle, following it or stopping, jumping to coordinates
 * at a zoom, switching the MapUpdateMode, and teardown. Registered CameraFollowingListener
 * instances are told whether following is on or off.
 */
package app.map.camera;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

public interface CameraController {
    void centerCameraToVehicle(DynamicMapPosition dynamicMapPosition, boolean zoomIn);

    void addCameraFollowingUserListener(CameraFollowingListener listener);

    void removeCameraFollowingUserListener(CameraFollowingListener listener);

    void followVehicle(boolean flat);

    void stopFollowing();

    MapUpdateMode getMapUpdateMode();

    void setMapUpdateMode(MapUpdateMode mapUpdateMode);

    void destroy();

    void moveTo(double latitude, double longitude, float zoom, boolean fromUserInteraction);

    public interface CameraFollowingListener {
        void onFollowingChanged(boolean isFollowing);
    }
}
