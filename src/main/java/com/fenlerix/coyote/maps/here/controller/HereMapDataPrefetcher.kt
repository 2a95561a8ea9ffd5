/*
 * Prefetches HERE map data around the current position during the map engine's startup. It
 * registers for engine init events at construction. When the engine starts, it listens to position
 * changes. When the engine is ready, it stops listening to positions and listens to prefetcher
 * callbacks instead. A position change of at least 1 km from the last fetch point cancels the
 * previous request and fetches a 5 km box around the new point. A PREFETCH_FAILURE status retries
 * the box around the stored point, so latitude, longitude and request are shared state across
 * these callbacks.
 */
package com.fenlerix.coyote.maps.here.controller

import com.fenlerix.controller.Controller
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceListener
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.Distance
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.prefetcher.MapDataPrefetcher
import com.rennorex.location.Utils
import org.slf4j.LoggerFactory

class HereMapDataPrefetcher(
        private val positioningService: PositioningService,
        private val mapEngineLifecycleObservable: MapEngineLifecycleObservable
) : Controller, PositioningServiceListener, MapDataPrefetcher.Listener, MapEngineInitListener {

    private val logger = LoggerFactory.getLogger("HereMapDataPrefetcher")

    /**
     * The last point a fetch was issued for starts at 0,0, so the first fix is measured against
     * that point.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Holds the latest prefetch request so the next fetch can cancel it. It is null until the
     * first fetch.
     */
    private var request: MapDataPrefetcher.Request? = null

    init {
        // Registration happens at construction, so the instance must exist before the engine
        // starts if it is to receive onEngineStarted.
        mapEngineLifecycleObservable.addInitListener(this)
    }

    override fun onEngineStarted() {
        positioningService.addListener(this)
        // Init events are needed only up to this point, so the listener unregisters as soon as
        // position tracking begins.
        mapEngineLifecycleObservable.removeInitListener(this)
        val instance = MapDataPrefetcher.getInstance()
        // Clears pending requests and this listener, so prefetch callbacks do not arrive until
        // onEngineReady adds the listener again.
        instance.cancelAllRequests()
        instance.removeListener(this)
    }

    override fun onEngineReady() {
        // From here on, position changes no longer trigger fetches; only failure retries in
        // onStatus issue new requests.
        positioningService.detachListener(this)
        MapDataPrefetcher.getInstance().addListener(this)
    }

    override fun onPositionChanged(position: DynamicMapPosition?) {
        // A null position maps to 0,0 and then goes through the same distance check as any other
        // fix.
        val newLatitude = position?.latitude ?: 0.0
        val newLongitude = position?.longitude ?: 0.0

        // Movements under 1 km return early and leave the current request running. For example, a
        // fix 500 m from the last fetch point does nothing.
        if (Utils.greatCircleDistance(latitude, longitude, newLatitude, newLongitude) < Distance.fromKilometers(1).meters) {
            return
        }

        latitude = newLatitude
        longitude = newLongitude

        val instance = MapDataPrefetcher.getInstance()
        // Passes -1 when no earlier request exists.
        instance.cancelRequest(request?.requestId ?: -1)
        // The box is centered on the new point and has 5 km for both its width and height
        // arguments.
        val geoBoundingBox = GeoBoundingBox(
                GeoCoordinate(latitude, longitude),
                Distance.fromKilometers(5).meters,
                Distance.fromKilometers(5).meters
        )
        // Any size estimate is reported to onDataSizeEstimated, which only logs it.
        instance.estimateMapDataSize(geoBoundingBox)
        val request = instance.fetchMapData(geoBoundingBox)
        logger.debug("Request error : ${request.error}")


        this.request = request
    }

    override fun onEngineError(error: MapEngineError?) {
        // We don't care
        mapEngineLifecycleObservable.removeInitListener(this)
    }

    override fun onCachePurged(success: Boolean) {
        logger.debug("On cache purged : $success")
    }

    override fun onDataSizeEstimated(requestId: Int, success: Boolean, dataSizeKb: Long) {
        logger.debug("On data size estimated for request id : $requestId, is a success $success, " +
                "and data size kb is $dataSizeKb")
    }

    override fun onProgress(requestId: Int, progress: Float) {
        logger.debug("On progress for request id : $requestId, progress : $progress")
    }

    override fun onStatus(requestId: Int, status: MapDataPrefetcher.Listener.PrefetchStatus?) {
        logger.debug("On status for request id : $requestId, status : $status")
        // Only PREFETCH_FAILURE leads to action; every other status is only logged.
        when (status) {
            MapDataPrefetcher.Listener.PrefetchStatus.PREFETCH_FAILURE -> {
                val instance = MapDataPrefetcher.getInstance()
                // Rebuilds the same 5 km box around the last stored point. Replacing request lets
                // a later fetch cancel this retry.
                val geoBoundingBox = GeoBoundingBox(
                        GeoCoordinate(latitude, longitude),
                        Distance.fromKilometers(5).meters,
                        Distance.fromKilometers(5).meters
                )
                instance.estimateMapDataSize(geoBoundingBox)
                val request = instance.fetchMapData(geoBoundingBox)
                logger.debug("Request error : ${request.error}")
                this.request = request

            }
            else -> { }
        }
    }


}
