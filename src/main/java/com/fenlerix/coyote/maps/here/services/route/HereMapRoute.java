/*
 * Wraps a HERE SDK Route in the SDK's drawable MapRoute and exposes it through the app's MapRoute
 * interface, forwarding z-index, overlay type, traffic, color and visibility to the wrapped object
 * and converting its destination into an app Position.
 */
package com.fenlerix.coyote.maps.here.services.route;

import com.fenlerix.coyote.maps.here.services.utils.HereMapOverlayTypeConverter;
import com.fenlerix.coyote.maps.services.route.MapRoute;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Route;

public class HereMapRoute implements MapRoute {

    private final com.here.android.mpa.mapping.MapRoute mapRoute;

    /**
     * Package-private, so instances are created only by code in this package.
     */
    HereMapRoute(Route route) {
        mapRoute = new com.here.android.mpa.mapping.MapRoute(route);
    }

    @Override
    public void setWidth(int width) {
        mapRoute.setTraveledColor(width);
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public void setZIndex(int zIndex) {
        mapRoute.setZIndex(zIndex);
    }

    @Override
    public void setOverlayType(MapOverlayType overlayType) {
        mapRoute.setOverlayType(HereMapOverlayTypeConverter.toHereOverlayType(overlayType));
    }

    @Override
    public Object getRoute() {
        // Returns the wrapped SDK MapRoute, not the Route it was built from.
        return mapRoute;
    }

    @Override
    public void setTrafficEnabled(boolean trafficEnabled) {
        mapRoute.setTrafficEnabled(trafficEnabled);
    }

    @Override
    public Position getDestination() {
        // Only latitude and longitude of the destination are passed on to the new Position.
        GeoCoordinate coordinate=mapRoute.getRoute().getDestination();
        return PositionHelper.createPosition( coordinate.getLatitude(),coordinate.getLongitude()) ;
    }

    @Override
    public void setColor(int arrowColor) {
        mapRoute.setColor(arrowColor);
    }

    @Override
    public void setVisible(boolean visible) {
        mapRoute.setVisible(visible);
    }
}
