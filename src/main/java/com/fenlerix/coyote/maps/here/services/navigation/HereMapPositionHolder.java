/*
 * Caches the latest maneuver and distance from onRouteUpdated and forwards each update to the
 * registered SpeedLimitListener2 listeners. A listener added after an update immediately receives
 * the cached pair with interpolateOnRoute false, so it does not wait for the next update.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.ProgressListener;
import app.navigation.events.RouteUpdateListener;
import app.positioning.model.ManeuverWrapper;

import app.measure.Distance2;

import log.LogDelegate;

import java.util.ArrayList;
import java.util.Iterator;

import guidance.SpeedLimitListener2;

public final class HereMapPositionHolder implements ProgressListener, RouteUpdateListener {
    /**
     * A plain ArrayList iterated directly in onRouteUpdated, so a listener that adds or removes
     * listeners inside its callback causes a ConcurrentModificationException.
     */
    private ArrayList listeners = new ArrayList();
    /**
     * Starts as UNSET rather than null, so the null check in addListener fails only if an update
     * delivered a null distance.
     */
    private Distance2 currentMode = Distance2.UNSET;
    private ManeuverWrapper positionSource;

    @Override
    public final void removeListener(SpeedLimitListener2 listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final void onRouteUpdated(ManeuverWrapper source, Distance2 distance, boolean interpolateOnRoute) {
        this.positionSource = source;
        this.currentMode = distance;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((SpeedLimitListener2) it.next()).onManeuverUpdated(source, distance, interpolateOnRoute);
        }
    }

    @Override
    public final void addListener(SpeedLimitListener2 listener) {
        // A duplicate is only logged and gets no replay.
        if (this.listeners.contains(listener)) {
            LogDelegate instance = LogDelegate.INSTANCE;
            instance.warn("Listener already added : " + listener);
            return;
        }
        this.listeners.add(listener);
        ManeuverWrapper hereManeuver = this.positionSource;
        if (hereManeuver != null) {
            Distance2 distance = this.currentMode;
            if (distance != null) {
                listener.onManeuverUpdated(hereManeuver, distance, false);
            }
        }
    }
}
