/*
 * Receives a computed HERE Route through a single callback method.
 */
package com.fenlerix.android.jump.service.here.listener;

import com.here.android.mpa.routing.Route;

/**
 * Callback to RouteManager
 */
public interface RouteListener {
    void onRouteComputed(Route route);
}
