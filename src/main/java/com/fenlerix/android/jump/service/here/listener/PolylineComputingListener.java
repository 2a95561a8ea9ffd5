/*
 * Receives a map together with the list of polylines computed for a route.
 */
package com.fenlerix.android.jump.service.here.listener;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapPolyline;

import java.util.List;

/**
 * Listener for route computed polylines
 */
public interface PolylineComputingListener {
    void onPolylinesComputed(Map map, List<MapPolyline> mapPolylines);
}
