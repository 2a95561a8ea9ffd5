/*
 * Read-only contract that pairs a TrafficLevelComputer traffic level with a Duration2, a TimePoint
 * and a Distance2 value.
 */
package app.guidance.eta;

import app.measure.Distance2;
import app.measure.Duration2;
import app.measure.TimePoint;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

public interface TrafficStatus {
  Duration2 getMapState();
  TrafficLevelComputer.TrafficLevel getTrafficLevel();
  TimePoint getOverlay();
  Distance2 getOverlayConfig();
}
