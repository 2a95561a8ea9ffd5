/*
 * Wraps a list of forecast alert event injectables as a ReadyObservable, handing any optional
 * initial list straight to it.
 */
package com.fenlerix.libraries.forecast

import com.fenlerix.libraries.common.observer.ReadyObservable
import com.fenlerix.libraries.forecast.injector.ForecastAlertEventInjectable

class ForecastAlertEventInjectablesObservable(init: List<ForecastAlertEventInjectable>? = null): ReadyObservable<List<ForecastAlertEventInjectable>>(init)
