/*
 * Implements AlertingService by forwarding almost every call to the alerting library's Api,
 * mapping app-side version and feature values through AlertingTypeMapper where the library needs
 * its own types. Its only state is a map from each around-alert listener to the range provider
 * created for it, so adding and removing a listener stay paired. initialize validates the
 * application context, sets the log severity and starts the library with a fixed URL overload and
 * a cell content listener that answers with an empty list. start then sets the simultaneous alert
 * limit.
 */
package com.fenlerix.android.service.alerting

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
import com.fenlerix.libraries.alerting.Error
import com.fenlerix.libraries.authentication.LogSeverity
import com.fenlerix.libraries.alerting.listener.AuthRequestListener
import com.fenlerix.libraries.alerting.listener.FetchCellContentRequestListener
import com.fenlerix.libraries.alerting.model.AlertFilter
import com.fenlerix.libraries.alerting.model.AlertingConfigurationModel
import com.fenlerix.libraries.alerting.model.AlertingUrlOverload
import com.fenlerix.libraries.alerting.model.DeclarableUserEvent
import com.fenlerix.libraries.alerting.model.FcdModel
import com.fenlerix.libraries.alerting.model.FetchCellContentEmitter
import com.fenlerix.libraries.alerting.model.GeoCoordinateModel
import com.fenlerix.libraries.geocontent.model.LocationModel
import com.fenlerix.libraries.alerting.model.SpeedLimitCorrectionModel

import java.util.Objects

class AlertingApiAdapter(private val alertingApi: Api) : AlertingService {

    /**
     * One range provider per listener; linkedMapOf keeps the listeners in registration order.
     */
    private val rangeProviders = linkedMapOf<AroundAlertEventListener, AlertRangeProvider>()
    
    /**
     * A listener already present keeps its first provider and filter, so a second call with
     * another filter is ignored.
     */
    override fun addAroundAlertEventListener(listener: AroundAlertEventListener, filter: AlertEventFilter?) {
        if (rangeProviders[listener] == null) {
            val rangeProvider = alertingApi.createRangeProvider(filter)
            rangeProvider.addListener(listener)
            rangeProviders[listener] = rangeProvider
        }
    }

    override fun initialize(context: Context, model: AlertingConfigurationModel?, listener: AuthRequestListener?) {
        // Checks that the context is the application and that it provides its configuration
        Objects.requireNonNull((context as CoyoteApplication).getConfiguration())
        val overload = AlertingUrlOverload("https", "service.example", 443, "")
        alertingApi.setMaxSeverity(LogSeverity.VERBOSE)
        // EmptyCellContentListener is handed in as the cell content source, so every cell request
        // in this session is answered with an empty list.
        alertingApi.start(context, model, listener, EmptyCellContentListener, overload)
    }

    // Answers every cell content request with an empty result
    object EmptyCellContentListener: FetchCellContentRequestListener {
        /**
         * A null emitter gets no answer; the requested areas are not read.
         */
        override fun onCellContentRequested(emitter: FetchCellContentEmitter?, areas: MutableMap<Int, MutableList<String>>?) {
            emitter?.onResultAvailable(mutableListOf())
        }
    }

    override fun removeAroundAlertEventListener(listener: AroundAlertEventListener) {
        // An unknown listener is a no-op; a known one is detached from its provider before its map
        // entry is dropped.
        rangeProviders[listener]?.let {
            it.removeListener(listener)
            rangeProviders.remove(listener)
        }
    }

    override fun setFeatureEnabled(alertingVersion: AlertingVersion, alertingFeature: AlertingFeature, enabled: Boolean) {
        // A version or feature with no entry in the mapper's maps reaches the library as null.
        alertingApi.enableAlertingFeature(
            AlertingTypeMapper.INSTANCE.versionMap[alertingVersion],
            AlertingTypeMapper.INSTANCE.featureMap[alertingFeature],
            enabled
        )
    }

    /**
     * The single correction, null included, is wrapped in a one-element list. Only ALERTING_API_OK
     * yields true; any other code gives false.
     */
    override fun applySpeedLimitCorrection(correctionModel: SpeedLimitCorrectionModel?): Boolean =
        alertingApi.sendSpeedLimitCorrections(listOf(correctionModel)) == Error.ALERTING_API_OK

    override fun declareUserEventBegin(
        location: LocationModel?,
        mapMatchedLocation: LocationModel?
    ): DeclarableUserEvent = alertingApi.declareUserEventBegin(location, mapMatchedLocation)

    override fun start() {
        // Up to three alerts are reported at the same time
        alertingApi.setSimultaneousAlert(3)
    }

    override fun setCompatibility(compatibilityInterface: CompatibilityInterface?) {
        alertingApi.setCompatibilityInterface(compatibilityInterface)
    }

    override fun getAlertEventsFromRoute(track: List<GeoCoordinateModel>, filter: AlertEventFilter?, callback: AlertEventsFromRouteCallback) {
        alertingApi.getAlertEventsFromRoute(track, filter, callback)
    }

    override fun setVersionEnabled(pois: AlertingVersion?, state: Boolean) {
        // A null version, or one the mapper lacks, reaches the library as null.
        alertingApi.enableAlerting(AlertingTypeMapper.INSTANCE.versionMap[pois], state)
    }

    override fun sendFcds(fcd: List<FcdModel>?) {
        alertingApi.sendFcds(fcd)
    }

    override fun setAlertConfirmationEventListener(alertConfirmationEventListener: AlertConfirmationEventListener) {
        alertingApi.setAlertConfirmationEventListener(alertConfirmationEventListener)
    }

    override fun setAlertEventListener(alertEventListener: AlertEventListener?) {
        alertingApi.setAlertEventListener(alertEventListener);
    }

    override fun setAlertEventsPriorityComparator(alertEventPriorityComparatorInterface: AlertEventPriorityComparatorInterface?) {
        alertingApi.setAlertEventsPriorityComparator(alertEventPriorityComparatorInterface);
    }

    override fun setAllAlertEventListener(allAlertEventListener: AlertEventListener?) {
        alertingApi.setAllAlertEventListener(allAlertEventListener)
    }

    override fun setDetectionAlertEventFilter(alertEventListener: List<AlertFilter>?) {
        alertingApi.setDetectionAlertEventFilter(alertEventListener)
    }

    override fun stop() {
        alertingApi.stop()
    }

    override fun updateLocation(locationModel: LocationModel?) {
        alertingApi.updateLocation(locationModel)
    }

    override fun updateRawLocation(locationModel: LocationModel?) {
        alertingApi.updateRawLocation(locationModel)
    }
}
