package alerting;

import app.measure.TimePoint;

import sensor.SensorConfig;

/**
 * The sensor clock the infrastructure module binds: the system time.
 */
public final class NotificationGenerator implements SensorConfig {
    @Override
    public TimePoint getTime() {
        return TimePoint.now();
    }
}
