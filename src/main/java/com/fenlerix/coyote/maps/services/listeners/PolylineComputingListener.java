package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;

import java.util.List;

/**
 * Listener of polyline computing operation.
 */
public interface PolylineComputingListener {
    /**
     * Called each time the maps services has computed polylines list.
     *
     * @param sender               Map who started polylines computing
     * @param polylinesUnsupported Computed {@link com.fenlerix.coyote.maps.services.polyline.MapPolyline}.
     */
    void onPolylinesComputed(Map sender, List<MapPolyline> polylinesUnsupported);
}
