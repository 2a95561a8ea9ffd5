/*
 * Converts alert confirmations between the app's feedback model and the alerting library's event
 * form, and wraps library confirmable alerts. Conversion into the app model takes answer and type
 * codes from the tables in AlertConfirmationAnswerTypeMapper. Conversion to the library event
 * resolves the POI type through Poi.fromId. The library event's locations carry course, speed,
 * time and accuracy, but conversion back keeps only latitude and longitude, so a round trip loses
 * those fields. The only state is the two services handed to each wrapped event.
 */
package com.fenlerix.android.app.confirmation

import com.lordevia.application.Poi
import com.fenlerix.android.model.CoyoteConfirmableAlertEvent
import com.fenlerix.android.model.DefaultCoyoteConfirmableAlertEvent
import com.fenlerix.carto.Localisation
import com.fenlerix.coyote.services.language.LanguageNotifierService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.libraries.alerting.model.CompatibleConfirmationEvent
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.library.common.model.feedback.AlertConfirmationModel
import com.fenlerix.library.common.model.location.LocationModel

class DefaultCompatibleConfirmationMapperService(private val languageNotifierService: LanguageNotifierService,
                                                 private val trackingService: TrackingService): CompatibleConfirmationMapperService {
    /**
     * Each call builds a new wrapper around the given event, sharing this instance's language and
     * tracking services.
     */
    override fun toCoyoteEvent(confirmableAlertEvent: ConfirmableAlertEvent): CoyoteConfirmableAlertEvent {
        return DefaultCoyoteConfirmableAlertEvent(confirmableAlertEvent, languageNotifierService, trackingService)
    }

    override fun toConfirmationModel(compatibleConfirmationEvent: CompatibleConfirmationEvent): AlertConfirmationModel {
        val entryLocation = compatibleConfirmationEvent.entryLocation
        val exitLocation = compatibleConfirmationEvent.exitLocation
        // getValue throws NoSuchElementException when the event's answer or type has no entry in
        // the mapper tables. Both Localisation arguments are new default instances rather than
        // values taken from the event.
        return AlertConfirmationModel(
                compatibleConfirmationEvent.zoneId,
                compatibleConfirmationEvent.poiType,
                AlertConfirmationAnswerTypeMapper.answerMap.getValue(compatibleConfirmationEvent.confirmableAnswer).id,
                LocationModel(entryLocation.latitude, entryLocation.longitude),
                Localisation(),
                LocationModel(exitLocation.latitude, exitLocation.longitude),
                Localisation(),
                compatibleConfirmationEvent.timestamp.toInt(),
                AlertConfirmationAnswerTypeMapper.typeMap.getValue(compatibleConfirmationEvent.confirmableType).type
        )
    }

    /**
     * Entry and exit locations are copied field by field into the library's LocationModel, which
     * is fully qualified because it shares its simple name with the app's imported model.
     */
    override fun toCompatibleEvent(confirmModel: AlertConfirmationModel): CompatibleConfirmationEvent {
        return CompatibleConfirmationEvent(
                confirmModel.zoneId,
                Poi.fromId(confirmModel.poiType).eventSType,
                com.fenlerix.libraries.geocontent.model.LocationModel(confirmModel.entryLocation.latitude, confirmModel.entryLocation.longitude,
                        confirmModel.entryLocation.course, confirmModel.entryLocation.speed,
                        confirmModel.entryLocation.time, confirmModel.entryLocation.accuracy),
                com.fenlerix.libraries.geocontent.model.LocationModel(confirmModel.exitLocation.latitude, confirmModel.exitLocation.longitude,
                        confirmModel.exitLocation.course, confirmModel.exitLocation.speed,
                        confirmModel.exitLocation.time, confirmModel.exitLocation.accuracy),
                confirmModel.timestamp
        )
    }
}
