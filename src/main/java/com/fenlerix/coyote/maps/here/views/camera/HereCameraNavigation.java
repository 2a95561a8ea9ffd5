/*
 * Drives the HERE navigation camera by switching the NavigationManager map update mode between
 * following (ROADVIEW or ROADVIEW_NOZOOM) and NONE, and by setting the road view orientation from
 * the north-up setting. The map arrives through lifecycle callbacks registered in the constructor,
 * and onMapCreated also subscribes to update-mode notifications. centerCameraToVehicle turns
 * following off, moves the map and registers itself as a transform listener, so onMapTransformEnd
 * restores following and unregisters. onMapUpdateMode records whether the camera is following and
 * reports it to the registered listeners, except on FAVORITE and ROUTE_CHOICE maps.
 */
package com.fenlerix.coyote.maps.here.views.camera;

import com.fenlerix.coyote.services.position.PositionHelper;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.here.services.utils.MapUpdateModeMapper;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.utils.MapAnimation;
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.ArrayList;
import java.util.List;

import app.map.core.MapLifecycleOwner;

import app.map.camera.CameraController;

import app.map.listener.MapTransformListener;

import map.update.MapUpdateModeListener;
import map.update.MapUpdateModeNotifier;

import log.LogDelegate;

import map2.MapController;

/**
 * Controls the camera of the Here map during navigation.
 */
public class HereCameraNavigation implements CameraController, MapUpdateModeListener, MapTransformListener, MapLifecycleOwner.MapLifecycleCallback {

    private static final float ANIMATION_ZOOM = 16f;

    private final MapSettingsRepository mMapSettingsRepository;
    private final MapConfigurationService mMapConfigurationService;
    private MapController mMap;
    /**
     * Starts true and is updated by onMapUpdateMode; stopFollowing acts only while it is true.
     */
    private boolean mIsCameraActive = true;
    /**
     * Duplicates are rejected by addCameraFollowingUserListener.
     */
    private final List<CameraController.CameraFollowingListener> mListeners = new ArrayList<>();
    private final MapUpdateModeNotifier mMapUpdateModeService;
    private final MapLifecycleOwner mMapLifecycleDispatcherService;

    public HereCameraNavigation(MapSettingsRepository mapSettingsRepository,
                                MapConfigurationService mapConfigurationService,
                                MapUpdateModeNotifier mapUpdateModeService,
                                MapLifecycleOwner mapLifecycleDispatcherService) {
        mMapSettingsRepository = mapSettingsRepository;
        mMapConfigurationService = mapConfigurationService;
        mMapUpdateModeService = mapUpdateModeService;
        mMapLifecycleDispatcherService = mapLifecycleDispatcherService;
        // Registration starts here and is removed in destroy.
        mapLifecycleDispatcherService.addCallback(this);
    }

    private void setMapOrientation() {
        NavigationManager.RoadView roadView = NavigationManager.getInstance().getRoadView();
        Boolean settingsMapOrientation = mMapSettingsRepository.getSettings().getNorthUp().get();
        // North-up applies only when the setting is explicitly true and the configuration service
        // is active; a null or false setting gives DYNAMIC.
        if (settingsMapOrientation != null
            && settingsMapOrientation
            && mMapConfigurationService.isActive()) {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.NORTH_UP);
        } else {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.DYNAMIC);
        }
    }

    @Override
    public void addCameraFollowingUserListener(CameraFollowingListener listener) {
        if (mListeners.contains(listener)) {
            LogDelegate.INSTANCE.debug("Listener already added : " + listener);
        } else {
            mListeners.add(listener);
        }
    }

    /**
     * Center map to vehicle position; if the position or the map is missing, call
     * {@link #followVehicle(boolean)} instead.
     */
    @Override
    public void centerCameraToVehicle(DynamicMapPosition position, boolean animate) {

        setMapOrientation();
        if (position != null && mMap != null) {
            // NONE stops the navigation manager from repositioning the map while this manual move
            // runs.
            NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
            // Registering here makes onMapTransformEnd restore following once the move finishes.
            mMap.addTransformListener(this);
            if (animate) {
                float heading;
                Boolean settingsMapOrientation = mMapSettingsRepository.getSettings().getNorthUp().get();
                // Example: north-up on gives heading 0, off gives the vehicle heading; PERSPECTIVE
                // mode tilts 60 degrees, any other mode 0.
                if (settingsMapOrientation != null && settingsMapOrientation) {
                    heading = 0f;
                } else {
                    heading = (float) position.getHeading();
                }
                mMap.moveCenter(position,
                        heading,
                        mMapConfigurationService.getConfiguration().getMapMode() == MapConfiguration.MapMode.PERSPECTIVE ? 60f : 0f);
            } else {
                mMap.setCenter(position, false);
            }
        } else {
            // A missing position or map falls back to following; followVehicle itself returns
            // early when the map is null.
            followVehicle(false);
        }
    }

    @Override
    public void destroy() {
        mMapLifecycleDispatcherService.removeCallback(this);
        if (mMap != null) {
            // The update-mode listener was added in onMapCreated, so it is only removed when a map
            // is present.
            mMapUpdateModeService.removeListener(this);
        }
        mListeners.clear();
    }

    @Override
    public void followVehicle(boolean animate) {
        // enable map update mode to ROADVIEW
        if (mMap == null) {
            LogDelegate.INSTANCE.debug("followVehicle(): Map is not initialized");
            return;
        }
        Boolean navigationPositionEnabled = mMapSettingsRepository.getSettings().getZoomAuto().get();
        // Only an explicit false for automatic zoom gives ROADVIEW_NOZOOM; true or null gives
        // ROADVIEW.
        NavigationManager.MapUpdateMode mode = navigationPositionEnabled != null && !navigationPositionEnabled.booleanValue() ?
                NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM : NavigationManager.MapUpdateMode.ROADVIEW;
        // The FPS limit is enabled only when the navigation manager accepts the mode with
        // Error.NONE.
        if (NavigationManager.getInstance().setMapUpdateMode(mode) == NavigationManager.Error.NONE) {
            mMap.enableFpsLimit(true);
        }

        // Orientation is reapplied on every follow request so it matches the current north-up
        // setting.
        setMapOrientation();
    }

    /**
     * Stop map updates and move the map to the given coordinates and zoom level,
     * with a linear or a bow animation.
     */
    @Override
    public void moveTo(final double longitude, final double latitude, final float zoomLevel, final boolean linearAnimation) {
        // Following is switched off even when the map is missing and the move is skipped.
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        if (mMap == null) {
            LogDelegate.INSTANCE.debug(" moveTo() : Map is not initialized");
            return;
        }
        // LINEAR animation when requested, otherwise BOW, ending at the given zoom level.
        mMap.setCenterAnimated(PositionHelper.createPosition(longitude, latitude),
                linearAnimation ? MapAnimation.LINEAR : MapAnimation.BOW,
                zoomLevel);
    }

    @Override
    public void onMapCreated(MapController map) {
        mMap = map;
        // Paired with removal in onMapDestroyed and destroy.
        mMapUpdateModeService.addListener(this);
    }

    @Override
    public void onMapDestroyed() {
        mMapUpdateModeService.removeListener(this);
        mMap = null;
    }

    @Override
    public void onMapTransformEnd(double zoomLevel) {
        // Following resumes first; followVehicle checks the map itself.
        followVehicle(true);
        if (mMap == null) {
            // No listener to unregister
            LogDelegate.INSTANCE.debug("onMapTransformEnd(): Map is not initialized");
            return;
        }
        // Unregistering means later transforms not started by centerCameraToVehicle do not restart
        // following.
        mMap.removeTransformListener(this);
    }

    @Override
    public void onMapUpdateMode(MapUpdateMode mapUpdateMode) {

        MapConfigurationService.MapType currentMapType = mMapConfigurationService.getMapType();

        // On FAVORITE and ROUTE_CHOICE maps, mode changes leave mIsCameraActive and the listeners
        // untouched.
        if(currentMapType != MapConfigurationService.MapType.FAVORITE
                && currentMapType != MapConfigurationService.MapType.ROUTE_CHOICE) {
            // Any mode other than NONE counts as following.
            boolean hasMode = MapUpdateModeMapper.toHereMode(mapUpdateMode) != NavigationManager.MapUpdateMode.NONE;
            LogDelegate.INSTANCE.warn("onNavCameraActive: " + hasMode);
            mIsCameraActive = hasMode;
            for (CameraFollowingListener listener : mListeners) {
                listener.onFollowingChanged(hasMode);
            }
        }
    }

    @Override
    public void setMapUpdateMode(MapUpdateMode mapUpdateMode) {
        NavigationManager.MapUpdateMode mode = MapUpdateModeMapper.toHereMode(mapUpdateMode);
        NavigationManager.getInstance().setMapUpdateMode(mode);
    }

    @Override
    public MapUpdateMode getMapUpdateMode() {
        return MapUpdateModeMapper.fromHereMode(NavigationManager.getInstance().getMapUpdateMode());
    }

    @Override
    public void stopFollowing() {
        // Acts only when the last notification reported following and a map exists; turning the
        // FPS limit off mirrors followVehicle.
        if(mIsCameraActive && mMap != null) {
            NavigationManager.Error error = NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
            mMap.enableFpsLimit(false);
            LogDelegate.INSTANCE.warn("onNavCameraActive : set RoadView error = " + error.name());
        }
    }

    @Override
    public void removeCameraFollowingUserListener(CameraFollowingListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        mListeners.remove(listener);
    }
}
