/*
 * Forecast service that also publishes guidance models through an RxJava observable stream.
 */
package com.fenlerix.android.service.forecast.guidance

import com.fenlerix.android.service.forecast.ForecastService
import io.reactivex.Observable

interface ForecastGuidanceService : ForecastService {

  fun getGuidanceUpdates(): Observable<ForecastGuidanceModel>
    
}
