/*
 * Keeps an external alert speed limit in step with the current vigilance-area alerts. The current
 * alerts and every update, entry or exit trigger a full recompute from the catalogue's current
 * list on the background scheduler. Each alert present at subscription is a separate item, so each
 * one triggers its own recompute. A value is pushed only when it differs from the last one sent.
 */
package com.fenlerix.android.controllers.alerting

import alertmodel.VigilanceAreaCatalog
import com.fenlerix.android.app.ValriLin
import com.fenlerix.library.speedlimit.AlertSpeedLimit
import com.fenlerix.controller.Controller
import io.reactivex.Observable
import schedulers.BackgroundExecutor
import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository

/**
 * Sets the alert speed limit from the alerts whose speed limit profile is visible.
 */
class AlertEventSpeedLimitController(
    private val displayableAlertingFacade: VigilanceAreaCatalog,
    private val valriLin: ValriLin,
    private val alertSpeedLimitProfileRepository: AlertSpeedLimitProfileRepository
) : Controller {
    /**
     * Last value sent, with 0 meaning no limit; because it starts at 0, nothing is sent until a
     * nonzero limit appears.
     */
    private var currentSpeedLimit = 0

    init {
        // Listen to the current alerts and to alert changes
        Observable.fromIterable(displayableAlertingFacade.current)
            .mergeWith(displayableAlertingFacade.observeUpdates())
            .mergeWith(displayableAlertingFacade.observeEntered())
            .mergeWith(displayableAlertingFacade.observeLeft())
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe { updateSpeedLimit() }
    }

    // Use the lowest speed limit among alerts with a visible speed limit profile, 0 when there is none
    private fun updateSpeedLimit() {
        (displayableAlertingFacade
            .current
            .filter { areaAlert ->
                alertSpeedLimitProfileRepository
                    .findSpeedLimitProfile(areaAlert.sequenceNumber, areaAlert.userRestitutionId)
                    .isSpeedLimitEnabled()
            }
            .minByOrNull { areaAlert ->
                areaAlert.speedLimit.truncatedKilometersPerHour
            }
            ?.speedLimit
            ?.roundedKilometersPerHour
            ?: 0)
            .let {
                // The candidate is the rounded km/h of the alert with the lowest truncated km/h;
                // for example, truncated values 49 and 70 select the first alert. An unchanged
                // minimum sends nothing.
                if (currentSpeedLimit != it) {
                    currentSpeedLimit = it
                    if (currentSpeedLimit == 0) {
                        // A value of 0 is reported as an unknown limit instead of as a limit of
                        // zero.
                        valriLin.updateExternalAlertSpeedLimit(AlertSpeedLimit.unknownSpeedLimit())
                    } else {
                        valriLin.updateExternalAlertSpeedLimit(AlertSpeedLimit(currentSpeedLimit))
                    }
                }
            }
    }
}
