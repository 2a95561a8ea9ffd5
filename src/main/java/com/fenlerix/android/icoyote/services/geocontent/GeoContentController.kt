/*
 * Starts, stops and feeds the geo-content SDK based on the geo-content section of each
 * AppConfigurationDocument from the configuration repository. When that section is present and
 * enabled, the SDK is stopped and started again with a listener that gets tokens from the
 * authentication service and retries with a growing, capped delay. A successful start registers a
 * logging fetch-error listener once, replaces the position subscription that feeds converted
 * locations to the SDK, and creates the enabled cell layers. A disabled section stops the SDK, and
 * a missing one changes nothing.
 */
package com.fenlerix.android.icoyote.services.geocontent

import android.annotation.SuppressLint
import android.content.Context
import com.lordevia.android.BuildConfigAccessor
import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.android.data.common.GeoContent
import com.fenlerix.android.icoyote.services.authentication.AuthenticationService
import com.fenlerix.android.jump.configuration.AppConfigurationRepository
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.libraries.authentication.Reason
import com.fenlerix.libraries.common.Distance
import com.fenlerix.libraries.common.Duration as CoreDuration
import com.fenlerix.libraries.geocontent.Api
import com.fenlerix.libraries.geocontent.Error.GEOCONTENT_API_OK
import com.fenlerix.libraries.geocontent.Error.GEOCONTENT_API_SERVICE_ALREADY_STARTED
import com.fenlerix.libraries.authentication.LogSeverity
import com.fenlerix.libraries.geocontent.listener.AuthRequestListener
import com.fenlerix.libraries.geocontent.listener.CellContentListener
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener
import com.fenlerix.libraries.geocontent.model.AuthRequestReason
import com.fenlerix.libraries.geocontent.model.AuthResultEmitter
import com.fenlerix.libraries.geocontent.model.CellContent
import com.fenlerix.libraries.geocontent.model.CellLayerConfig
import com.fenlerix.libraries.geocontent.model.FetchContentError
import com.fenlerix.libraries.geocontent.model.GeoContentAuthToken
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.utils.commons.Duration
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlin.math.pow

/**
 * Most disposables returned by the subscribe calls below are not stored, so the lint check for
 * ignored results is silenced.
 */
@SuppressLint("CheckResult")
class GeoContentController(private val context: Context, private val path: String, private val geoContentApi: Api, private val authenticationService: AuthenticationService, appConfigurationRepository: AppConfigurationRepository, private val positioningService: PositioningService, private val buildConfig: BuildConfigAccessor) :
    Controller {
    private val logger: Logger = LoggerFactory.getLogger(GeoContentController::class.java.simpleName)
    /**
     * Holds the current position subscription. It stays null until the first successful start and
     * is replaced on each later one.
     */
    private var locationDisposable: Disposable? = null
    /**
     * Keeps repeated configuration documents from registering the fetch-error listener a second
     * time.
     */
    private var fetchErrorListenerAdded = false

    /**
     * Runs once, at construction, but every later configuration document re-enters the callback
     * below, so each step in it must be safe to repeat.
     */
    init {
        appConfigurationRepository.a()
            .observeOn(Schedulers.a())
            .subscribeOn(Schedulers.a())
            .subscribe(Consumer { appConfigurationDocument ->
                if (appConfigurationDocument.appConfigurationInfo.geoContent != null) {
                    // A null geoContent section is ignored, so the SDK stays in whatever state the
                    // previous document left it.
                    if (appConfigurationDocument.appConfigurationInfo.geoContent.featureEnable) {

                        // set severity
                        if (buildConfig.d()) {
                            // VERBOSE is set only when buildConfig.d() returns true; otherwise the
                            // SDK's severity is left as it is.
                            geoContentApi.setMaxSeverity(LogSeverity.VERBOSE)
                        }
                        // Stopping before each start lets a new enabled document restart the SDK,
                        // and ALREADY_STARTED is still accepted as success below.
                        geoContentApi.stop()

                        // start sdk
                        val status = geoContentApi.start(context,
                            path,
                            object : AuthRequestListener {
                                // New and refresh reasons map one to one onto the authentication
                                // Reason values, and any other reason is sent as
                                // AUTH_REASON_ERROR.
                                override fun onTokenRequested(emitter: AuthResultEmitter, reason: AuthRequestReason) {
                                    // get token
                                    authenticationService.a("geo_content", when (reason) {
                                        AuthRequestReason.AUTH_REASON_NEW_TOKEN -> Reason.AUTH_REASON_NEW_TOKEN
                                        AuthRequestReason.AUTH_REASON_REFRESH_TOKEN -> Reason.AUTH_REASON_REFRESH_TOKEN
                                        else -> Reason.AUTH_REASON_ERROR
                                    })
                                        .j {
                                            // The counter is declared in this lambda and shared by
                                            // the two inner ones: the first raises it, and the
                                            // second uses it as the exponent of the delay.
                                            var errorCounter = 0
                                            it
                                                .c {
                                                    // increment error number
                                                    errorCounter++
                                                }
                                                .d {
                                                    // The delay is min(initialRetryDelay *
                                                    // 2^errorCounter, maxRetryDelay) seconds, truncated
                                                    // to a whole number. With a base of 5 and a cap of
                                                    // 60, counters 1, 2, 3 and 4 give 10, 20, 40 and 60.
                                                    logger.error("An error occurred while getting Token, retrying..")
                                                    // Retry after exponentially increasing the delay
                                                    // Limit to 1 min
                                                    Flowable.h(min(initialRetryDelay * 2.0.pow(errorCounter).toFloat(),
                                                        maxRetryDelay.toFloat()).toLong(),
                                                        TimeUnit.SECONDS)
                                                }
                                        }
                                        .k(Consumer {
                                            // Passes the access token and its expiry to the
                                            // emitter that the SDK supplied. The failure consumer
                                            // only logs, so in that case no token is emitted for
                                            // the request.
                                            emitter.emitToken(GeoContentAuthToken(it.accessToken, it.expiresAt))
                                        }, Consumer { logger.error("An error occurred while getting Token", it) })
                                }
                            })

                        // Any status other than OK or ALREADY_STARTED skips the listener, position
                        // and layer setup for this document.
                        if (status != GEOCONTENT_API_OK && status != GEOCONTENT_API_SERVICE_ALREADY_STARTED) {
                            logger.error("GeoContent not started: $status")
                        } else {
                            // add error listener
                            if (!fetchErrorListenerAdded) geoContentApi.addFetchErrorListener(object : FetchErrorListener {
                                // Only logs the failure detail and takes no other action.
                                override fun onFetchRequestFailed(detail: FetchContentError) {
                                    logger.error("onFetchRequestFailed $detail")
                                }
                            })
                            // This flag is set on every successful start and never reset, so this
                            // instance registers the listener at most once.
                            fetchErrorListenerAdded = true
                            // subscribe to location updates
                            subscribeLocationUpdates()
                            // create layers
                            createCellLayers(appConfigurationDocument)
                        }
                    } else {
                        // A disabled feature stops the SDK, and a later enabled document goes
                        // through the start path again.
                        geoContentApi.stop()
                    }
                }
            }, Consumer { logger.error("An Error occurred while fetching configurationDocument ", it) })
    }

    /**
     * Latitude and longitude are copied unchanged, and heading, speed and time are converted.
     * Accuracy is the smaller of the two axis accuracies, so 4.0 and 7.5 give 4.0.
     */
    private fun toLocationModel(dynamicMapPosition: DynamicMapPosition): LocationModel {
        return LocationModel(dynamicMapPosition.latitude,
            dynamicMapPosition.longitude,
            dynamicMapPosition.heading.toFloat(),
            dynamicMapPosition.speed.d().toFloat(),
            dynamicMapPosition.time.g(),
            min(dynamicMapPosition.latitudeAccuracy, dynamicMapPosition.longitudeAccuracy))
    }

    /**
     * Does nothing when the geoContent section or its layer list is null. Otherwise it creates one
     * cell layer for each enabled entry, in list order.
     */
    private fun createCellLayers(configurationDocument: AppConfigurationDocument) {
        configurationDocument.appConfigurationInfo.geoContent?.let { geoContent ->

            geoContent.layers?.let { layers ->
                val enabledLayers =
                    arrayListOf<GeoContent.Layer>().apply { layers.filterTo(this) { it.enabled } }

                // When createCellLayer returns null, that layer is skipped, with no config and no
                // listener.
                enabledLayers.forEach { layer ->
                    geoContentApi.createCellLayer(layer.layerId)
                        ?.also {
                            // fetchRadius and fetchLevel pass through unchanged, while minDistance
                            // and minDuration are wrapped with Distance.fromM and
                            // CoreDuration.fromS.
                            it.updateConfig(CellLayerConfig(layer.fetchRadius,
                                layer.fetchLevel,
                                Distance.fromM(layer.minDistance),
                                CoreDuration.fromS(layer.minDuration)))
                            // Only logs at debug level: the cell IDs of added content and the IDs
                            // of removed content.
                            it.addListener(object : CellContentListener {
                                override fun onCellContentAdded(cellContentList: List<CellContent>) {
                                    logger.debug("onCellContentAdded: ${cellContentList.map { it.cellID }} ")
                                }

                                override fun onCellContentRemoved(cellContentIdList: List<String>) {
                                    logger.debug("onCellContentRemoved: $cellContentIdList")
                                }
                            })
                        }
                }
            }
        }
    }

    private fun subscribeLocationUpdates() {
        // Disposing the previous subscription first keeps repeated starts from stacking position
        // streams that would each call updateLocation.
        locationDisposable?.dispose()
        // Each DynamicMapPosition is converted and sent to the SDK. Errors are logged without
        // their throwable.
        locationDisposable = positioningService.s()
            .observeOn(Schedulers.a())
            .subscribeOn(Schedulers.a())
            .subscribe({ dynamicMapPosition ->
                geoContentApi.updateLocation(toLocationModel(
                    dynamicMapPosition))
            }, { logger.error("Error while getting position") })
    }

    /**
     * Set the bounds of the token retry delay: initialRetryDelay is the base that doubles with
     * each error count, and maxRetryDelay caps the result.
     */
    companion object {
        private val maxRetryDelay = Duration.f(60).p()
        private val initialRetryDelay = Duration.f(5).p()
    }
}
