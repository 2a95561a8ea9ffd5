/*
 * Forwards route display computation to the bound ValriLin service. Before binding, it stores the
 * arguments and returns 0. On binding, it replays the stored call once and clears the stored
 * lists.
 */
package app.guidance;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay;
import com.rennorex.location.LatLon;

import java.util.List;

import asset.copy.ScoutSourceProvider;

import callbacks.Matcher2;

public final class GuidanceRouteHolder implements Matcher2<LatLon, GuidanceRouteDisplay>, ScoutSourceProvider.ServiceBindingListener<ValriLin> {
    private ValriLin service;
    private int pendingIndex;
    private List<LatLon> pendingPoints;
    private List<GuidanceRouteDisplay> pendingRoutes;

    public GuidanceRouteHolder(final CoyoteApplication application) {
        application.addServiceBindingListener(this);
    }

    @Override
    public final int match(final List<LatLon> points, final List<GuidanceRouteDisplay> routes, final int index) {
        if (null == service) {
            // Only the latest call is kept, and earlier pending arguments are overwritten.
            pendingPoints = points;
            pendingRoutes = routes;
            pendingIndex = index;
            return 0;
        }
        return service.computeRouteDisplay(points, routes, index);
    }

    @Override
    public final void onServiceBound(final ValriLin service) {
        this.service = service;
        // Both lists must be non-null, so a deferred call made with a null list is dropped. The
        // replay's return value is discarded, and pendingIndex needs no reset because the list
        // checks gate it.
        if ((null != pendingRoutes) && (null != pendingPoints)) {
            this.service.computeRouteDisplay(pendingPoints, pendingRoutes, pendingIndex);
            pendingPoints = null;
            pendingRoutes = null;
        }
    }
}
