/*
 * Exposes lists of forecast alert events through an observable for subscribers.
 */
package com.fenlerix.libraries.forecast.injector

import com.fenlerix.libraries.common.observer.Observable

interface AlertInjector {
    val forecastAlertEventObservable: Observable<List<ForecastAlertEventInjectable>>
}
