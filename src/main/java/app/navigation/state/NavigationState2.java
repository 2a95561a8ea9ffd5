/*
 * Read-only navigation accessors returning a distance, a time point, a destination, a duration,
 * route and preference option lists, and the computed traffic level.
 */
package app.navigation.state;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.utils.OptionEnum;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.List;

import app.measure.Distance2;
import app.measure.TimePoint;
import app.measure.Duration2;

public interface NavigationState2 {
    Distance2 getDistance();
    TimePoint getGuidanceInfo();
    Destination getDestination();
    Duration2 getAlertInfo();
    List<OptionEnum> getRouteOptions();
    List<OptionEnum> getPreferenceOptions();
    TrafficLevelComputer.TrafficLevel getTrafficLevel();
}
