/*
 * Shows the alternative routes to one destination on the map, highlights the selected one and
 * draws a destination flag marker. The map controller arrives through onMapCreated and is cleared
 * by onMapDestroyed; until then, overlay calls only log. updateAlerts clears old layers and
 * requests new polylines asynchronously, then applyDetailRoute fits the viewport and re-adds
 * overlays. insertAlerts only recolours the existing polylines. pause and resume remove and re-add
 * the overlays and the lifecycle callback.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import app.alerts.list.AlertListPresenter
import app.guidance.icons.GuidanceIconSet
import app.map.core.MapLifecycleOwner
import app.map.markers2.HereMapMarker
import app.navigation.state.NavigationState2
import app.route2.RouteSingleProvider
import app.routing.errors.RouteResultSummary
import app.map.display.MapAlertDisplay
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.utils.MapOverlayType
import com.fenlerix.coyote.services.destination.Destination
import com.here.android.mpa.guidance.NavigationManager
import com.here.android.mpa.routing.Route
import io.reactivex.disposables.Disposable
import log.LogDelegate
import map.MapLayer
import map2.MapController

class HereMapDetailDisplayer(private val selectedDestination: Destination,
                             private val mapAlertDisplayer: MapAlertDisplay<*>,
                             mapConfigurationService: MapConfigurationService,
                             private val mapLifecycleDispatcherService: MapLifecycleOwner,
                             private val viewport: HereMapDetailService,
                             private val mapThemeViewModel: GuidanceIconSet,
                             private val polylineComputer: RouteSingleProvider)
    : AlertListPresenter,
    MapLifecycleOwner.MapLifecycleCallback {

    /**
     * -1 means that no route has been selected yet.
     */
    private var selectedIndex: Int = -1
    /**
     * Holds one layer per route, in route order; insertAlerts colours them by position and
     * appendAlerts looks them up with indexOf.
     */
    private var polylines: MutableList<MapLayer<*>> = ArrayList()
    private var flagMarker: HereMapMarker? = null
    private var routeChoiceSubscription: Disposable? = null
    private var hereMap: MapController? = null
    private var route: Route? = null

    /**
     * hereMap is still null here, so showOverlays only logs.
     */
    init {
        mapConfigurationService.setMapType(MapConfigurationService.MapType.ROUTE_CHOICE)
        mapAlertDisplayer.setDefaultPoiZIndex(15)
        showOverlays()
    }

    override fun updateAlerts(index: Int, itineraries: List<NavigationState2>) {
        NavigationManager.getInstance().mapUpdateMode = NavigationManager.MapUpdateMode.NONE
        val results = toRouteResults(itineraries)
        // Returns before clearing anything when the index is past the end, the route is null or
        // there is no map.
        if (results.size <= index) {
            return
        }
        val route = results[index]?.route
        if (route == null || hereMap == null) {
            return
        }
        loadAlerts()

        this.route = route
        selectedIndex = index

        // Disposing the previous request keeps a late result from replacing the polylines. On
        // error the trace is only printed, and polylines stay empty after loadAlerts.
        routeChoiceSubscription?.dispose()
        routeChoiceSubscription = polylineComputer.createRouteSingle(results, selectedIndex,
            mapThemeViewModel.iconCount,
            mapThemeViewModel.iconPriority)
            .subscribe({ mapLayers ->
                polylines = mapLayers
                applyDetailRoute()
            },
                { throwable -> throwable.printStackTrace() })
    }

    override fun insertAlerts(index: Int, itineraries: List<NavigationState2>) {
        val results = toRouteResults(itineraries)
        val routeResult = (if (results.size > index) results[index] else null) ?: return
        val route: Route = routeResult.route

        // Highlight the selected route, the others get the classic colour
        val classicColor = mapThemeViewModel.iconPriority
        // The selected polyline gets iconCount as its colour and z-index 10, so it draws above the
        // others, which get iconPriority and 0.
        val selectedColor = mapThemeViewModel.iconCount
        polylines.forEachIndexed { routeIndex, polyline ->
            polyline.setLineColor(if (routeIndex == index) selectedColor else classicColor)
            polyline.setZIndex(if (routeIndex == index) 10 else 0)
            polyline.setOverlayType(MapOverlayType.ROAD_OVERLAY)
        }

        this.route = route
        this.selectedIndex = index
        applyDetailRoute()
    }

    /**
     * Returns selectedIndex as soon as any given layer is the selected one; otherwise it returns
     * the index of the last given layer found. Example: with polylines [A, B, C] and selection 0,
     * the input [C, B] returns 1 and [B, A] returns 0.
     */
    override fun appendAlerts(mapsPolyline: List<MapLayer<*>>): Int {
        var matchingIndex = selectedIndex;
        mapsPolyline?.forEach {
            val index = polylines.indexOf(it)
            if (selectedIndex == index) {
                return selectedIndex
            }
            if(index != -1) {
                matchingIndex = index
            }
        }
        return matchingIndex
    }

    override fun replaceAlerts(oldIndex: Int, itineraries: List<NavigationState2>): Boolean {
        // False for an invalid index or a missing map, as decided by the viewport.
        return viewport.focusRouteChoice(oldIndex, toRouteResults(itineraries), hereMap)
    }

    /**
     * Builds the flag only once, and later calls do nothing. If decoding fails, the marker stays
     * null and the next call tries again.
     */
    override fun clearAlerts() {
        if (flagMarker == null) {
            val map = hereMap
            val destinationFlagBmp = mapThemeViewModel.iconDataSmall.let { data ->
                BitmapFactory.decodeByteArray(data, 0, data.size)?.let { bitmap ->
                    val scale = 0.6f
                    // The bitmap is scaled to 60%, so 100x80 becomes 60x48.
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(),
                        true)
                }
            }
            if (destinationFlagBmp == null) {
                LogDelegate.debug("Flag bitmap is null, it should not !")
                return
            }

            if (flagMarker != null) {
                flagMarker!!.setIconBitmap(destinationFlagBmp)
            } else {
                // flag marker
                flagMarker = HereMapMarker().also {
                    it.setPosition(selectedDestination.position)
                    // Anchor the marker near its bottom centre
                    it.setAnchorPoint(PointF(destinationFlagBmp.width / 2f, destinationFlagBmp.height * 0.95f))
                    it.setIconBitmap(destinationFlagBmp)
                    it.setZIndex(45)
                    it.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY)
                    // With no map yet, the marker is only created; showOverlays adds it once a map
                    // exists.
                    map?.addMarker(it)
                }
            }

        }
    }

    /**
     * Without a map, the polylines list is kept, so the layers can still be removed later.
     */
    override fun loadAlerts() {
        hereMap?.let { mapView ->
            polylines.forEach {
                mapView.removePolyline(it)
            }
            polylines.clear()
            mapAlertDisplayer.clearPOIs()
        } ?: run {
            LogDelegate.debug("Map is not initialized")
        }
    }

    override fun pause() {
        this.mapLifecycleDispatcherService.removeCallback(this)
        // A request disposed here is not restarted by resume.
        routeChoiceSubscription?.dispose()
        hideOverlays()
    }

    override fun resume() {
        this.mapLifecycleDispatcherService.addCallback(this)
        showOverlays();
    }

    override fun destroy() {
        routeChoiceSubscription?.dispose()
        viewport.destroy()
    }

    /**
     * Hiding and then showing re-adds every overlay after the viewport change.
     */
    private fun applyDetailRoute() {
        route?.let {
            it.boundingBox?.let {
                viewport.fitBounds(it, hereMap)
            }
        }
        hideOverlays()
        showOverlays();
        (mapAlertDisplayer as MapAlertDisplay<Route>).setDetailRoute(route)
    }

    /**
     * Each state must be a RouteResultSummary; otherwise the cast throws.
     */
    private fun toRouteResults(summaryList: List<NavigationState2>) = summaryList.map { (it as RouteResultSummary).routeResult2 }

    private fun hideOverlays() {
        hereMap?.let { mapView ->
            flagMarker?.let {
                mapView.removeMarker(it)
            }

            polylines.forEach {
                mapView.removePolyline(it)
            }
        } ?: run {
            LogDelegate.debug("Map is not initialized")
        }
    }

    private fun showOverlays() {
        hereMap?.let { mapView ->
            flagMarker?.let {
                mapView.addMarker(it)
            }

            polylines.forEach {
                mapView.addPolyline(it)
            }
        } ?: run {
            LogDelegate.debug("Map is not initialized")
        }
    }

    override fun attachView(view: AlertListPresenter.AlertListView) {
        // empty
    }

    override fun onMapCreated(mapController: MapController) {
        // Any pending request was started for the previous map, so it is dropped; overlays are not
        // shown until showOverlays runs.
        routeChoiceSubscription?.dispose()
        hereMap = mapController

    }

    override fun onMapDestroyed() {
        hereMap = null
    }

}
