/*
 * Forecast service that also publishes road forecast models through an RxJava observable.
 */
package com.fenlerix.android.service.forecast.road

import com.fenlerix.android.service.forecast.ForecastService
import io.reactivex.Observable

interface ForecastRoadService : ForecastService {

  fun getForecastModelObservable(): Observable<ForecastRoadModel>
    
}
