/*
 * Pushes forecast alerts to registered listeners, together with the distance to the next alert.
 * Adding and removing a listener each return a boolean.
 */
package com.fenlerix.coyote.services.forecast;

import com.fenlerix.coyote.commons.Distance;
import com.fenlerix.coyote.model.forecast.NavForecastAlert;

import java.util.List;

/**
 * Forecast feature
 */
public interface NavForecastService {

    interface NavForecastServiceListener {
        void onForecastAlerts(List<NavForecastAlert> alerts, Distance distanceToNextAlert);
    }

    boolean addListener(NavForecastServiceListener listener);

    boolean removeListener(NavForecastServiceListener listener);
}
