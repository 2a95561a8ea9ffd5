package maplisteners;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

/**
 * Told the traffic on the route ahead: the time it costs in seconds, when it was sent, the length
 * in meters and its level.
 */
public interface TrafficUpdateListener {
    void onTrafficUpdate(int seconds, Date date, long meters, TrafficLevelComputer.TrafficLevel trafficLevel);
}
