/*
 * Connects the app's AlertingApi calls to an AlertingService and to a ValriLin that is supplied
 * later through onServiceBound. Binding stores the service, runs any queued listener
 * registrations, starts watching the freemium gate and subscribes to the app profile. Each profile
 * that arrives stops the alerting service, applies its V2 version and feature flags, and
 * initializes it with a callback that fetches auth tokens. Database and live listeners go through
 * the bound ValriLin; most other calls pass straight to alertingApi, and route lookups run on
 * BackgroundExecutor.
 */
package com.fenlerix.android.app.alerting

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import auth.TokenResult
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.data.common.AppProfileDocument
import com.fenlerix.android.service.alerting.AlertingFeature
import com.fenlerix.android.service.alerting.AlertingService
import com.fenlerix.android.service.alerting.AlertingVersion
import com.fenlerix.android.service.alerting.LocationUpdateListener
import com.fenlerix.android.service.alerting.around.AroundAlertData
import com.fenlerix.android.service.authentication.AuthenticationTokenService
import com.fenlerix.libraries.alerting.AlertEventFilter
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback
import com.fenlerix.libraries.alerting.AroundAlertEventListener
import com.fenlerix.libraries.alerting.model.AlertFilter
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel
import com.fenlerix.libraries.geocontent.model.AuthRequestReason
import com.fenlerix.libraries.alerting.model.AuthResultEmitter
import com.fenlerix.libraries.alerting.model.FcdModel
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel
import com.fenlerix.libraries.authentication.Reason
import com.fenlerix.libraries.authentication.Token
import com.fenlerix.library.common.listener.alert.AlertDatabaseListener
import com.fenlerix.library.common.listener.alert.AlertLiveListener
import app.core.AlertingApi
import app.core.PendingActionQueue
import schedulers.BackgroundExecutor
import freemium.FreemiumService
import app.measure.Distance2
import com.fenlerix.utils.commons.Duration
import app.profile.AppProfileProvider
import asset.copy.ScoutSourceProvider

/**
 * Adapts AlertingService to AlertingApi; listener registrations made before the ValriLin
 * binds are held in pendingActionQueue.
 */
@SuppressLint("CheckResult")
class DefaultLibAlertingService(
    private val appName: String,
    private val context: Context,
    private val alertingApi: AlertingService,
    private val authenticationService: AuthenticationTokenService,
    private val appProfileRepository: AppProfileProvider,
    private val freemiumService: FreemiumService
) : AlertingApi, ScoutSourceProvider.ServiceBindingListener<ValriLin>, LocationUpdateListener {

    /**
     * Stays null until onServiceBound. The database and live listener lambdas read it and return
     * null while it is unset, so their result tells runOrQueue whether the call reached a service.
     */
    private var service: ValriLin? = null
    /**
     * Replaced on every profile emission in applyAppProfile and null until the first one arrives.
     */
    var appProfileDocument: AppProfileDocument? = null
    private val pendingActionQueue = PendingActionQueue()

    /**
     * Read once at construction, then read again on bind and on every freemium change; only
     * switchWorkflow acts on it.
     */
    private var freemiumEnabled: Boolean = freemiumService.featureGate

    override fun onServiceBound(service: ValriLin) {
        // The service must be stored before the queue is drained, because the queued lambdas read
        // this field and would return null again if it were still unset.
        this.service = service
        pendingActionQueue.onServiceConnected(service)
        freemiumEnabled = freemiumService.featureGate
        freemiumService.addListener(object : FreemiumService.ExpertModeListener {
            // The isFreemium argument is ignored; switchWorkflow reads featureGate again instead.
            override fun onFreemiumStateChanged(isFreemium: Boolean) = switchWorkflow(0)
        })

        // The profile loads asynchronously, and each emission reconfigures and restarts alerting.
        // On error the failure is only logged, so initialize is never called for that load.
        appProfileRepository.getProfile().subscribe(
            { document -> this.applyAppProfile(document) },
            { error -> Log.e("DefaultLibAlertingService", "Loading the app profile failed", error) }
        )
    }

    private fun addDatabaseListenerIfConnected(listener: AlertDatabaseListener): Int? {
        val service = service ?: return null  // no service bound yet
        service.addAlertDatabaseListener(listener)

        // 1 marks a registration that reached the service; null (above) marks one made before
        // binding.
        return 1
    }

    override fun addDatabaseListener(listener: AlertDatabaseListener) {
        pendingActionQueue.runOrQueue { addDatabaseListenerIfConnected(listener) }
    }

    override fun validateSpeedLimitCorrection(model: SpeedLimitCorrectionModel): Boolean {
        return alertingApi.applySpeedLimitCorrection(model)
    }

    override fun removeDatabaseListener(listener: AlertDatabaseListener) {
        // Follows the same null/1 contract as the add helpers: null while unbound, 1 once removal
        // was passed on.
        pendingActionQueue.runOrQueue { service?.let { it.removeAlertDatabaseListener(listener); 1 } }
    }

    private fun addLiveListenerIfConnected(listener: AlertLiveListener): Int? {
        val service = service ?: return null  // no service bound yet

        service.addAlertLiveListener(listener)
        return 1
    }

    override fun addLiveListener(listener: AlertLiveListener) {
        pendingActionQueue.runOrQueue { addLiveListenerIfConnected(listener) }
    }

    override fun clearAlerts() {
        // The alerting library has no call that drops the alerts it holds (its Api has none): they
        // end through onAlertStopped.
    }

    override fun addAroundListener(
        listener: AroundAlertEventListener,
        aroundAlertFilter: AroundAlertData
    ) {

        // Builds a new filter object on each call. Its methods read aroundAlertFilter each time
        // they are called instead of taking a snapshot.
        alertingApi.addAroundAlertEventListener(listener, object : AlertEventFilter {

            override fun enabledPoiTypeList(): List<Int> {
                // Copies the ids into a new ArrayList, so the list handed to the library is
                // separate from the caller's collection.
                return ArrayList(aroundAlertFilter.ids)
            }

            override fun enabledRouteIdList(): List<Int> {
                return ArrayList()
            }

            override fun range_meters(): Int {
                // Converted with toInt, so a fractional range such as 1500.9 would become 1500
                // metres.
                return aroundAlertFilter.alert.meters.toInt()
            }
        })
    }

    override fun onLocationUpdate(lastLocation: LocationModel) {
        alertingApi.updateLocation(lastLocation)
    }

    override fun removeAroundListener(
        listener: AroundAlertEventListener
    ) {
        alertingApi.removeAroundAlertEventListener(listener)
    }

    override fun onRawLocationUpdate(lastRawLocation: LocationModel) {
        // Raw locations go to a separate library call from the one onLocationUpdate uses.
        alertingApi.updateRawLocation(lastRawLocation)
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * 30 km, which range_meters in getAlertEventsFromRouteAsync turns into 30000.
         */
        private val DEFAULT_TIMEOUT: Distance2 = Distance2.fromKilometers(30)

        private val CACHE_TTL: Long = Duration.ofSeconds(60).totalSeconds.toLong()

        private val RETRY_DELAY: Long = Duration.ofSeconds(5).totalSeconds.toLong()

        private fun requestAuthToken(
            owner: DefaultLibAlertingService, emitter: AuthResultEmitter,
            reason: AuthRequestReason
        ) {
            // Maps the library's request reason onto the authentication Reason; any reason other
            // than new or refresh becomes AUTH_REASON_ERROR. The token is wrapped in a TokenResult
            // and emitted, and the error handler is empty, so on failure the emitter receives
            // nothing.
            owner.authenticationService
                .requestToken("alerting", when (reason) {
                    AuthRequestReason.AUTH_REASON_NEW_TOKEN -> Reason.AUTH_REASON_NEW_TOKEN
                    AuthRequestReason.AUTH_REASON_REFRESH_TOKEN -> Reason.AUTH_REASON_REFRESH_TOKEN
                    else -> Reason.AUTH_REASON_ERROR
                })
                .map { token: Token -> TokenResult(token) }.subscribe(
                    { result -> emitter.emit(result) }, { }
                )
        }

        private fun getAlertEventsFromRouteAsync(
            owner: DefaultLibAlertingService, track: List<GeoCoordinateModel>,
            callback: AlertEventsFromRouteCallback
        ) {
            // Route lookups use empty POI-type and route-id lists with a fixed 30000 m range,
            // whatever the caller wants.
            owner.alertingApi.getAlertEventsFromRoute(
                track, object : AlertEventFilter {
                    override fun enabledPoiTypeList(): List<Int> {
                        return ArrayList()
                    }

                    override fun enabledRouteIdList(): List<Int> {
                        return ArrayList()
                    }

                    override fun range_meters(): Int {
                        return DEFAULT_TIMEOUT.getMeters().toInt()
                    }
                }, callback
            )
        }

        private fun startAlerting(owner: DefaultLibAlertingService, document: AppProfileDocument) {
            // Stopping first means every profile emission reconfigures a stopped service. The V2
            // version flag and its three features are set before initialize runs.
            owner.alertingApi.stop()
            owner.alertingApi.setVersionEnabled(
                AlertingVersion.ALERTING_V2,
                document.appProfileInfo.alertingV2Enabled
            )
            owner.setFeatureEnabled(
                AlertingVersion.ALERTING_V2,
                AlertingFeature.DECLARATION,
                document.appProfileInfo.alertingV2DeclarationEnabled
            )
            owner.setFeatureEnabled(
                AlertingVersion.ALERTING_V2,
                AlertingFeature.CONFIRMATION,
                document.appProfileInfo.alertingV2ConfirmationEnabled
            )
            owner.setFeatureEnabled(
                AlertingVersion.ALERTING_V2,
                AlertingFeature.FCD,
                document.appProfileInfo.alertingV2FCDEnabled
            )
            // The two false arguments are passed as constants and are not taken from the profile.
            val configurationModel = AlertingConfigurationModel(owner.appName, false, false)
            // The library calls this lambda with an emitter and a reason whenever it needs a
            // token; requestAuthToken answers through that emitter.
            owner.alertingApi.initialize(owner.context,configurationModel,{ emitter, reason -> requestAuthToken(owner, emitter, reason) })
        }
    }

    private fun applyAppProfile(profile: AppProfileDocument) {
        // Stored before startAlerting runs, so the field already holds the profile being applied.
        appProfileDocument = profile

        startAlerting(this, profile)
    }

    // called when freemium  provider state has changed

    private fun switchWorkflow(state: Int) {
        // The state argument is not used. When the gate is false, alerting is stopped; when it is
        // true, this method leaves the service as it is.
        freemiumEnabled = freemiumService.featureGate
        if (!freemiumEnabled) {
            alertingApi.stop()
            return
        }
    }

    /**
     * Public, and called three times by startAlerting, once for each V2 feature flag.
     */
    fun setFeatureEnabled(
        alertingVersion: AlertingVersion,
        alertingFeature: AlertingFeature,
        enabled: Boolean
    ) {
        alertingApi.setFeatureEnabled(alertingVersion, alertingFeature, enabled)
    }


    override fun getAlertEventsFromRoute(
        track: List<GeoCoordinateModel>,
        callback: AlertEventsFromRouteCallback
    ) {
        // Wraps the lookup so it runs on BackgroundExecutor rather than on the caller's thread;
        // the callback is handed to alertingApi unchanged.
        val task = Runnable { Companion.getAlertEventsFromRouteAsync(this, track, callback) }

        BackgroundExecutor.getInstance().execute(task)
    }

    override fun sendFcds(fcds: List<FcdModel>) {
        alertingApi.sendFcds(fcds)
    }

    override fun setAlertEventListener(listener: AlertEventListener) {
        alertingApi.setAlertEventListener(listener)
    }

    override fun setAlertEventsPriorityComparator(aepci: AlertEventPriorityComparatorInterface) {
        alertingApi.setAlertEventsPriorityComparator(aepci)
    }

    override fun setAllAlertEventListener(listener: AlertEventListener) {
        alertingApi.setAllAlertEventListener(listener)
    }

    override fun setDetectionAlertEventFilter(filterList: List<AlertFilter>) {
        alertingApi.setDetectionAlertEventFilter(filterList)
    }
}
