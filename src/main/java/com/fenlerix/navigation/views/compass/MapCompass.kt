/*
 * A compass zone view that builds its view model and map from Koin in initView and keeps the map's
 * zoom mode in step with a stored zoom setting. initView sets every lateinit field and registers
 * this view as the map listener as its last step, so it must run before any other callback.
 * onMapReady applies position-following and the stored zoom, and onValueChanged writes zoom
 * changes back to the settings. onResume and onPause attach or detach the zoom listener, resume or
 * pause the map, and start or stop the compass sensor, while onDestroy releases the map and the
 * view model.
 */
@file:OptIn(org.koin.core.annotation.KoinInternal::class)

package com.fenlerix.navigation.views.compass

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.map.camera.CameraController
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.view.main.page.expert.component.AbstractZoneMode
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import com.fenlerix.coyote.maps.services.utils.MapUpdateMode
import com.fenlerix.coyote.maps.views.map.CoyoteMapView
import com.fenlerix.coyote.maps.views.map.MapEngineListener
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory
import app.scope.KoinComponent
import app.scope.ScopedComponent
import app.map.MapController
import org.koin.core.Koin
import app.mapcontrol.MapViewController

class MapCompass : AbstractZoneMode, MapEngineListener,MapViewController.IntListener,KoinComponent {
    private lateinit var mapCompassViewModel: CompassViewModel
    private lateinit var generalSettingsRepository: GeneralSettingsRepository
    private lateinit var mapConfigurationService: MapConfigurationService
    private lateinit var coyoteMapView: CoyoteMapView
    private lateinit var mapViewController: MapController
    private lateinit var mapZoomLevelManager: MapViewController
    private lateinit var cameraNavigation: CameraController
    /**
     * Guards onResume so that two resumes without a pause in between do not add the zoom listener
     * twice or start the sensor twice.
     */
    private var resumed:Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    override fun onMapEngineError(error: MapEngineError) {}

    override fun onMapReady() {
        // Map callbacks reach this method only after initView has registered the listener on its
        // last line, so cameraNavigation and mapZoomLevelManager are already set by then.
        cameraNavigation.setMapUpdateMode(MapUpdateMode.POSITION)
        // Zoom level stored in the settings, 15 when none is stored
        mapZoomLevelManager.setMode(generalSettingsRepository.generalSettings.zoneCurrentZoomLevel.coerce(15))
    }

    override fun initView(context: Context, attrs: AttributeSet?) {
        // Scoped components resolve from their own scope, others from the root scope
        val scope = if ((this as Any) is ScopedComponent) (this as ScopedComponent).scope else getKoin().scopeRegistry.rootScope
        mapConfigurationService = scope.get()
        generalSettingsRepository = scope.get<SettingsRepositories>().getGeneralSettingsRepository()
        mapCompassViewModel = CompassViewModel(
            CompassController(scope.get()),
            generalSettingsRepository.generalSettings.zoneCurrentZoomLevel.coerce(15),
            scope.get()
        )
        // Both casts assume that the application is a CoyoteApplication and that its module
        // factory is a NavigationApplicationModuleFactory; otherwise a ClassCastException is
        // thrown.
        val appConfiguration = (this.context.applicationContext as CoyoteApplication).getModuleFactory()
        val compassView = (appConfiguration as NavigationApplicationModuleFactory).navigationViewFactory.inflateExpertCompass(
            LayoutInflater.from(this.context),  this, mapCompassViewModel)
        // The map type is applied again on every onResume, so it is COMPASS whenever this view is
        // active.
        mapConfigurationService.setMapType(MapConfigurationService.MapType.COMPASS)
        coyoteMapView = compassView.mapView
        val mapFeatures = coyoteMapView.getMapFeature()
        // The zoom mode goes through alertService, which also reports changes to this view through
        // onValueChanged while it is resumed.
        mapZoomLevelManager = mapFeatures.alertService
        cameraNavigation = mapFeatures.navigationService
        mapViewController = mapFeatures.viewController
        // This is registered last so that any callback it triggers finds all fields initialised.
        mapViewController.setMapListener(this)
    }

    override fun onDestroy() {
        // Unregistering before release keeps map callbacks from reaching this view while its map
        // and view model are being torn down.
        mapViewController.setMapListener(null)
        coyoteMapView.release()
        mapCompassViewModel.release()
    }

    /**
     * Clearing resumed lets the next onResume run again. The sensor runs while resumed and stops
     * while paused.
     */
    override fun onPause() {
        super.onPause()
        mapViewController.pause()
        mapZoomLevelManager.removeListener(this)
        resumed = false
        mapCompassViewModel.stopSensor()
    }

    override fun onResume() {
        // Returning before super.onResume keeps a repeated resume from having any effect.
        if(resumed) return
        super.onResume()
        mapZoomLevelManager.addListener(this)
        mapConfigurationService.setMapType(MapConfigurationService.MapType.COMPASS)
        mapViewController.resume()
        resumed = true
        mapCompassViewModel.startSensor()
    }

    override fun onValueChanged(dataId: Int) {
        // dataId is stored as is as the zoom level, and both onMapReady and the next initView read
        // it back.
        generalSettingsRepository.generalSettings.zoneCurrentZoomLevel.set(dataId)
    }
}
