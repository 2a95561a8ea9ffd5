/*
 * Prefetches HERE map data around the device. Raw positions arrive in onPosition, and each time
 * the position has moved at least 1 km from the last fetch centre, the pending request is
 * cancelled and a 5 km box centred on the new point is requested. A PREFETCH_FAILURE status
 * re-requests the box around the stored centre. registerNavigationListener adds the position
 * observer and the prefetcher listener. unregister removes both, detaches from the map controller
 * and cancels every request.
 */
package com.fenlerix.coyote.maps.here.controller

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.common.GeoCoordinate
import com.here.android.mpa.prefetcher.MapDataPrefetcher
import com.fenlerix.controller.Controller
import log.LogDelegate
import app.map.core.MapController
import mapengine.AlertRouteProvider
import app.measure.Distance2
import app.position.speed.PositionObserver
import app.position.speed.PositionService

class MapDataPrefetchController(private val positioningService: PositionService,
								private val mapEngineLifecycleObservable: MapController) :
		Controller, PositionObserver, MapDataPrefetcher.Listener, AlertRouteProvider {

	/**
	 * Centre of the last requested box; both fields start at 0.0, so the first fetch happens only
	 * once a position is at least 1 km from latitude 0, longitude 0.
	 */
	private var lastLatitude: Double = 0.0
	private var lastLongitude: Double = 0.0
	private var pendingRequest: MapDataPrefetcher.Request? = null

	init {
		mapEngineLifecycleObservable.attach(this)
	}

	/**
	 * Undoes registerNavigationListener: stops raw positions, cancels every prefetch request and removes the
	 * listener.
	 */
	override fun unregister() {

		positioningService.removeRawObserver(this)
		mapEngineLifecycleObservable.detach(this)
		val prefetchService = MapDataPrefetcher.getInstance()
		prefetchService.cancelAllRequests()
		prefetchService.removeListener(this)
	}

	override fun onMapEngineError(error: MapEngineError) {
		mapEngineLifecycleObservable.detach(this)
	}

	override fun registerNavigationListener() {

		positioningService.addRawObserver(this)
		val prefetchService = MapDataPrefetcher.getInstance()

		prefetchService.addListener(this)
	}

	override fun onPosition(position: DynamicMapPosition?) {

		// A null position counts as (0, 0) and is measured like any other point.
		val latitude: Double = position?.latitude ?: 0.0
		val longitude: Double = position?.longitude ?: 0.0
		val distance = haversineDistance(lastLatitude, lastLongitude, latitude, longitude)

		// Movement is measured from the last fetch centre, not the previous fix. With steps of 400
		// m in a straight line, the first two return early and the third reaches 1200 m and
		// triggers a fetch.
		if (distance < Distance2.fromKilometers(1).meters)
			return

		lastLatitude = latitude
		lastLongitude = longitude

		val prefetchService = MapDataPrefetcher.getInstance()
		// When no request has been made yet, -1 is passed as the id.
		prefetchService.cancelRequest(pendingRequest?.requestId ?: -1)
		// Fetch this box
		val prefetchBox = GeoBoundingBox(GeoCoordinate(lastLatitude, lastLongitude), Distance2.fromKilometers(5).meters, Distance2.fromKilometers(5).meters)
		// The estimate arrives in onDataSizeEstimated, which only logs it.
		prefetchService.estimateMapDataSize(prefetchBox)
		val request = prefetchService.fetchMapData(prefetchBox)
		LogDelegate.warn("Request error : ${request.error}")
		pendingRequest = request
	}

	override fun onStatus(requestId: Int, status: MapDataPrefetcher.Listener.PrefetchStatus?) {
		LogDelegate.warn("On status for request id : $requestId, status : $status")
		// The retry uses the current stored centre and does not check requestId against
		// pendingRequest.
		if (status == MapDataPrefetcher.Listener.PrefetchStatus.PREFETCH_FAILURE) {
			val prefetchService = MapDataPrefetcher.getInstance()
			// Fetch this box
			val prefetchBox = GeoBoundingBox(GeoCoordinate(lastLatitude, lastLongitude), Distance2.fromKilometers(5).meters, Distance2.fromKilometers(5).meters)
			prefetchService.estimateMapDataSize(prefetchBox)
			val request = prefetchService.fetchMapData(prefetchBox)
			LogDelegate.warn("Request error : ${request.error}")
			pendingRequest = request
		}
	}

	override fun onCachePurged(purged: Boolean) {
		LogDelegate.warn("On cache purged : $purged")
	}

	override fun onDataSizeEstimated(requestId: Int, success: Boolean, dataSizeKb: Long) {
		LogDelegate.warn("On data size estimated for request id : $requestId, is a success $success, and data size kb is $dataSizeKb")
	}

	override fun onProgress(requestId: Int, progress: Float) {
		LogDelegate.warn("On progress for request id : $requestId, progress : $progress")
	}
}

/**
 * Computes the great-circle distance with the spherical law of cosines. The cosine is clamped to
 * [-1, 1] so that rounding cannot make acos return NaN, and the angle is scaled by a mean Earth
 * radius in metres. For example, (0, 0) to (0, 1) gives acos(cos 1°) = 0.01745 rad, or about
 * 111,195 m.
 */
private fun haversineDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
	val phi1 = Math.toRadians(lat1)
	val phi2 = Math.toRadians(lat2)
	val deltaLambda = Math.toRadians(lon2 - lon1)
	return Math.acos(Math.max(-1.0, Math.min(1.0, Math.sin(phi1) * Math.sin(phi2) + Math.cos(phi1) * Math.cos(phi2) * Math.cos(deltaLambda)))) * 6371009.0
}
