/*
 * Converts confirmations both ways between the feedback model and the alerting library's event,
 * and creates the answer listener for an alert. The directions are not symmetric: toward the
 * event, full location detail is kept, while coming back only coordinates survive and answer and
 * type pass through AlertConfirmationAnswerTypeMapper.
 */
package com.fenlerix.android.app.confirmation

import com.lordevia.application.Poi
import com.fenlerix.android.model.ConfirmationAnswerHandler
import com.fenlerix.android.model.ConfirmationAnswerListener
import com.fenlerix.carto.Localisation
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel
import app.locale.LocaleProvider
import tracking.TrackingService

class CompatibleConfirmationMapper(private val languageNotifierService: LocaleProvider, private val trackingService: TrackingService): ConfirmationMapper {

    override fun toCompatibleEvent(confirmModel: AlertConfirmationModel) : CompatibleConfirmationEvent {
        // The stored id is resolved to a Poi so that its eventSType can be passed as the event's
        // type.
        val poiType = Poi.fromId(confirmModel.poiType)
        return CompatibleConfirmationEvent(
                confirmModel.zoneId,
                poiType.eventSType,
                confirmModel.entryLocation.let {
                    // All six location fields are copied into the alerting library's
                    // LocationModel, and the exit location below is built the same way.
                    LocationModel(it.latitude, it.longitude, it.course, it.speed, it.time, it.accuracy)
                },
                confirmModel.exitLocation.let {
                    LocationModel(it.latitude, it.longitude, it.course, it.speed, it.time, it.accuracy)
                },
                confirmModel.timestamp)
    }

    override fun toAlertConfirmationModel(compatibleConfirmationEvent: CompatibleConfirmationEvent) : AlertConfirmationModel {
        val entryLocation = compatibleConfirmationEvent.entryLocation
        val exitLocation = compatibleConfirmationEvent.exitLocation
        // getValue applies the mapper's withDefault fallbacks, so an unlisted answer becomes
        // CONFIRMATION_DONT_KNOW and an unlisted type becomes UNKNOWN, instead of throwing.
        val answerType = AlertConfirmationAnswerTypeMapper.answerMap.getValue(compatibleConfirmationEvent.confirmableAnswer)
        val alertConfirmationType = AlertConfirmationAnswerTypeMapper.typeMap.getValue(compatibleConfirmationEvent.confirmableType)
        // Only the enums' id and type are stored. Each location keeps just its latitude and
        // longitude plus an empty Localisation, and the timestamp is narrowed to Int.
        return AlertConfirmationModel(
                compatibleConfirmationEvent.zoneId,
                compatibleConfirmationEvent.poiType,
                answerType.id,
                com.fenlerix.library.common.model.location.LocationModel(entryLocation.latitude, entryLocation.longitude),
                Localisation(),
                com.fenlerix.library.common.model.location.LocationModel(exitLocation.latitude, exitLocation.longitude),
                Localisation(),
                compatibleConfirmationEvent.timestamp.toInt(),
                alertConfirmationType.type
                )
    }

    /**
     * Each call builds a new handler bound to this event, which shares this mapper's locale
     * provider and tracking service.
     */
    override fun createAlertModel(confirmableAlertEvent: ConfirmableAlertEvent) : ConfirmationAnswerListener {
        return ConfirmationAnswerHandler(confirmableAlertEvent, languageNotifierService, trackingService)
    }
}
