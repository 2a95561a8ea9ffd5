package maplisteners;

import com.here.android.mpa.routing.Route;

/**
 * Told of the route that navigation follows: at once when it registers (if there is one), then
 * each time the route changes.
 */
public interface RouteSelectionListener {
    void onRouteChanged(Route route);
}
