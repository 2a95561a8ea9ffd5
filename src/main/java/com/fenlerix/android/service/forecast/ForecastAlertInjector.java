/*
 * Forecast-specific AlertInjector type that adds no members of its own.
 */
package com.fenlerix.android.service.forecast;

import com.fenlerix.libraries.forecast.injector.AlertInjector;

public interface ForecastAlertInjector extends AlertInjector {
}
