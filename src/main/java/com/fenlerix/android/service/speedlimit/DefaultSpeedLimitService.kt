/*
 * Merges two speed-limit sources into one current value published on a BehaviorSubject. The first
 * source is limits pushed by the engine through SpeedLimitListener. The second is the lowest limit
 * among vigilance-area alerts whose profile is enabled. Each source keeps its last value, and
 * publishLimit picks between them and emits only when the choice changes. Alert events trigger a
 * recompute on the background scheduler, and engine limits start arriving once the binding
 * provider reports a service.
 */
package com.fenlerix.android.service.speedlimit

import com.fenlerix.coyote.services.alertSpeedLimit.AlertSpeedLimitProfileRepository
import com.fenlerix.android.configuration.ServiceBindingProvider
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.library.common.listener.speedLimit.SpeedLimitListener
import com.fenlerix.library.common.model.speedLimit.SpeedLimitModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import schedulers.BackgroundExecutor
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import app.measure.Speed2
import alertmodel.VigilanceAreaCatalog

class DefaultSpeedLimitService(serviceBindingProvider: ServiceBindingProvider,
                               displayableAlertingFacade: VigilanceAreaCatalog,
                               alertSpeedLimitProfileRepository: AlertSpeedLimitProfileRepository) : SpeedLimitListener,
    SpeedLimitService {

    private val alertingFacade = displayableAlertingFacade
    private val profileRepository = alertSpeedLimitProfileRepository

    private var currentLimit = SpeedLimit()
    private var receivedLimit = SpeedLimit()
    private var alertLimit = SpeedLimit()

    /**
     * New subscribers get the latest published value at once, beginning with the default
     * SpeedLimit().
     */
    private val limitSubject = BehaviorSubject.createDefault(currentLimit)
    override fun observeSpeedLimits(): BehaviorSubject<SpeedLimit> {
        return limitSubject
    }

    init {
        // fromIterable emits each alert already present, so a recompute runs once per existing
        // item at start. Every later event, whatever it carries, triggers a full recompute from
        // alertingFacade.current.
        val sequenceSource = Observable.fromIterable(alertingFacade.current)
            .mergeWith(alertingFacade.observeUpdates())
            .mergeWith(alertingFacade.observeEntered())
            .mergeWith(alertingFacade.observeLeft())
            .observeOn(BackgroundExecutor.scheduler())

        sequenceSource.subscribe { refreshNearestAlert() }
        // The engine's speed limits come in once it is there; the alert limit is read again then.
        serviceBindingProvider.addServiceListener { service ->
            service.addSpeedLimitListener(this)
            refreshNearestAlert()
        }
    }

    // Takes the lowest speed limit among the alerts whose profile is active
    private fun refreshNearestAlert() {
        val alertList = alertingFacade.current

        val filteredAreas = alertList.filter {
            // For example, enabled alerts of 50 and 30 plus one at 0 leave 50 and 30, and 30 is
            // chosen.
            profileRepository.findSpeedLimitProfile(it.sequenceNumber, it.userRestitutionId).isSpeedLimitEnabled()
                    && it.speedLimit.truncatedKilometersPerHour > 0
        }

        // Selection compares truncated values, but the published speed uses the rounded value of
        // the chosen area.
        val nearestArea = filteredAreas.minByOrNull { it.speedLimit.truncatedKilometersPerHour }
        val nearestSpeedLimit = nearestArea?.speedLimit
        val alertSpeedLimit = if (nearestArea != null && nearestSpeedLimit != null) {
            val roundedSpeed = nearestSpeedLimit.roundedKilometersPerHour
            // Building a model lets toState classify the alert speed with the same code table used
            // for engine limits.
            val model: SpeedLimitModel = SpeedLimitModel(roundedSpeed, 3, "","", false, false)
            SpeedLimit(
                Speed2.fromKilometersPerHour(roundedSpeed.toDouble()),
                SpeedLimit.Type.ALERT,
                toState(model),
                false
            )
        }
        else {
            SpeedLimit()
        }

        // Publishing is skipped when the recomputed alert limit equals the stored one, so repeated
        // events cause no emission.
        if (alertLimit != alertSpeedLimit) {
            alertLimit = alertSpeedLimit
            publishLimit()
        }
    }

    private fun publishLimit() {
        // For example, with an alert at 30 in state KNOWN, an engine limit of type SERVER yields
        // 30, but one of type USER yields the engine's value. An alert in state ERROR always
        // yields the engine's value.
        val newLimit = if (alertLimit.state != SpeedLimit.State.ERROR && receivedLimit.type != SpeedLimit.Type.USER) {
            alertLimit
        }
        else {
            receivedLimit
        }
        if (currentLimit != newLimit) {
            currentLimit = newLimit
            limitSubject.onNext(newLimit)
        }
    }

    private fun toState(model: SpeedLimitModel): SpeedLimit.State {
        // Any speed not listed here, such as 50, maps to KNOWN.
        return when (model.speedLimit) {
            0 -> SpeedLimit.State.ERROR
            135 -> SpeedLimit.State.NO_DISPLAY
            255 -> SpeedLimit.State.UNLIMITED
            -111 -> SpeedLimit.State.INVALID
            else -> SpeedLimit.State.KNOWN
        }
    }

    override fun on_speed_limit_updated(speedLimitModel: SpeedLimitModel) {
        // Unlisted type codes map to UNKNOWN.
        val type: SpeedLimit.Type = when(speedLimitModel.type) {
            1 -> SpeedLimit.Type.USER
            2 -> SpeedLimit.Type.SERVER
            3 -> SpeedLimit.Type.ALERT
            4 -> SpeedLimit.Type.CARTO
            5 -> SpeedLimit.Type.NO_DISPLAY
            else -> SpeedLimit.Type.UNKNOWN
        }
        val newLimit = SpeedLimit(
            Speed2.fromKilometersPerHour(speedLimitModel.speedLimit.toDouble()),
            type,
            toState(speedLimitModel),
            speedLimitModel.isTunnel
        )
        // Identical repeated engine updates are dropped before reaching publishLimit.
        if (receivedLimit != newLimit) {
            receivedLimit = newLimit
            publishLimit()
        }
    }
}
