package com.fenlerix.android.service.forecast

import com.fenlerix.libraries.forecast.injector.AlertInjector

/**
 * Forecast library alert injection interface.
 */
interface ForecastAlertInjector : AlertInjector
