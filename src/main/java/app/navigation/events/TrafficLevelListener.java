/*
 * Callback for traffic level updates: a total length, the request time as a Date and as
 * milliseconds, and the current level.
 */
package app.navigation.events;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

public interface TrafficLevelListener {

    void onTrafficLevelUpdated(int totalLength, Date requestTime, long requestTimeMillis,
                               TrafficLevelComputer.TrafficLevel currentLevel);
}
