/*
 * Feeds positions produced by the app into the HERE PositioningManager through a custom
 * LocationDataSource, and receives HERE's resulting positions back. emitPosition clears the paused
 * flag, records the position and pushes it to the data source on the background scheduler. pause
 * sets the flag and pushes a null location, and the constructor wires pause to every item of the
 * extrapolator's update stream. startUpdates installs the data source, starts the manager and
 * registers PositionChangeListener, whose callbacks run as PositionUpdateTask; that task reads
 * paused, lastHerePosition, listener and fixListener from this service. stop removes that listener
 * and stops the manager.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

import android.annotation.SuppressLint;
import android.location.Location;

import com.fenlerix.coyote.maps.here.model.position.MutableHereGeoPositionDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.LocationDataSource;
import com.here.android.mpa.common.PositioningManager;

import app.position.speed.LocationSource;
import app.position.speed.PositionSourceRegistry;
import asset.copy.Command;
import schedulers.BackgroundExecutor;

import java.lang.ref.WeakReference;

public final class HerePositioningService implements LocationSource, PositionSourceRegistry {
    LocationSource.LocationListener2 listener;
    private DynamicMapPosition initialPosition;
    private PositionChangeListener positionListener;
    private DynamicMapPosition currentPosition;
    private Command updateExecutor;
    /**
     * Set by pause and cleared by emitPosition; PositionUpdateTask forwards HERE positions to the
     * smoother only while this is false.
     */
    boolean paused;
    private HereLocationDataSource dataSource;
    PositionSourceRegistry.ProviderCallback fixListener;

    /**
     * The last HERE position that PositionUpdateTask accepted, compared by isSamePosition to drop
     * repeated callbacks; null until the first one arrives.
     */
    MutableHereGeoPositionDynamicMapPosition lastHerePosition;


    @SuppressLint("CheckResult")
    public HerePositioningService(DynamicMapPosition initialDynamicMapPosition, Command updateExecutor, PositionSource positionExtrapolator) {
        this.initialPosition = initialDynamicMapPosition;
        this.updateExecutor = updateExecutor;
        this.dataSource = new HereLocationDataSource();
        // Kept in a field because startUpdates registers it only through a WeakReference; this
        // strong reference keeps it reachable, and stop removes the same instance.
        this.positionListener = new PositionChangeListener(this);

        ((HerePositionExtrapolator) positionExtrapolator).getPositionUpdates().observeOn(BackgroundExecutor.scheduler()).subscribe(update -> pause(this));
    }

    public static void startPositioning(HerePositioningService service, PositioningManager positioningManager) {
        positioningManager.setDataSource(service.dataSource);
        positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK);
    }

    public static void pause(HerePositioningService service) {
        service.paused = true;
        HereLocationDataSource dataSource = service.dataSource;
        // The null location goes to HERE through the same data source and method as real fixes.
        BackgroundExecutor.scheduler().scheduleDirect(() -> HereLocationDataSource.notifyLocation(dataSource, null));
    }

    @Override
    public final void emitPosition(DynamicMapPosition position) {
        paused = false;
        currentPosition = position;
        HereLocationDataSource dataSource = this.dataSource;
        // Converted on the calling thread, so the scheduled task only forwards a ready Location.
        Location androidLocation = position.toAndroidLocation();
        BackgroundExecutor.scheduler().scheduleDirect(() -> HereLocationDataSource.notifyLocation(dataSource, androidLocation));
        // The push above has only been scheduled, so updateExecutor may run before HERE receives
        // the location.
        updateExecutor.execute();
    }

    public final void startUpdates() {
        PositioningManager positioningManager = PositioningManager.getInstance();
        // startPositioning runs later on the background scheduler, while addListener runs now, so
        // the listener can be registered before the manager has started.
        BackgroundExecutor.scheduler().scheduleDirect(() -> startPositioning(this, positioningManager));
        positioningManager.addListener(new WeakReference<>(positionListener));
    }

    @Override
    public final void stop() {
        PositioningManager positioningManager = PositioningManager.getInstance();
        positioningManager.removeListener(positionListener);
        positioningManager.stop();
    }

    final class PositionChangeListener implements PositioningManager.OnPositionChangedListener {
        final HerePositioningService service;
        PositionChangeListener(HerePositioningService herePositioningService) {
            this.service = herePositioningService;
        }

        @Override
        public final void onPositionFixChanged(PositioningManager.LocationMethod method, PositioningManager.LocationStatus status) {
        }

        @Override
        public final void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position, boolean mapMatched) {
            BackgroundExecutor.scheduler().scheduleDirect(new PositionUpdateTask(this, position, mapMatched));
        }
    }

    /**
     * A callback counts as a repeat only if timestamp, latitude and longitude all match the stored
     * position. Double.compare is exact: 48.85 and 48.8500001 differ, NaN matches NaN, and 0.0
     * does not match -0.0. Returns false while nothing is stored yet.
     */
    static boolean isSamePosition(HerePositioningService herePositioningService, MutableHereGeoPositionDynamicMapPosition mutableHereGeoPositionDynamicMapPosition) {
        MutableHereGeoPositionDynamicMapPosition lastHerePosition = herePositioningService.lastHerePosition;
        return lastHerePosition != null
                && lastHerePosition.getTime().equals(mutableHereGeoPositionDynamicMapPosition.getTime())
                && Double.compare(herePositioningService.lastHerePosition.getLatitude(), mutableHereGeoPositionDynamicMapPosition.getLatitude()) == 0
                && Double.compare(herePositioningService.lastHerePosition.getLongitude(), mutableHereGeoPositionDynamicMapPosition.getLongitude()) == 0;
    }

    @Override
    public final void setListener(LocationSource.LocationListener2 locationListener2) {
        this.listener = locationListener2;
    }

    public final void setPositionFixListener(PositionSourceRegistry.ProviderCallback callback) {
        this.fixListener = callback;
    }

    private final class HereLocationDataSource extends LocationDataSource {
        HereLocationDataSource() {
        }

        public static void notifyLocation(HereLocationDataSource locationDataSource, Location location) {
            locationDataSource.onLocationUpdated(PositioningManager.LocationMethod.GPS_NETWORK, location);
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final boolean start(PositioningManager.LocationMethod locationMethod) {
            return true;
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final void stop() {
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final int getIndoorStatus() {
            return 0;
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final int getGpsStatus() {
            return 2;
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final int getNetworkStatus() {
            return 2;
        }

        @Override // com.here.android.mpa.common.LocationDataSource
        public final Location getLastKnownLocation() {
            // Falls back to the constructor's initial position until emitPosition has stored one,
            // so initialPosition must be non-null before the first emit.
            if (currentPosition != null) {
                return currentPosition.toAndroidLocation();
            }
            return initialPosition.toAndroidLocation();
        }
    }
}
