/*
 * Turns raw device positions into a stream of speed limits while a speed-limit Api is available.
 * The constructor listens for the provider's Started and Stopped events. Started subscribes to
 * positions using that Api, and Stopped disposes the subscription and the report timer. Each
 * position is queried against the Api, and the numeric result is mapped to a SpeedLimit state and
 * pushed into a BehaviorSubject exposed as speedLimits. Unknown results raise unknownCount and
 * start a periodic tracking event, which stops once a real limit comes back.
 */
package com.fenlerix.android.speedlimit.services

import android.annotation.SuppressLint
import analytics.ApiResultEvent
import app.measure.Speed2
import app.position.speed.PositionService
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.libraries.speedlimit.Api
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kotlin.math.min
import log.LogDelegate
import repository.GeoContentRepository
import schedulers.BackgroundExecutor
import tracking.TrackingService

@SuppressLint("CheckResult")
class GeoContentSpeedLimitRepository(
    // speedLimitInitializerService is the mechanism which provides SpeedLimitApi.
    speedLimitInitializerService: SpeedLimitProvider,
    // positioningService is used for getting positions
    private val positioningService: PositionService,
    private val trackingService: TrackingService
) : GeoContentRepository {

    // BehaviorSubject holding last value
    private var speedLimitSubject = BehaviorSubject.createDefault(SpeedLimit())
    override val speedLimits: Observable<SpeedLimit> = speedLimitSubject
    /**
     * Counts results of -111 or 0 since the last tracking event or reset, and is sent as the count
     * attribute.
     */
    private var unknownCount = 0

    init {
        // Listen for SpeedLimitApi start and stop events.
        // Get positions while the Api is started.
        // Stop getting them when the Api is stopped.
        speedLimitInitializerService.observeSpeedLimit()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe({ streamElement ->
                if (streamElement is DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent.Started) {
                    subscribeToPositions(streamElement.speedLimitApi)
                } else if (streamElement is DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent.Stopped) {
                    unsubscribeFromPositions()
                }
            }, { t ->
                LogDelegate.logWarning("Error while getting speedLimit API status:", t)
            })
    }

    private var speedLimitSubscription: Disposable? = null

    // Positions are subscribed only if we have the SpeedLimit Api
    private fun subscribeToPositions(speedLimitApi: Api) {
        speedLimitSubscription = positioningService.rawPositionStream.observeOn(BackgroundExecutor.scheduler()).subscribe({ position ->
            // horizontal accuracy is the lower of the latitude and longitude accuracies
            val horizontalAccuracy = min(
                position.latitudeAccuracy,
                position.longitudeAccuracy
            )
            // When the Api returns null, a model with limit -111 and no tunnel is used instead, so
            // the code below always has a model.
            val speedLimitModel = speedLimitApi.getSpeedLimit(
                LocationModel(
                    position.latitude,
                    position.longitude,
                    position.heading.toFloat(),
                    position.speed.getMetersPerSecond().toFloat(),
                    position.time.millis,
                    horizontalAccuracy
                )
            ) ?: SpeedLimitModel(
                -111,
                false,
                ""
            )
            // Only -111 and 0 count as unknown here, so 255 and 135 are treated as real limits and
            // stop the timer. A known result resets unknownCount only while a timer is running.
            if (speedLimitModel.speedLimit != -111 && speedLimitModel.speedLimit != 0) {
                if (reportTimer != null) {
                    stopReportTimer()
                    unknownCount = 0
                }
            } else {
                // While a timer already exists, startReportTimer ignores the call, so the timer
                // keeps reporting the model that started it.
                unknownCount++
                startReportTimer(speedLimitModel)
            }
            // Every code, including the sentinel codes, is converted to km/h, so only
            // speedLimitState tells them apart. For example, 255 gives UNLIMITED and 90 gives
            // KNOWN.
            val speedLimit = com.fenlerix.coyote.model.speed.SpeedLimit(
                speedLimitValue = Speed2.fromKilometersPerHour(speedLimitModel.speedLimit.toDouble()),
                speedLimitState = when (speedLimitModel.speedLimit) {
                    255 -> com.fenlerix.coyote.model.speed.SpeedLimit.State.UNLIMITED
                    135 -> com.fenlerix.coyote.model.speed.SpeedLimit.State.NO_DISPLAY
                    0 -> com.fenlerix.coyote.model.speed.SpeedLimit.State.ERROR
                    -111 -> com.fenlerix.coyote.model.speed.SpeedLimit.State.INVALID
                    else -> com.fenlerix.coyote.model.speed.SpeedLimit.State.KNOWN
                },
                tunnel = speedLimitModel.isTunnel,
                roadName = speedLimitModel.roadName
            )
            speedLimitSubject.onNext(speedLimit)
        }, { t ->
            LogDelegate.logWarning("Error while getting positions ", t)
        })
    }

    /**
     * This is non-null only while periodic reporting of unknown limits is running.
     */
    private var reportTimer: Disposable? = null

    /**
     * Builds each event from the model captured when the timer started, not from the latest
     * result.
     */
    private fun sendSpeedLimitEvent(speedLimitModel: SpeedLimitModel) {
        val apiResultEvent = ApiResultEvent(
            "get_speed_limit",
            "speed_limit",
            false
        )
        apiResultEvent.withResult(speedLimitModel.getSpeedLimit().toString())
        apiResultEvent.withErrorName(
            when (speedLimitModel.getSpeedLimit()) {
                255 -> "NO_SPEED_LIMIT"
                -111 -> "INVALID_SPEED_LIMIT"
                135 -> "NO_SPEED_LIMIT_CARTO"
                0 -> "UNKNOWN_SPEED_LIMIT"
                // The code 1 gets a name here even though the state mapping above treats it as
                // KNOWN.
                1 -> "UNKNOWN_SPEED_LIMIT_CARTO"
                else -> "UNKNOWN_SPEED_LIMIT"
            }
        )
        trackingService.track(
            apiResultEvent.withAttribute(
                "count",
                unknownCount.toString()
            )
        )
        // Zeroing the count here means each event's count covers only the unknown results since
        // the previous send.
        unknownCount = 0
    }

    private fun startReportTimer(speedLimitModel: SpeedLimitModel) {
        if (reportTimer == null) {
            // With an initial delay of 0, the first event is sent at once, then again every 60
            // seconds until the timer is stopped.
            reportTimer = BackgroundExecutor.scheduler().schedulePeriodicallyDirect(
                { sendSpeedLimitEvent(speedLimitModel) },
                0L,
                60L,
                TimeUnit.SECONDS
            )
        }
    }

    private fun stopReportTimer() {
        reportTimer?.dispose()
        reportTimer = null
    }

    /**
     * Called on Stopped. It ends both position handling and reporting, and the count restarts at
     * zero for the next Started.
     */
    private fun unsubscribeFromPositions() {
        speedLimitSubscription?.dispose()
        stopReportTimer()
        unknownCount = 0
    }

}
