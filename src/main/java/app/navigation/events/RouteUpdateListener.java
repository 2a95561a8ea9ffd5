/*
 * Callback for route updates carrying a maneuver wrapper, a distance and a hasFinished flag.
 */
package app.navigation.events;

import app.measure.Distance2;
import app.positioning.model.ManeuverWrapper;

public interface RouteUpdateListener {

    void onRouteUpdated(ManeuverWrapper wrapper, Distance2 distance, boolean hasFinished);
}
