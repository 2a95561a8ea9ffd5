/*
 * Wraps a HERE MapRoute built from a routing Route so that map code can handle it as a MapOverlay.
 * Colour, traffic, visibility, z-index and overlay-type calls are passed straight to the wrapped
 * MapRoute, and the destination is read back as an app Position. The id methods keep no state.
 */
package app.route2;

import com.fenlerix.coyote.positioning.Position;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Route;

import com.fenlerix.coyote.services.position.PositionHelper;
import app.overlay.MapOverlay;
import com.fenlerix.coyote.maps.here.services.utils.MapOverlayTypeMapper;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;

/**
 * Wraps a HERE {@link MapRoute} so it can be shown as a map overlay.
 */

public final class RouteOverlay implements MapOverlay {

    private final MapRoute mapRoute;

    /*package*/ RouteOverlay(Route route) {
        // Each overlay owns its own MapRoute, so two overlays made from the same Route can be
        // styled apart.
        mapRoute = new MapRoute(route);
    }

    public Position getDestinationPosition() {
        // The destination is read from the Route held by the MapRoute, so it always matches what
        // this overlay draws.
        GeoCoordinate coordinate = mapRoute.getRoute().getDestination();

        return PositionHelper.createPosition(coordinate.getLatitude(), coordinate.getLongitude());
    }

    /**
     * Returns the HERE MapRoute as Object, so callers must cast it to use HERE APIs.
     */
    public Object getMapRoute() {
        return mapRoute;
    }

    public void setRouteColor(int color) {
        mapRoute.setColor(color);
    }

    public void disableTraffic() {
        mapRoute.setTrafficEnabled(false);
    }

    public void setTraveledRouteColor(int color) {
        mapRoute.setTraveledColor(color);
    }

    @Override
    public void setId(int id) {
        // Intentionally empty.
    }

    @Override
    public int getId() {
        // No id is kept (see setId).
        return 0;
    }

    @Override
    public void setOverlayType(MapOverlayType overlayType) {
        // The app overlay type is converted to the HERE type by MapOverlayTypeMapper before it
        // reaches the MapRoute.
        mapRoute.setOverlayType(MapOverlayTypeMapper.toHereOverlayType(overlayType));
    }

    @Override
    public void setVisible(boolean visible) {
        mapRoute.setVisible(visible);
    }

    @Override
    public void setZIndex(int zIndex) {
        mapRoute.setZIndex(zIndex);
    }
}
