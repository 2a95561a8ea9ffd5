package alerting;

import app.measure.TimePoint;
import sensor.SensorConfig;

/**
 * The alerting clock on the app's sensor clock (InfrastructureKoinModule shares its SensorConfig
 * single), so alerts and sensor samples read the same time.
 */
public final class SensorAlertingDataSource implements AlertingDataSource {
    private final SensorConfig sensorConfig;

    public SensorAlertingDataSource(SensorConfig sensorConfig) {
        this.sensorConfig = sensorConfig;
    }

    @Override
    public TimePoint getServerTime() {
        return sensorConfig.getTime();
    }
}
