/*
 * Listens to speed limits from GeoContentRepository on the background scheduler and passes their
 * truncated km/h value to a Translator, but only when the limit differs from the last one sent.
 * ERROR and INVALID states are counted instead of forwarded, and after enough consecutive ones a
 * -1 km/h limit, meaning unknown, is sent. A valid limit resets the count.
 */
package com.fenlerix.android.speedlimit.controllers

import android.annotation.SuppressLint
import app.measure.Speed2
import callbacks.Translator
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.controller.Controller
import log.LogDelegate
import repository.GeoContentRepository
import schedulers.BackgroundExecutor

/**
 * Controller that listen for speedLimit changes from Speed limit API.
 * When speedLimit changes, we notify cartography of the new speedLimit (or we invalidate it to send -1 => unknown speed limit).
 */
@SuppressLint("CheckResult")
class SpeedLimitInjectorController(speedLimitRepository: GeoContentRepository,
                                   private val speedLimitNotifier: Translator)
    : Controller {

    /**
     * Last limit passed to the notifier; it is compared with SpeedLimit's equality to skip
     * repeats.
     */
    private var currentSpeedLimit: SpeedLimit = SpeedLimit()
    private var retryCount: Int = 0

    init {
        speedLimitRepository.speedLimits
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(
                        { speedLimit ->
                            try {
                                // The catch keeps an exception from one event from reaching
                                // onError and ending the subscription.
                                onSpeedLimitChanged(speedLimit)
                            } catch (e: Exception) {
                                LogDelegate.debug("Error while handling changed speedLimit: $e")
                            }
                        },
                        { LogDelegate.debug("Error while subscribe on changed speedLimit: $it") }
                )
    }

    private fun onSpeedLimitChanged(speedLimit: SpeedLimit) {
        if (speedLimit.state == SpeedLimit.State.ERROR || speedLimit.state == SpeedLimit.State.INVALID) {
            // Give up once more than 5 retries have been counted.
            LogDelegate.trace("invalid speedLimit ${speedLimit.value.truncatedKilometersPerHour}, retrying...")
            // The post-increment compares the old count. Counts 0 to 5 fail the test, so the -1 is
            // first sent on the seventh consecutive ERROR or INVALID event. Later bad events keep
            // counting, and the -1 is sent again only if it is no longer the current limit.
            if (retryCount++ > 5) {
                // Invalidate speedLimit.
                updateCartographySpeedLimitIfChanged(SpeedLimit(speedLimitValue = Speed2.fromKilometersPerHour(-1.0)))
            }
        } else {
            updateCartographySpeedLimitIfChanged(speedLimit)
            // Reset after a valid limit, so the next bad run again needs seven events before the
            // -1 is sent.
            retryCount = 0
        }
    }

    private fun updateCartographySpeedLimitIfChanged(speedLimit: SpeedLimit){
        if (currentSpeedLimit != speedLimit) {
            currentSpeedLimit = speedLimit
            val result = speedLimitNotifier.translate(speedLimit.value.truncatedKilometersPerHour)
            LogDelegate.warn("updateCartographySpeedLimitIfChanged result $result")
        }
    }

}
