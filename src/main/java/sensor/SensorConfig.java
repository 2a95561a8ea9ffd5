package sensor;

import app.measure.TimePoint;

/**
 * The clock that stamps sensor samples (file replays, ETA and route computations read the current
 * time through it).
 */
public interface SensorConfig {
    TimePoint getTime();
}
