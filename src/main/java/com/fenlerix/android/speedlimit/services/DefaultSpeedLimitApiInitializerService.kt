/*
 * Starts, restarts and stops the speed limit Api from the app configuration, and publishes an
 * enabled flag and the last Api state reached. The init block combines geo content events with
 * configuration documents; on each emission it pushes a compatibility flag, then applies or resets
 * the configuration. The Api is only restarted when the speed limit content differs from the last
 * one applied, and each start or stop outcome is either published as an event or tracked as a
 * failed api result.
 */
package com.fenlerix.android.speedlimit.services

import android.annotation.SuppressLint
import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.android.data.common.isFeatureEnabled
import com.fenlerix.android.geocontent.model.GeoContent
import com.fenlerix.android.geocontent.services.GeoContentInitializerService
import com.fenlerix.android.speedlimit.model.SpeedLimitGeoContent
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.speedlimit.Api
import com.fenlerix.libraries.speedlimit.Error
import com.fenlerix.libraries.speedlimit.model.SpeedLimitConfigurationModel
import analytics.ApiResultEvent
import app.attributes.NamedAttributes
import configuration.ConfigurationProvider
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import log.LogDelegate
import tracking.TrackingService

/**
 * Service that starts and stops the speed limit [Api] according to the app configuration
 * and publishes the resulting state.
 */
@SuppressLint("CheckResult")
class DefaultSpeedLimitApiInitializerService(
    private val speedLimitApi: Api,
    geoContentInitializerService: GeoContentInitializerService,
    appConfigurationRepository: ConfigurationProvider,
    private val coroutineScope: CoroutineScope,
    private val trackingService: TrackingService
) : SpeedLimitProvider {

    /**
     * Speed limit content the Api was last started for. It is null before the first compatible
     * configuration and after each reset, so the next compatible content always differs and
     * restarts the Api.
     */
    private var lastSpeedLimitGeoContent: SpeedLimitGeoContent? = null
    private val appVersion: String = "11.3.1820"
    /**
     * Has no initial value, so subscribers get nothing until a first stop or start result, and
     * then receive the latest one replayed.
     */
    private val stateSubject: BehaviorSubject<SpeedLimitApiEvent> =
        BehaviorSubject.create<SpeedLimitApiEvent>()
    /**
     * Starts at false, so observeEnabled subscribers get a value before any configuration arrives.
     */
    private val enabledSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    // Exposed observables
    private val stateStream: Observable<SpeedLimitApiEvent> = stateSubject
    private val enabledStream: Observable<Boolean> = enabledSubject

    init {
        // combineLatest fires once both sources have emitted, then again on every emission of
        // either. The geo content value is ignored and only triggers a re-evaluation of the latest
        // configuration. The combiner does all the work; observeOn applies after it, so start and
        // stop run on the upstream emitting thread.
        Observable.combineLatest(
            geoContentInitializerService.geoContentEvents(),
            appConfigurationRepository.fetchConfiguration(),
            { _, appConfiguration: AppConfigurationDocument ->
                try {
                    val appConfigurationInfo = appConfiguration.appConfigurationInfo
                    val geoContent = appConfigurationInfo.geoContent
                    val speedLimitGeoContent = appConfigurationInfo.speedLimitGeoContent
                    if (geoContent != null && speedLimitGeoContent != null) {
                        enabledSubject.onNext(isCompatible(geoContent, speedLimitGeoContent))
                        onConfigurationUpdate(appConfiguration)
                    } else {
                        enabledSubject.onNext(false)
                        resetConfiguration()
                    }
                } catch (e: Exception) {
                    // Catching here keeps one failed update from terminating the combined stream,
                    // so later configurations are still handled.
                    LogDelegate.debug("Error while updating SpeedLimit configuration: $e")
                }
            }
        ).observeOn(schedulers.BackgroundExecutor.scheduler()).subscribe({ }, { error ->
            LogDelegate.debug("SpeedLimit configuration stream failed: $error")
        })
    }

    /**
     * Started carries the layer id of the content the Api was started with. Stopped is emitted
     * only after a stop call returned OK.
     */
    sealed class SpeedLimitApiEvent {
        data class Started(val speedLimitApi: Api, val speedLimitLayerId: Int) : SpeedLimitApiEvent()
        object Stopped : SpeedLimitApiEvent()
    }

    private fun onConfigurationUpdate(appConfiguration: AppConfigurationDocument) {
        appConfiguration.appConfigurationInfo.geoContent?.let { appGeoContent ->
            appConfiguration.appConfigurationInfo.speedLimitGeoContent?.let { speedLimitGeoContent ->
                if (!isCompatible(appGeoContent, speedLimitGeoContent)) {
                    resetConfiguration()
                } else {
                    // Uses equals, so equal content delivered again, for example on a new geo
                    // content event, leaves the running Api untouched.
                    if (lastSpeedLimitGeoContent != speedLimitGeoContent) {
                        // This is recorded before starting, so a failed start is not retried for
                        // the same content. A retry happens only when different content arrives or
                        // a reset clears this field.
                        lastSpeedLimitGeoContent = speedLimitGeoContent
                        // Stopping first makes the start apply the new parameters. When the stop
                        // succeeds, subscribers see Stopped before Started.
                        stopApi()
                        val speedLimitConfiguration = SpeedLimitConfigurationModel.newBuilder()
                            .setCellLevel(speedLimitGeoContent.cellLevel)
                            .setComputeRadius(Distance.fromM(speedLimitGeoContent.computeRadius))
                            .setDetectionAngle(speedLimitGeoContent.detectionAngle)
                            .setDetectionWidth(Distance.fromM(speedLimitGeoContent.detectionWidth))
                            .build()
                        val speedLimitApiStartError = speedLimitApi.start(speedLimitConfiguration)
                        // SERVICE_ALREADY_STARTED also counts as success, so a Started event is
                        // still published in that case.
                        if (speedLimitApiStartError != Error.SPEEDLIMIT_API_OK && speedLimitApiStartError != Error.SPEEDLIMIT_API_SERVICE_ALREADY_STARTED) {
                            LogDelegate.debug("SpeedLimit API is not started: $speedLimitApiStartError")
                            val apiResultEvent = ApiResultEvent("start", "speed_limit", false)
                            apiResultEvent.withErrorId(speedLimitApiStartError.value.toString())
                            apiResultEvent.withErrorName(speedLimitApiStartError.name)
                            val attributes = apiResultEvent.withAttribute("cell_level", speedLimitGeoContent.cellLevel.toString()) as NamedAttributes
                            attributes.addAttribute("detection_width", speedLimitGeoContent.detectionWidth.toString())
                            attributes.addAttribute("detection_angle", speedLimitGeoContent.detectionAngle.toString())
                            attributes.addAttribute("compute_radius", speedLimitGeoContent.computeRadius.toString())
                            trackingService.track(attributes)
                        } else {
                            LogDelegate.warn("SpeedLimit API is successfully started: $speedLimitApiStartError")
                            stateSubject.onNext(
                                SpeedLimitApiEvent.Started(speedLimitApi, speedLimitGeoContent.layerId))
                        }
                    } else {
                        LogDelegate.warn("SpeedLimit config has not been changed")
                    }
                }
            }
        }
    }

    private fun resetConfiguration() {
        // Clearing after stopping makes identical content count as new later. For example, content
        // A, then a configuration without speed limit content, then A again restarts the Api.
        stopApi()
        lastSpeedLimitGeoContent = null
    }

    /**
     * Both the geo content and the speed limit content min versions must pass isFeatureEnabled
     * against appVersion; if either fails, the feature is disabled.
     */
    private fun isCompatible(
        geoContent: GeoContent,
        speedLimitGeoContent: SpeedLimitGeoContent
    ) = isFeatureEnabled(geoContent.minVersion, appVersion) &&
            isFeatureEnabled(speedLimitGeoContent.minVersion, appVersion)

    private fun stopApi() {
        // Called even when the Api was never started. Any non-OK result is logged and tracked as a
        // failed stop, and no Stopped event is emitted.
        val speedLimitApiStopError = speedLimitApi.stop()
        if (speedLimitApiStopError == Error.SPEEDLIMIT_API_OK) {
            // Emit Stop
            stateSubject.onNext(SpeedLimitApiEvent.Stopped)
        } else {
            LogDelegate.debug("Error while stopping SpeedLimit API $speedLimitApiStopError")
            val apiResultEvent = ApiResultEvent("stop", "speed_limit", false)
            apiResultEvent.withErrorId(speedLimitApiStopError.value.toString())
            apiResultEvent.withErrorName(speedLimitApiStopError.name)
            trackingService.track(apiResultEvent)
        }
    }

    override fun observeEnabled(): Observable<Boolean> {
        return enabledStream
    }

    /**
     * Clients of this class should use this Observable to be aware of internal state of [Api]
     * @return [Observable] that notify whenever the internal state of the [Api] has changed.
     */
    override fun observeSpeedLimit(): Observable<SpeedLimitApiEvent> {
        return stateStream
    }

}
