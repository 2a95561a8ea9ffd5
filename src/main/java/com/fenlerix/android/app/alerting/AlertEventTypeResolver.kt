package com.fenlerix.android.app.alerting

import com.lordevia.application.Poi
import com.fenlerix.library.common.model.alert.AlertModel
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.fenlerix.library.common.model.mappoi.MapPoiModel

/**
 * Computes the event type of an alert event from the POI event type of alerts,
 * guidance route displays and map POIs.
 */
class AlertEventTypeResolver {

    /**
     * The result is always the POI event type plus 30000 or 31000.
     */
    fun resolveAlertType(alertModel: AlertModel): Int {
        val type =  alertModel.getPoi().getEventSType()
        return type + computeThreshold(type, alertModel.getConfirmationCount(), alertModel.getRemainingTimeInJam())
    }

    fun resolveRouteType(guidanceRouteDisplay: GuidanceRouteDisplay): Int {
        val type = Poi.fromId(guidanceRouteDisplay.poiType).eventSType
        return type + computeThreshold(type, guidanceRouteDisplay.confirmationCount, guidanceRouteDisplay.jamDuration)
    }

    fun resolvePoiType(mapPoiModel: MapPoiModel): Int {
        val type = Poi.fromId(mapPoiModel._poiType).eventSType
        return type + computeThreshold(type, mapPoiModel._confirmationCount, mapPoiModel._durationJam)
    }

    /**
     * Only an exact remainingTime of -1 qualifies, not 0. Example: type 116 with 0 confirmations
     * and -1 gives 31116. With 1 confirmation it gives 30116.
     */
    private fun computeThreshold(eventType: Int, confirmationCount: Int, remainingTime: Int): Int = when {
        // Event type 116 with no confirmation and no remaining time gets the 31000 offset.
        eventType == 116 && confirmationCount == 0 && remainingTime == -1 -> 31000
        else -> 30000
    }
}
