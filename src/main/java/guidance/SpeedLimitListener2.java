package guidance;

import app.measure.Distance2;
import app.positioning.model.ManeuverWrapper;

/**
 * Told of the next maneuver on the route and the distance left to it, each time the route
 * progress is updated (HereMapPositionHolder replays the last values to a new listener).
 */
public interface SpeedLimitListener2 {

    void onManeuverUpdated(ManeuverWrapper maneuver, Distance2 distance, boolean interpolateOnRoute);
}
