/*
 * Starts and stops a geocontent API as app configuration documents arrive, and publishes started
 * and stopped events on a subject that replays the latest one. The configuration subscription made
 * in init passes each document to onAppConfigurationUpdated, which stops the API when the feature
 * check fails, or restarts it when the geocontent section differs from the last one started.
 * Starting registers onAuthRequested, which fetches a token from the authentication service and
 * passes it back through the API's emitter. currentContent records what was last started and
 * authObserver the latest token request. Start, stop and fetch failures are sent to tracking.
 */
package com.fenlerix.android.geocontent.services

import android.annotation.SuppressLint
import android.content.Context
import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.android.data.common.isFeatureEnabled
import com.fenlerix.android.geocontent.model.GeoContent
import com.fenlerix.android.icoyote.services.authentication.AuthenticationService
import com.fenlerix.libraries.authentication.Reason
import com.fenlerix.libraries.authentication.Token
import com.fenlerix.libraries.geocontent.Api
import com.fenlerix.libraries.geocontent.Error
import com.fenlerix.libraries.geocontent.listener.FetchErrorListener
import com.fenlerix.libraries.geocontent.model.AuthRequestReason
import com.fenlerix.libraries.geocontent.model.AuthResultEmitter
import com.fenlerix.libraries.geocontent.model.FetchContentError
import com.fenlerix.libraries.geocontent.model.GeoContentAuthToken
import analytics.ApiResultEvent
import configuration.ConfigurationProvider
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import service.AppService
import log.LogDelegate
import tracking.TrackingService
import app.measure.Duration2

/**
 * Used to start the Geocontent Api
 */
@SuppressLint("CheckResult")
class LibGeoContentInitializerService(
    private val context: Context,
    private val contentKey: String,
    private val geoContentApi: Api,
    private val authenticationService: AuthenticationService,
    appConfigurationRepository: ConfigurationProvider,
    private val scope: CoroutineScope,
    private val trackingService: TrackingService
) : AppService, GeoContentInitializerService {
    /**
     * Compared by equality with each new configuration, and reset to null on every stop so that
     * the next document restarts the API.
     */
    private var currentContent: GeoContent? = null

    /**
     * Holds only the most recent token request, which is the one stopGeoContent disposes.
     */
    private var authObserver: ConsumerSingleObserver<*>? = null

    /**
     * Created once, so every successful start registers the same listener object.
     */
    private val fetchErrorListener = FetchErrorListener { fetchError -> onFetchRequestFailed(fetchError) }

    /**
     * A BehaviorSubject, so a late subscriber gets the latest started or stopped event at once,
     * and nothing until the first configuration arrives.
     */
    private val stateSubject = io.reactivex.subjects.BehaviorSubject.create<GeoContentEvent>()
    /**
     * Exposed only as an Observable, so callers can't push events.
     */
    private val stateObservable: Observable<GeoContentEvent> = stateSubject

    override fun geoContentEvents(): Observable<GeoContentEvent> = stateObservable

    init {
        // Errors are only logged, and since an Rx error ends the stream, no later configuration is
        // received after one.
        appConfigurationRepository.fetchConfiguration()
            .observeOn(schedulers.BackgroundExecutor.scheduler())
            .subscribeOn(schedulers.BackgroundExecutor.scheduler())
            .subscribe(
                ConsumerAdapter({ document -> onAppConfigurationUpdated(document as AppConfigurationDocument) }, 1),
                ConsumerFunctionAdapter({ throwable ->
                    LogDelegate.debug("error from geocontentInitializer $throwable")
                }, 1)
            )

    }

    /**
     * When the document has no geocontent section nothing changes, and a running API keeps
     * running.
     */
    private fun onAppConfigurationUpdated(document: AppConfigurationDocument) {
        val geoContent = document.appConfigurationInfo.geoContent
        if (geoContent != null) {
            // The section's minVersion is checked against a fixed version string, and a failed
            // check stops the API.
            if (!isFeatureEnabled(geoContent.minVersion, "11.3.1820")) {
                stopGeoContent()
            } else {
                // currentContent is set here, but stopGeoContent below clears it, which is why it
                // is assigned again after the stop.
                val contentChanged = if (currentContent != geoContent) {
                    currentContent = geoContent
                    true
                } else {
                    false
                }
                // An equal configuration does nothing, so repeated identical documents don't
                // restart the API.
                if (contentChanged) {
                    stopGeoContent()
                    currentContent = geoContent
                    val error: Error = geoContentApi.start(context, contentKey) { emitter, reason ->
                        onAuthRequested(emitter, reason)
                    }
                    // an already running service counts as a successful start
                    if (error != Error.GEOCONTENT_API_OK && error != Error.GEOCONTENT_API_SERVICE_ALREADY_STARTED) {
                        // On failure no started event is sent, yet currentContent stays set, so an
                        // identical document later won't retry the start.
                        LogDelegate.debug("GeoContent not started: $error")
                        val startFailedEvent = ApiResultEvent("start", "geo_content", false)
                        startFailedEvent.withErrorId(error.value.toString())
                        startFailedEvent.withErrorName(error.name)
                        trackingService.track(startFailedEvent)
                    } else {
                        LogDelegate.warn("GeoContent is successfully started: $error")
                        // Subscribers get the API and the layers of this configuration.
                        stateSubject.onNext(GeoContentEvent.GeoContentStarted(geoContentApi, geoContent.layers))
                        // The same listener on every successful start: the API refuses it once registered.
                        geoContentApi.addFetchErrorListener(fetchErrorListener)
                    }
                }
            }
        }
    }

    /**
     * The error id here is the enum ordinal, while start and stop failures use error.value.
     */
    private fun onFetchRequestFailed(error: FetchContentError) {
        LogDelegate.debug("onFetchRequestFailed $error")
        val fetchFailedEvent = ApiResultEvent("fetch_error", "geo_content", false)
        fetchFailedEvent.withErrorId(error.ordinal.toString())
        fetchFailedEvent.withErrorName(error.name)
        trackingService.track(fetchFailedEvent)
    }

    /**
     * Called by the API whenever it needs a token, with the emitter that the answer must go back
     * through.
     */
    private fun onAuthRequested(emitter: AuthResultEmitter, reason: AuthRequestReason) {
        // translate the geocontent request reason into the authentication reason
        val tokenReason = when (reason) {
            AuthRequestReason.AUTH_REASON_NEW_TOKEN -> Reason.AUTH_REASON_NEW_TOKEN
            AuthRequestReason.AUTH_REASON_REFRESH_TOKEN -> Reason.AUTH_REASON_REFRESH_TOKEN
            else -> Reason.AUTH_REASON_ERROR
        }
        // A token reaches the API through the emitter, while a failure is only logged and the API
        // gets no answer.
        val observer = ConsumerSingleObserver<GeoContentAuthToken>(
            { authToken -> emitter.emitToken(authToken) },
            { throwable -> LogDelegate.debug("geo_content token request failed $throwable") }
        )
        // Only the access token and its expiry are passed on.
        authenticationService.getToken("geo_content", tokenReason)
            .map { token: Token -> GeoContentAuthToken(token.accessToken, token.expiresAt) }
            .subscribe(observer)
        authObserver = observer
    }

    /**
     * The stopped event is sent whatever stop returns, and only a result other than
     * GEOCONTENT_API_OK is tracked.
     */
    private fun stopGeoContent() {
        // stop geoContent and stop listening to auth
        val error: Error = geoContentApi.stop()
        stateSubject.onNext(GeoContentEvent.GeoContentStopped)
        if (error != Error.GEOCONTENT_API_OK) {
            val stopGeoCntFailedEvent = ApiResultEvent("stop", "geo_content", false)
            stopGeoCntFailedEvent.withErrorId(error.value.toString())
            stopGeoCntFailedEvent.withErrorName(error.name)
            trackingService.track(stopGeoCntFailedEvent)
        }
        authObserver?.dispose()
        currentContent = null
    }

    sealed class GeoContentEvent {
        object GeoContentStopped : GeoContentEvent()
        data class GeoContentStarted(val geoContentApi: Api, val layers: List<GeoContent.Layer>) :
            GeoContentEvent()
    }

    /**
     * Both values are the seconds of a duration, one of 60 minutes and one of 5, as Long.
     */
    companion object {
        @JvmStatic
        val cacheDuration: Long = Duration2.ofMinutes(60L).seconds.toLong()
        @JvmStatic
        val retryDelay: Long = Duration2.ofMinutes(5L).seconds.toLong()
    }
}
