package com.fenlerix.android.controllers.forecast

import com.fenlerix.android.service.displaymode.DisplayModeService
import com.fenlerix.android.service.forecast.ForecastService
import com.fenlerix.android.service.forecast.guidance.ForecastGuidanceService
import com.fenlerix.android.service.forecast.road.ForecastRoadService
import com.fenlerix.controller.Controller
import com.fenlerix.library.common.model.display.CoyoteDisplayModel

/**
 * Listen each time a new displayMode is selected to enable right forecast service.
 * attributes:
 * - ForecastRoadService the service for road forecast information.
 * - ForecastGuidanceService the service for guidance forecast information.
 * - currentService The currently selected service for forecast information.
 */
class ForecastController(displayModeService: DisplayModeService, private val forecastRoadService :ForecastRoadService,
                         private val forecastGuidanceService: ForecastGuidanceService
) : Controller, DisplayModeService.DisplayModeServiceListener {

    private var currentService : ForecastService? = null

    init {
        displayModeService.addListener(this)
    }

    override fun onDisplayModeChanged(mode: CoyoteDisplayModel.CoyoteDisplayMode?) {
        // Stopping the previous service first keeps at most one forecast service running.
        currentService?.stop()

        // Any other mode, including null, leaves no service running.
        val newService: ForecastService? = when (mode) {
            CoyoteDisplayModel.CoyoteDisplayMode.ROAD -> forecastRoadService
            CoyoteDisplayModel.CoyoteDisplayMode.GUIDANCE_FORECAST -> forecastGuidanceService
            else -> null
        }
        // When the same mode is reported again, its service is stopped and then started again.
        newService?.start()

        currentService = newService
    }
}
