/*
 * Defines the app's entry points into the alerting library: start and stop, version and feature
 * switches, location feeds, listener registration, route queries, user event declarations and FCD
 * upload. Library model types are passed through unchanged. Versions and features use this
 * package's enums, which AlertingHelper maps to the library's enums of the same names.
 */
package com.fenlerix.android.icoyote.services.alerting

import android.content.Context

import com.fenlerix.libraries.alerting.AlertConfirmationEventListener
import com.fenlerix.libraries.alerting.AlertEventFilter
import com.fenlerix.libraries.alerting.AlertEventListener
import com.fenlerix.libraries.alerting.AlertEventPriorityComparatorInterface
import com.fenlerix.libraries.alerting.AlertEventsFromRouteCallback
import com.fenlerix.libraries.alerting.AroundAlertEventListener
import com.fenlerix.libraries.alerting.CompatibilityInterface
import com.fenlerix.libraries.alerting.listener.AuthRequestListener
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent
import com.fenlerix.libraries.alerting.model.FcdModel
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.geocontent.model.LocationModel

/**
 * Interface of the alerting library with usable API.
 */
interface AlertingApiFacade {

    // lifecycle
    fun start(context: Context, modelConfig: AlertingConfigurationModel, authenticationListener: AuthRequestListener)
    fun stop()

    // version
    fun setVersionEnabled(version: AlertingVersion, enabled: Boolean)
    /**
     * Each feature switch is tied to a version, so the same feature can be enabled under one
     * version and disabled under another.
     */
    fun setFeatureEnabled(version: AlertingVersion, feature: AlertingFeature, enabled: Boolean)

    // update
    fun updateLocation(locationModel: LocationModel)
    /**
     * Takes the same LocationModel type as updateLocation, so the method called, not the data,
     * decides which feed receives it.
     */
    fun updateRawLocation(locationModel: LocationModel)

    // alert event listener
    fun addAroundAlertEventListener(listener: AroundAlertEventListener, filter: AlertEventFilter)
    /**
     * Removal takes only the listener, so the filter given to addAroundAlertEventListener stays
     * bound to that listener until it is removed.
     */
    fun removeAroundAlertEventListener(listener: AroundAlertEventListener)

    fun setAlertEventsPriorityComparator(priorityComparator: AlertEventPriorityComparatorInterface)
    /**
     * The result comes through the callback, not as a return value.
     */
    fun getAlertEventsFromRoute(route: List<GeoCoordinateModel>, filter: AlertEventFilter, callback: AlertEventsFromRouteCallback)
    /**
     * Unlike the route query, this returns its DeclarableUserEvent directly, built from a start
     * and an end location.
     */
    fun declareUserEventBegin(start: LocationModel, end: LocationModel): DeclarableUserEvent

    /**
     * This setter and the two below take one object each and have no matching remove method,
     * unlike the around-event listeners.
     */
    fun setAlertEventListener(alertEventListener : AlertEventListener)

    fun setAlertConfirmationEventListener(alertConfirmationEventListener : AlertConfirmationEventListener)

    fun setCompatibilityInterface(compatibilityInterface : CompatibilityInterface)

    // FCD
    fun sendFcds(fcdList : List<FcdModel>)
}
