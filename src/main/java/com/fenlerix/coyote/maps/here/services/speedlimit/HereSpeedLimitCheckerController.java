/*
 * Turns position updates into speed-limit notifications, reading the current road element from the
 * HERE positioning manager rather than from the delivered position. The constructor subscribes to
 * map-engine lifecycle events, start subscribes to positions, and stop drops both subscriptions,
 * while a map-engine error drops only the lifecycle one. The notifier is called only when the
 * limit or the motorway flag changes, or with (-1, false) once road data has been missing for long
 * enough.
 */
package com.fenlerix.coyote.maps.here.services.speedlimit;

import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.here.model.HereRoadElement;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListenerAdapter;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.valrilin.SpeedLimitNotifier;
import com.fenlerix.utils.commons.Speed;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;

public class HereSpeedLimitCheckerController extends MapEngineInitListenerAdapter implements Controller, PositioningServiceListener {

    private final PositioningService positioningService;
    private MapEngineLifecycleObservable lifecycleObservable;
    private final SpeedLimitNotifier speedLimitNotifier;

    private int speedLimit;
    /**
     * Boxed so that null can mean no road element has been seen yet, which forces the first
     * notification.
     */
    private Boolean motorway;
    /**
     * Counts consecutive updates without a road element and is cleared whenever one is found.
     */
    private int missCount;

    public HereSpeedLimitCheckerController(PositioningService positioningService, MapEngineLifecycleObservable lifecycleObservable, SpeedLimitNotifier speedLimitNotifier) {
        this.positioningService = positioningService;
        this.lifecycleObservable = lifecycleObservable;
        this.speedLimitNotifier = speedLimitNotifier;
        lifecycleObservable.addListener(this);
    }

    @Override
    public void stop() {
        lifecycleObservable.removeListener(this);
        positioningService.removeListener(this);
    }

    @Override
    public void start() {
        positioningService.addListener(this);
    }

    @Override
    public void onMapEngineError(MapEngineError mapEngineError) {
        lifecycleObservable.removeListener(this);
    }

    @Override
    public void onPositionUpdated(DynamicMapPosition dynamicMapPosition) {
        RoadElement roadElement = PositioningManager.getInstance().getRoadElement();
        boolean dataNotFound = true;
        if (roadElement != null) {
            HereRoadElement hereRoadElement = new HereRoadElement(roadElement);
            int newSpeedLimit = Speed.of(hereRoadElement.getSpeedLimit()).asInt();
            boolean newMotorway = hereRoadElement.getFormOfWay() == RoadElement.FormOfWay.MOTORWAY;
            // The null check makes the first road element always notify, even when its limit
            // equals the initial zero.
            if (speedLimit != newSpeedLimit || motorway == null || newMotorway != motorway) {
                motorway = newMotorway;
                speedLimit = newSpeedLimit;
                speedLimitNotifier.notifySpeedLimit(newSpeedLimit, newMotorway);
            }
            // Any hit clears the streak, so four misses followed by one hit start the count again
            // from zero.
            missCount = 0;
            dataNotFound = false;
        }

        // Reset the known limit after five consecutive positions without road data
        if (dataNotFound) {
            // Once the limit is -1, later misses neither count nor notify again; the field starts
            // at 0, so misses before any road data also count toward the reset.
            if (speedLimit != -1) {
                missCount++;
                if (missCount >= 5) {
                    motorway = false;
                    speedLimit = -1;
                    speedLimitNotifier.notifySpeedLimit(-1, false);
                }
            }
        }

    }
}
