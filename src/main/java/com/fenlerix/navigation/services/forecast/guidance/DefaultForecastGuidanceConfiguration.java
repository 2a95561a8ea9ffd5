/*
 * Supplies fixed distances for forecast guidance: 2 km before the alert set is refreshed and 250 m
 * before an internal refresh.
 */
package com.fenlerix.navigation.services.forecast.guidance;

import com.fenlerix.libraries.common.Distance;
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceServiceConfiguration;

public final class DefaultForecastGuidanceConfiguration implements ForecastGuidanceServiceConfiguration {

    private final Distance alertSetRefreshDistance;
    private final Distance internalRefreshDistance;

    /**
     * Both values are built once here, and the getters return the same instances on every call.
     */
    public DefaultForecastGuidanceConfiguration() {
        Distance.Companion companion = Distance.Companion;
        alertSetRefreshDistance = companion.fromKm(2);
        internalRefreshDistance = companion.fromM(250);
    }

    @Override
    public Distance getDistanceTriggeringAlertSetRefresh() {
        return alertSetRefreshDistance;
    }

    @Override
    public Distance getDistanceTriggeringInternalRefresh() {
        return internalRefreshDistance;
    }
}
