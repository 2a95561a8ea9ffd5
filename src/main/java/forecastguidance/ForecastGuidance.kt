package forecastguidance

import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.service.localization.GeoCoordinate
import com.fenlerix.libraries.forecast.guidance.ForecastGuidanceModel

/**
 * The forecast guidance along a track: started with the track's coordinates, it publishes the
 * forecast model until stopped.
 */
interface ForecastGuidance {
    fun startGuidance(track: List<GeoCoordinate>)

    fun getForecastGuidanceModelObservable(): Observable<ForecastGuidanceModel>

    fun stopGuidance()
}
