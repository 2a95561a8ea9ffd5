/*
 * Handles one HERE position callback on the background scheduler. It logs the GeoPosition, drops
 * it if it repeats the service's last HERE position, records it as the new last one, and passes it
 * to the fix listener. Only while the service is not paused is it restamped with the device clock
 * and forwarded to the PositionManager smoother. The service's listener must be a
 * LocationSourceListener, and its fixListener, when set, a ProviderCallbackAdapter; otherwise the
 * casts throw.
 */
package com.fenlerix.coyote.maps.here.services.positioning;

import com.fenlerix.coyote.maps.here.model.position.MutableHereGeoPositionDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.logger.LogCategory;
import com.here.android.mpa.common.GeoPosition;

import app.positioning.model.DynamicPositionHolder;
import app.position.speed.PositionManager;
import app.position.speed.ProviderCallbackAdapter;
import app.position.speed.LocationSourceListener;
import app.measure.Speed2;
import app.measure.TimePoint;
import log.LogDelegate;

import java.util.HashMap;

import schedulers.BackgroundExecutor;

public final class PositionUpdateTask implements Runnable {
    public final HerePositioningService.PositionChangeListener listener;
    public final GeoPosition position;
    public final boolean mapMatched;

    @Override
    public final void run() {
        HerePositioningService.PositionChangeListener listener = this.listener;
        GeoPosition position = this.position;
        boolean mapMatched = this.mapMatched;

                HashMap<String, String> params = new HashMap<>();
        // A null position is logged as invalid, but it is still wrapped and processed below.
        if (position == null) {
            params.put("geoPosition", "invalid");
        } else {
            // HERE reports speed in metres per second, so 10 m/s is logged as 36 km/h.
            Speed2 speed = Speed2.fromMetersPerSecond(position.getSpeed());
            params.put("speed", Integer.toString(speed.getTruncatedKilometersPerHour()));
            float precision = Math.min(position.getLatitudeAccuracy(), position.getLongitudeAccuracy());
            params.put("accuracy", Float.toString(precision));
            params.put("position", position.getCoordinate().getLatitude() + ";" + position.getCoordinate().getLongitude());
            params.put("mapMatched", Boolean.toString(mapMatched));
        }
        LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "onPositionUpdated", params);
                HerePositioningService service = listener.service;
        MutableHereGeoPositionDynamicMapPosition herePosition = new MutableHereGeoPositionDynamicMapPosition(position, mapMatched);
                // Repeated callbacks stop here, before the stored position, the fix listener or
                // the smoother are touched.
                if (HerePositioningService.isSamePosition(service, herePosition)) {
            return;
        }
                service = listener.service;
        // A second instance is stored rather than herePosition, whose time is overwritten below.
        // The stored copy keeps HERE's timestamp for the next repeat check.
        service.lastHerePosition = new MutableHereGeoPositionDynamicMapPosition(position, mapMatched);
                service = listener.service;
        if (service.fixListener != null) {
            service = listener.service;
            ProviderCallbackAdapter providerCallbackAdapter = (ProviderCallbackAdapter) service.fixListener;
            // The fix listener receives every new HERE position, even while the service is paused.
            providerCallbackAdapter.onProviderSample(new DynamicPositionHolder(herePosition));
        }
                service = listener.service;
        if (!service.paused) {
            // The restamp happens after the fix listener has been called, and only for positions
            // that are forwarded.
            herePosition.setTime(TimePoint.fromMillis(System.currentTimeMillis()));
            service = listener.service;
            LocationSourceListener locationSourceListener = (LocationSourceListener) service.listener;
            PositionManager positionManager = locationSourceListener.manager;
            // Forwarding is queued as a separate task on the background scheduler rather than run
            // inside this task.
            BackgroundExecutor.scheduler().scheduleDirect(() -> PositionManager.forwardToSmoother(positionManager, (DynamicMapPosition)herePosition));
        }
    }

    public PositionUpdateTask(HerePositioningService.PositionChangeListener positionChangeListener, GeoPosition geoPosition, boolean mapMatched) {
        this.listener = positionChangeListener;
        this.position = geoPosition;
        this.mapMatched = mapMatched;
    }
}
