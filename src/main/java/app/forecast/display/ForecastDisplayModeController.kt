/*
 * Keeps exactly one forecast service running to match the display mode. At construction it
 * registers itself with the display mode source. On each change it stops whichever service it last
 * started, then picks the service for the new mode and starts it.
 */
package app.forecast.display

import app.forecast.ForecastSource
import app.forecast.road.ForecastRoadSource
import com.fenlerix.android.service.forecast.ForecastLifecycle
import com.fenlerix.library.common.model.display.CoyoteDisplayModel
import com.fenlerix.controller.Controller
import display.DisplayModeSource

/**
 * Controller to dynamically start and stop forecast services
 * depending on the current [CoyoteDisplayModel.CoyoteDisplayMode]
 */
class ForecastDisplayModeController(
    displayModeService: DisplayModeSource,
    private val forecastRoadService: ForecastRoadSource,
    private val forecastGuidanceService: ForecastSource
) : Controller, DisplayModeSource.Listener {

    private var activeService : ForecastLifecycle? = null

    init {
        displayModeService.addListener(this)
    }

    override fun onDisplayModeChanged(mode: CoyoteDisplayModel.CoyoteDisplayMode?) {
        // Stopping first means two services never run together. A repeated mode still stops and
        // restarts the same service.
        activeService?.stop()
        // A null mode, or any mode other than the two forecast ones, leaves activeService null, so
        // nothing runs until a later change.
        activeService = when (mode) {
            CoyoteDisplayModel.CoyoteDisplayMode.ROAD ->  forecastRoadService
            CoyoteDisplayModel.CoyoteDisplayMode.GUIDANCE_FORECAST -> forecastGuidanceService
            else -> null
        }
        activeService?.start()
    }
}
