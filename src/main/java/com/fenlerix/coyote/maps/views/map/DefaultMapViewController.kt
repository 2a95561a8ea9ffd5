/*
 * Binds a map view and its control view to the map engine, and turns gestures, day/night changes,
 * map type changes and zoom requests into camera, scheme and control updates. attachControls
 * stores the views and takes the camera, zoom, gesture and alert collaborators from the map
 * feature for the configured map type. resume then subscribes to the gesture and day/night
 * streams. It either runs the ready path at once or attaches to visibilityManager to wait for it.
 * pause clears those subscriptions and saves the zoom. attachControls has to come before resume,
 * because resume's gesture subscriptions read mapGestureSource, which only attachControls sets.
 * mapConfiguration, mapType, zoomLevel and isMapActive are shared by all these paths.
 */
package com.fenlerix.coyote.maps.views.map

import android.graphics.PointF
import animation.SlideAnimator
import mapengine.AlertRouteProvider
import app.daynight.DayNightSource
import app.destination.DestinationMapper
import app.destination.DestinationModelFactory
import app.map.controller.MapController as MapEngine
import app.lifecycle2.ListenerRegistry
import app.map.MapController
import app.map.MapView2
import app.map.camera.CameraController
import app.map.camera2.CCPDisplayer
import app.map.core.MapController as MapEngineMonitor
import app.map.display.MapAlertDisplay
import app.map.type.MapTypeSource
import app.mapcontrol.MapViewController
import app.navigation3.AppComponent
import app.navigation3.DestinationManager
import app.positioning.listener.AddressResolver
import mapposition.PositionListener
import app.routes.listeners.LifecycleListener
import app.touch.TouchGestureStreams
import app.ui.widget.NavigationMapViewModel
import app.voice.AnalyticsTracker
import callbacks.Availability
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.coyote.commons.Address
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.fenlerix.coyote.maps.views.control.MapControlView
import com.fenlerix.coyote.positioning.Position
import io.reactivex.disposables.CompositeDisposable
import log.LogDelegate
import map2.MapProvider
import app.scope.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class DefaultMapViewController(private val application: AppComponent, private val mapEngine: MapEngine): app.map.MapController, NavigationMapViewModel.NavigationMapListener, AlertRouteProvider, MapTypeSource.MapTypeListener, ListenerRegistry.ChangeListener, KoinComponent {

    private val cameraSettings: DayNightSource by inject()
    private val visibilityManager: MapEngineMonitor by inject()
    private val mapHeaderController: LifecycleListener by inject()
    private val mapConfigurationService: MapConfigurationService by inject()
    private val dayNightModeSource: Availability by inject()
    private val navigationService: AddressResolver by inject()
    private val settingsRepository: SettingsRepositories by inject()
    private val destinationService: DestinationManager by inject()
    private val lifecycleListenerHolder: ListenerRegistry by inject()
    private val mapStateController: AnalyticsTracker by inject()
    private val pixelToPositionConverter: PositionListener by inject()
    /**
     * Built once at construction. onChanged uses its iconWidth or iconLevel as the background
     * color and passes its iconCount to the header listener.
     */
    private val diamondMapApplicationConfig = application.mapComponent.createRouteCalculator(application.applicationContext)

    private var mapViewListener: MapController.ActiveCheck? =  null
    private var listener: MapEngineListener? = null
    /**
     * Set true only by registerNavigationListener and cleared only by pause. While it is false,
     * day/night changes are not applied.
     */
    private var isMapActive = false


    /**
     * Updated from the availability stream subscribed in resume. Until that stream emits true,
     * long presses start no reverse geocoding.
     */
    private var isLongPressEnabled = false
    /**
     * Read at construction and read again in onMapTypeChanged. switchMapMode changes its mapMode
     * in place.
     */
    private var mapConfiguration: MapConfiguration = mapConfigurationService.configuration
    private var mapType = MapConfigurationService.MapType.NAV
    /**
     * Time in milliseconds of the last zoom change that was applied. It starts at 0, so the first
     * request always passes the 500 ms gate in changeZoomLevel.
     */
    private var lastZoomChangeTime: Long = 0

    private var mapControlView: MapControlView? = null
    private var mapView: MapView2? = null
    private var mapMarkerController: SlideAnimator? = null
    private var alertDisplay: MapAlertDisplay<*>? = null
    private var mapDisplayController: CCPDisplayer? = null
    private var mapGestureSource: TouchGestureStreams? = null
    private var mapUpdateController: CameraController? = null
    private var zoomController: MapViewController? = null
    /**
     * Used as the zoom when no zoom controller is attached. resume loads it from the user settings
     * and pause stores it back, both only while mapConfigurationService.isActive is true.
     */
    private var zoomLevel = 16 // default value
    /**
     * pause calls clear, which keeps the composite usable for the next resume. destroy calls
     * dispose; after that, any disposable added to it is disposed at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Reads the live zoom and falls back to the stored zoomLevel when no zoom controller is
     * attached. Zooms out one step, e.g. 16 to 15, only while the zoom is above
     * mapConfiguration.minZoom.
     */
    override fun onOverviewRequested() {
        val zoomLevel: Int = zoomController?.currentZoom ?: this.zoomLevel
        changeZoomLevel(zoomLevel > mapConfiguration.minZoom, zoomLevel - 1)
    }

    /**
     * The offset goes on the configuration service before the view recomputes its transform
     * center.
     */
    override fun setFocusPoint(point: PointF) {
        mapConfigurationService.centerOffset = point
        mapView?.updateMapTransformCenter()
    }

    override fun recenter() {
        mapEngine.setNightMode(true)
    }

    /**
     * Unregisters both listeners and drops every view and collaborator reference, then ends all
     * subscriptions and the engine. The controller is not meant to be resumed after this.
     */
    override fun destroy() {
        get<MapTypeSource>().removeListener(this)
        lifecycleListenerHolder.removeChangeListener(this)

        mapControlView?.setMapControlListener(null)
        mapControlView = null
        mapMarkerController = null
        mapGestureSource = null
        mapUpdateController = null
        mapView = null
        mapViewListener = null
        zoomController = null
        alertDisplay = null
        disposables.dispose()
        mapView?.destroy()
        listener = null
        mapEngine.destroy()
    }

    /**
     * Runs the ready path. resume calls it directly when visibilityManager already reports ready;
     * otherwise resume attaches this controller, and the detach here removes that registration.
     * After this, isMapActive is true and the listener gets onMapReady.
     */
    override fun registerNavigationListener() {
        visibilityManager.detach(this)
        mapView?.onResume()
        if (mapConfiguration.isLabelsVisible) {
            mapUpdateController?.followVehicle(false)
        }
        mapView?.changeMapScheme(cameraSettings.isNight, mapType)
        isMapActive = true
        listener?.onMapReady()
    }

    /**
     * Detaches from visibilityManager before passing the error on, so this controller is no longer
     * registered there.
     */
    override fun onMapEngineError(error: MapEngineError) {
        visibilityManager.detach(this)
        listener?.onMapEngineError(error)
    }

    /**
     * Calls setNightMode(true) when no ActiveCheck is set or when the one set reports inactive.
     * Nothing happens when it reports active.
     */
    override fun onDismissRequested() {
        mapViewListener?.let { mapView ->
            if (!mapView.isActive) {
                mapEngine.setNightMode(true)
            }
        } ?: mapEngine.setNightMode(true)
    }

    /**
     * Following is stopped before the move. The resetMapControls call has no effect unless traffic
     * is enabled.
     */
    override fun moveCamera(latitude: Double, longitude: Double, zoomLevel: Float, animate: Boolean) {
        resetMapControls()
        mapUpdateController?.let {
            it.stopFollowing()
            it.moveTo(latitude, longitude, zoomLevel, animate)
        }
    }

    override fun onRecenterRequested() {
        // Zooms in one step, e.g. 16 to 17, only while the current zoom is below
        // mapConfiguration.maxZoom.
        val zoomLevel = zoomController?.currentZoom ?: this.zoomLevel
        changeZoomLevel(zoomLevel < mapConfiguration.maxZoom, zoomLevel + 1)
    }

    /**
     * Change callback from ListenerRegistry. The COMPASS map type uses iconWidth as the
     * background; every other type uses iconLevel.
     */
    override fun onChanged() {
        mapView?.changeMapScheme(cameraSettings.isNight, mapType)
        val backgroundColor = if (mapType == MapConfigurationService.MapType.COMPASS) diamondMapApplicationConfig.iconWidth else diamondMapApplicationConfig.iconLevel
        mapView?.setBackgroundColor(backgroundColor)
        mapHeaderController.onProgress(diamondMapApplicationConfig.iconCount)
    }

    /**
     * Undoes what resume registered. Resetting isMapActive makes the next resume run the ready
     * path again.
     */
    override fun pause() {
        get<MapTypeSource>().removeListener(this)
        if (mapConfigurationService.isActive) {
            settingsRepository.userSettingsRepository.settings.currentZoomLevel.set(zoomLevel)
        }
        mapView?.onPause()
        visibilityManager.detach(this)
        if (isMapActive) {
            isMapActive = false
            LogDelegate.error("Destroy Map")
        }
        lifecycleListenerHolder.removeChangeListener(this)
        mapControlView?.setMapControlListener(null)
        disposables.clear()
        mapEngine.pause()
    }

    /**
     * Gives controller, view and listener references to the views, then pulls the camera, zoom,
     * gesture and alert services from one map feature. mapEngine.onStart runs only after all of
     * these are set.
     */
    override fun attachControls(mapView: MapView2, mapControlView: MapControlView) {
        this.mapView = mapView
        this.mapControlView = mapControlView
        mapControlView.setMapControlListener(this)
        mapMarkerController = SlideAnimator(this.mapView)

        val mapConfig = get<MapConfigurationService>()
        val mapProvider = get<MapProvider>()
        // The !! throws a NullPointerException if the provider has no feature for the configured
        // map type.
        val mapDisplayer = mapProvider.getMapFeature(mapConfig.getMapType())!!

        mapDisplayController = mapDisplayer.settingsService
        mapGestureSource = mapDisplayer.gestureDispatcher

        this.mapView?.setMapGesture(mapGestureSource)
        mapUpdateController = mapDisplayer.navigationService
        zoomController = mapDisplayer.alertService
        alertDisplay = mapDisplayer.historyService
        mapEngine.onStart()

        this.mapControlView?.setConfiguration(mapConfiguration)
    }

    override fun unregister() {

    }

    override fun setFollowing(follow: Boolean) {
        mapMarkerController?.resetPosition(follow)
    }

    override fun setMapView(listener: MapController.ActiveCheck?) {
        this.mapViewListener = listener
    }

    override fun setMapListener(listener: MapEngineListener?) {
        this.listener = listener
    }

    /**
     * Reloads the configuration and forces the mode switch. This way tilt and transform center are
     * applied again even when the mode is unchanged. A null mapMode is treated as PERSPECTIVE.
     */
    override fun onMapTypeChanged(mapType: MapConfigurationService.MapType) {
        this.mapType = mapType
        mapControlView?.setMapType(mapType)
        mapConfiguration = mapConfigurationService.configuration
        mapControlView?.setConfiguration(mapConfiguration)
        this.switchMapMode(mapConfiguration.mapMode ?: MapConfiguration.MapMode.PERSPECTIVE, true)
        mapView?.applyMapConfigurationToMap()
        mapEngine.applyConfiguration(mapConfiguration)
        mapView?.applyMapConfigurationToMap()
        mapView?.changeMapScheme(cameraSettings.isNight, this.mapType)
        alertDisplay?.initializeMapAlertDisplay()
    }

    override fun refresh() {
        mapView?.setTiltEnabled(false)
    }

    override fun resume() {
        dayNightModeSource.observeAvailability().subscribe(
            { isLongPressEnabled = it },
            { LogDelegate.debug("An error occurred while getting long press map enabling ${it.message}")})?.let { disposables.add(it) }

        cameraSettings.observeNight().subscribe { onDayNightModeChanged(it) }?.let { disposables.add(it) }
        // Gesture mapping: touch down goes to onLongPress, touch up to onZoomInRequested, fling to
        // onZoomOutRequested, and viewport changes to onMapDragStarted. Each subscription goes
        // into disposables, so pause ends it.
        mapGestureSource?.touchDownPoints?.subscribe { onLongPress(it) }?.let { disposables.add(it) }
        mapGestureSource?.scrollPoints?.subscribe {
            if (mapConfiguration.isTrafficEnabled) {
                mapControlView?.hideControls()
            }
        }?.let { disposables.add(it) }

        mapGestureSource?.touchUpPoints?.subscribe { onZoomInRequested() }?.let { disposables.add(it) }
        mapGestureSource?.flingPoints?.subscribe { onZoomOutRequested() }?.let { disposables.add(it) }
        mapGestureSource?.viewportChanges?.subscribe { onMapDragStarted() }?.let { disposables.add(it) }

        cameraSettings.observeNight().subscribe { onDayNightModeChanged(it) }?.let { disposables.add(it) }
        mapView?.changeMapScheme(cameraSettings.isNight, mapType)

        // isMapActive keeps registerNavigationListener from rerunning on every resume. Pause resets it, so
        // after a pause the ready path runs again if the engine is ready.
        if (!isMapActive) {
            if (visibilityManager.isMapReady) {
                registerNavigationListener()
            } else {
                visibilityManager.attach(this)
            }
        }

        mapEngine.resume()
        get<MapTypeSource>().addListener(this)

        if (mapConfigurationService.isActive) {
            // Overwrites the in-memory zoom with the stored one. pause writes it back under the
            // same isActive condition.
            zoomLevel = settingsRepository.userSettingsRepository.settings.currentZoomLevel.coerce(16)
        }

        lifecycleListenerHolder.addChangeListener(this)
        mapControlView?.setMapControlListener(this)
    }

    override fun setCenter(position: Position, animate: Boolean) {
        mapView?.setCenter(position, animate)
    }

    /**
     * Does nothing unless traffic is enabled. In ROADVIEW or ROADVIEW_NOZOOM it zooms in one step;
     * in any other update mode it only hides the controls and shows the center button.
     */
    private fun onZoomInRequested() {
        if (mapConfiguration.isTrafficEnabled) {
            if (mapUpdateController?.mapUpdateMode != MapUpdateMode.ROADVIEW && mapUpdateController?.mapUpdateMode != MapUpdateMode.ROADVIEW_NOZOOM) {
                resetMapControls()
            } else {
                onRecenterRequested()
            }
        }
    }

    /**
     * The same rules as onZoomInRequested, but it zooms out one step through onOverviewRequested.
     */
    private fun onZoomOutRequested() {
        if (mapConfiguration.isTrafficEnabled) {
            if (mapUpdateController?.mapUpdateMode != MapUpdateMode.ROADVIEW && mapUpdateController?.mapUpdateMode != MapUpdateMode.ROADVIEW_NOZOOM) {
                resetMapControls()
            } else {
                onOverviewRequested()
            }
        }
    }

    /**
     * The click sound always plays. The mode switch is not forced, so picking the current mode
     * changes nothing.
     */
    override fun onPerspectiveChanged(isPerspective: Boolean) {
        mapStateController.playClick()
        switchMapMode(if (isPerspective) MapConfiguration.MapMode.PERSPECTIVE else MapConfiguration.MapMode.FLAT, false)
    }

    override fun setMarkersVisible(visible: Boolean, delay: Int) {
        mapMarkerController?.slideOut(visible, delay)
    }

    /**
     * Runs only when traffic is enabled: hides the controls and shows the map center button.
     */
    private fun resetMapControls() {
        if (!mapConfiguration.isTrafficEnabled) {
            return
        }
        mapControlView?.hideControls()
        mapControlView?.setMapCenterButtonVisibility(true)
    }

    /**
     * Converts the screen point to a position. Reverse geocoding starts only when long press is
     * enabled, POIs are visible and the position is valid; a null position is dropped.
     */
    private fun onLongPress(point: PointF) {
        pixelToPositionConverter.getPositionAt(point)?.let { geoPoint ->
            if (isLongPressEnabled && mapConfiguration.isPoiVisible && geoPoint.isValid()) {
                navigationService.resolveAddress(geoPoint) { onReverseGeocodeResult(geoPoint, it)}
            }
        }
    }

    /**
     * A null address is only logged. Otherwise the address and position become a destination
     * model; if the mapper returns null, no navigation starts.
     */
    private fun onReverseGeocodeResult(position: Position, address: Address?) {
        if (address == null) {
            LogDelegate.debug("Reverse geo code gave no result")
        } else {
            get<DestinationMapper>().let {
                it.toDestination(DestinationModelFactory.createFromAddress(address, position))?.let { it1 ->
                    destinationService.navigateTo(it1, null)
                }
            }
        }
    }

    /**
     * Before the engine is ready, changes are dropped. registerNavigationListener applies the current scheme
     * itself.
     */
    private fun onDayNightModeChanged(isNightMode: Boolean) {
        if (isMapActive) {
            mapView?.changeMapScheme(isNightMode, mapType)
        }
    }

    /**
     * Following stops only when traffic is enabled. The controls are reset in either case, and
     * resetMapControls itself checks the same flag.
     */
    private fun onMapDragStarted() {
        if (mapConfiguration.isTrafficEnabled) {
            mapUpdateController?.stopFollowing()
        }
        resetMapControls()
    }

    /**
     * Example: last change at 1000 ms and now at 1400 ms gives 400, which is not above 500, so the
     * request is ignored; at 1600 ms it is applied. The == true check treats a null zoomAuto value
     * as off. A manual zoom moves ROADVIEW to ROADVIEW_NOZOOM; ROADVIEW_NOZOOM is left as it is.
     */
    private fun changeZoomLevel(shouldProceed: Boolean, targetZoom: Int) {
        // Zoom changes closer than 500 ms to the previous one are ignored
        if (System.currentTimeMillis() - lastZoomChangeTime > 500 && shouldProceed) {
            resetMapControls()
            mapStateController.playClick()
            if (settingsRepository.mapSettingsRepository.settings.zoomAuto.get() == true &&
                mapUpdateController?.mapUpdateMode == MapUpdateMode.ROADVIEW) {
                mapUpdateController?.setMapUpdateMode(MapUpdateMode.ROADVIEW_NOZOOM)
            }
            zoomLevel = targetZoom
            zoomController?.setMode(zoomLevel.toInt())
            lastZoomChangeTime = System.currentTimeMillis()
        }
    }

    /**
     * Unless forced, it runs only when the mode differs from the stored one. PERSPECTIVE sets a
     * tilt of 60 degrees and FLAT sets 0.
     */
    private fun switchMapMode(mode: MapConfiguration.MapMode, force: Boolean) {
        if (force || mapConfiguration.mapMode !== mode) {
            mapConfiguration.mapMode = mode
            mapConfigurationService.release()
            LogDelegate.warn("switchMapMode : set $mode")
            mapView?.updateMapTransformCenter()
            mapView?.setMapTilt(if (mode === MapConfiguration.MapMode.PERSPECTIVE) 60.0f else 0.0f)
        }
    }

}
