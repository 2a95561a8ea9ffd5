package app.positioning3;

import app.guidance.eta.TrafficStatus;
import io.reactivex.m_2;

/**
 * Positions arrive as a stream between start and stop.
 */
public interface PositionProvider {
    m_2<TrafficStatus> getPositions();
    void start();
    void stop();
}
