/*
 * Provides a ForecastGuidanceService that does no guidance work, and whose start and stop have no
 * effect.
 */
package com.fenlerix.android.service.forecast

import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceModel
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService
import com.fenlerix.utils.commons.Distance
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class DummyForecastGuidanceService: ForecastGuidanceService {

    /**
     * Created with a default value, so every subscriber at once receives a model with an empty
     * list and zero distance. Nothing in this class emits after that.
     */
    private val guidanceObservable: Observable<ForecastGuidanceModel> = BehaviorSubject.createDefault(ForecastGuidanceModel(listOf(), Distance.ZERO))

    override fun getGuidanceUpdates(): Observable<ForecastGuidanceModel> {
        return guidanceObservable
    }

    override fun start() {
        // Nothing to be done
    }

    override fun stop() {
        // Nothing to be done
    }

}
