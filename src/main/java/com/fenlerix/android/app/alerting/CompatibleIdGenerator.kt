/*
 * Derives an integer id for each source model from the eventSType of its POI type plus an offset.
 * The same event type normally maps to its base plus 30000, and to its base plus 31000 in one
 * special case.
 */
package com.fenlerix.android.app.alerting

import com.lordevia.application.Poi
import com.fenlerix.library.common.model.alert.AlertModel
import com.fenlerix.library.common.model.guidance.GuidanceRouteDisplay
import com.fenlerix.library.common.model.mappoi.MapPoiModel

class CompatibleIdGenerator {

    fun generateIdForAlert(alertModel: AlertModel): Int {
        val alertBaseId = alertModel.poi.eventSType
        return alertBaseId +
                getIdOffset(
                        alertBaseId,
                        alertModel.confirmationCount,
                        alertModel.remainingTimeInJam
                )
    }

    fun generateIdForRoute(guidanceRouteDisplay: GuidanceRouteDisplay): Int {
        // Routes and map POIs resolve their POI through Poi.fromId, while alerts read it directly
        // from the model.
        val compatibleEvenType = Poi.fromId(guidanceRouteDisplay.poiType).eventSType
        return compatibleEvenType +
                getIdOffset(
                        compatibleEvenType,
                        guidanceRouteDisplay.confirmationCount,
                        guidanceRouteDisplay.jamDuration
                )
    }

    fun generateIdForPoi(mapPoiModel: MapPoiModel): Int {
        val traficPOIBaseId = Poi.fromId(mapPoiModel.get_poiType()).eventSType
        return traficPOIBaseId +
                getIdOffset(
                        traficPOIBaseId,
                        mapPoiModel.get_confirmationCount(),
                        mapPoiModel.get_durationJam()
                )
    }

    /**
     * Lets the same type of event map to a different id depending on the data contained in the poi.
     */
    private fun getIdOffset(
            eventType: Int,
            confirmationCount: Int,
            remainingTimeInJam: Int
    ): Int {
        // Example: base 116 with zero confirmations and a jam time of -1 gives 31116. Changing any
        // of the three values gives 30000 plus the base.
        return if (eventType == 116 &&
                confirmationCount == 0 && remainingTimeInJam == -1) {
            31000
        } else {
            30000
        }

    }

}
