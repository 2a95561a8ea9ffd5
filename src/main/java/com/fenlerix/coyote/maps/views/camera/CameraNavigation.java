/*
 * Contract for steering the map camera: moving to coordinates at a zoom, centering on the vehicle
 * from a DynamicMapPosition, and turning vehicle following on or off. Listeners registered with
 * add/removeCameraFollowingUserListener receive the following state as a boolean. The
 * MapUpdateMode set here can be read back, and destroy ends use.
 */
package com.fenlerix.coyote.maps.views.camera;

import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;

/**
 * Manages camera movement, centering... on the map view
 */
public interface CameraNavigation {

    void moveTo(double latitude, double longitude, float zoom, boolean alwaysTilt);
    void centerCameraToVehicle(DynamicMapPosition dynamicMapPosition, boolean smoothed);
    void followVehicle(boolean isFollowing);
    void stopFollowing();

    void addCameraFollowingUserListener(CameraFollowingUserListener cameraFollowingUserListener);
    void removeCameraFollowingUserListener(CameraFollowingUserListener cameraFollowingUserListener);

    void setMapUpdateMode(MapUpdateMode mapUpdateMode);
    MapUpdateMode getMapUpdateMode();
    void destroy();

    interface CameraFollowingUserListener {
        void onFollowingStateChanged(boolean isFollowingUser);
    }
}
