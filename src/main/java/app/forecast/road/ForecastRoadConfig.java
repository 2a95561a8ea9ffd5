/*
 * Supplies the forecast road service with a fixed computing range of 35 km, created once per
 * instance and returned unchanged by the getter.
 */
package app.forecast.road;

import com.fenlerix.libraries.common.Distance;
import com.fenlerix.libraries.forecast.road.ForecastRoadServiceConfiguration;

/**
 * Configuration for forecast road service.
 */
public final class ForecastRoadConfig implements ForecastRoadServiceConfiguration {

    private final Distance computingRange = Distance.Companion.fromKm(35);

    @Override
    public final Distance getComputingRange() {
        return this.computingRange;
    }

}
