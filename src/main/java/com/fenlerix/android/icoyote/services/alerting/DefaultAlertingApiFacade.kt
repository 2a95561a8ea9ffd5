/*
 * Forwards alerting calls to the library Api, translating version and feature values through
 * AlertingHelper's mapping tables. It also owns one range provider per around-alert listener,
 * created from the filter given when the listener is first added and dropped on removal. start
 * takes the alert, event, declaration and FCD endpoints from the application's server
 * configuration and needs a CoyoteApplication context.
 */
package com.fenlerix.android.icoyote.services.alerting

import android.content.Context

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.libraries.alerting.AlertEventFilter
import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback
import com.fenlerix.libraries.alerting.AlertRangeProvider
import com.fenlerix.libraries.alerting.Api
import com.fenlerix.libraries.alerting.AroundAlertEventListener
import com.fenlerix.libraries.alerting.CompatibilityInterface
import com.fenlerix.libraries.authentication.LogSeverity
import com.fenlerix.libraries.alerting.listener.AuthRequestListener
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel
import com.fenlerix.libraries.alerting.model.AlertingUrlOverload
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent
import com.fenlerix.libraries.alerting.model.FcdModel
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.geocontent.model.LocationModel

/**
 * Default [AlertingApiFacade] implementation.
 */

class DefaultAlertingApiFacade(alertingApi: Api) : AlertingApiFacade {

    private val api = alertingApi
    /**
     * Holds the provider created for each listener, so removeAroundAlertEventListener can later
     * detach the listener from that same provider.
     */
    private val rangeProviders = mutableMapOf<AroundAlertEventListener, AlertRangeProvider>()

    override fun setFeatureEnabled(alertingVersion: AlertingVersion, alertingFeature: AlertingFeature, enabled: Boolean) {
        // Both values are looked up in the helper's maps; a key missing from a map yields null,
        // which is passed on to the Api as is.
        api.enableAlertingFeature(AlertingHelper.versionMapping[alertingVersion],
                AlertingHelper.featureMapping[alertingFeature],
                enabled)
    }

    override fun addAroundAlertEventListener(listener: AroundAlertEventListener, filter: AlertEventFilter) {
        // A listener already present keeps its first provider: adding it again with filter B after
        // filter A changes nothing, so changing the filter needs a removal first.
        if (rangeProviders[listener] == null) {
            val rangeProvider = api.createRangeProvider(filter)
            rangeProvider.addListener(listener)
            rangeProviders[listener] = rangeProvider
        }
    }

    override fun removeAroundAlertEventListener(listener: AroundAlertEventListener) {
        if (rangeProviders[listener] != null)
            rangeProviders[listener]?.removeListener(listener)
        // The entry is removed even when no provider was found, so removing an unknown listener
        // changes nothing.
        rangeProviders.remove(listener)

    }

    override fun setCompatibilityInterface(alertingInterface: CompatibilityInterface) {
        api.setCompatibilityInterface(alertingInterface)
    }

    override fun declareUserEventBegin(rawLocation: LocationModel, mapMatchedLocation: LocationModel): DeclarableUserEvent {
        return api.declareUserEventBegin(rawLocation, mapMatchedLocation)
    }

    override fun setVersionEnabled(alertingVersion: AlertingVersion, enabled: Boolean) {
        api.enableAlerting(AlertingHelper.versionMapping[alertingVersion], enabled)
    }

    override fun getAlertEventsFromRoute(track: List<GeoCoordinateModel>, alertEventFilter: AlertEventFilter, callback: AlertEventsFromRouteCallback) {
        api.getAlertEventsFromRoute(track, alertEventFilter, callback)
    }

    override fun sendFcds(fcds: List<FcdModel>) {
        api.sendFcds(fcds)
    }

    override fun setAlertConfirmationEventListener(listener: AlertConfirmationEventListener) {
        api.setAlertConfirmationEventListener(listener)
    }

    override fun setAlertEventListener(listener: AlertEventListener) {
        api.setAlertEventListener(listener)
    }

    override fun setAlertEventsPriorityComparator(alertPriorityInterComparator: AlertEventPriorityComparatorInterface) {
        api.setAlertEventsPriorityComparator(alertPriorityInterComparator)
    }

    override fun start(
            context: Context,
            configurationModel: AlertingConfigurationModel,
            authRequestListener: AuthRequestListener
    ) {
        // The cast throws ClassCastException if the context is not a CoyoteApplication, before the
        // Api is configured or started.
        val configuration = (context as CoyoteApplication).getServerV2Configuration()

        // The four URLs are passed in the order alerts, events, declarations, FCD.
        val overload = AlertingUrlOverload(configuration.getAlertsUrl(),
                                           configuration.getEventsUrl(),
                                           configuration.getDeclarationsUrl(),
                                           configuration.getFcdUrl())
        // Log severity is set to VERBOSE before start, so it is already in effect when the Api
        // starts.
        api.setMaxSeverity(LogSeverity.VERBOSE)
        api.start(context, configurationModel, authRequestListener, overload)
    }

    /**
     * This and the two location updates below pass straight through to the Api and keep no local
     * state.
     */
    override fun stop() {
        api.stop()
    }
    override fun updateLocation(location: LocationModel) {
        api.updateLocation(location)
    }
    override fun updateRawLocation(location: LocationModel) {
        api.updateRawLocation(location)
    }
}
