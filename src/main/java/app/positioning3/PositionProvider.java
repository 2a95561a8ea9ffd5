/*
 * Start and stop control over an Observable stream of TrafficStatus values.
 */
package app.positioning3;

import app.guidance.eta.TrafficStatus;
import io.reactivex.Observable;

public interface PositionProvider {
    Observable<TrafficStatus> getPositions();
    void start();
    void stop();
}
