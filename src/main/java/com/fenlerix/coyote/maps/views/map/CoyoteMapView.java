/*
 * Map container view that builds a map view, wires it to the embedded control view and the map
 * provider, and tears them down on release. initialize reads the map type once. That same type is
 * used to initialize the map in MapProvider, to look it up and later to remove it, so all three
 * calls refer to one map.
 */
package com.fenlerix.coyote.maps.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.views.control.MapControlView;

import app.resources4.LayoutIds;
import app.resource.ViewIds;

import app.navigation3.AppComponent;
import app.navigation3.MapComponent;

import map2.MapFeature;
import map2.MapProvider;

import app.map.MapView2;

import app.mapcontrol.MapViewController;

import org.koin.java.KoinJavaComponent;

/**
 * Main map view for displaying map and adding it in fragments, activities
 */
public class CoyoteMapView extends FrameLayout {

    private MapConfigurationService configurationService;
    private MapProvider mapService;
    private MapConfigurationService.MapType mapType;
    private MapViewController zoomLevelManager;

    private MapView2 mapView;

    public CoyoteMapView(Context context) {
        super(context);
        initialize(context);
    }

    public CoyoteMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CoyoteMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        View coyoteMapView = inflate(context, LayoutIds.coyote_map, this);
        ViewGroup mapViewContainer = coyoteMapView.findViewById(ViewIds.map_view_container);
        MapControlView mapUi = coyoteMapView.findViewById(ViewIds.map_control_view);

        // The application context must be an AppComponent for this cast to succeed.
        MapComponent mapComponent = ((AppComponent) context.getApplicationContext()).getMapComponent();
        context.getApplicationContext();
        mapView = mapComponent.getMapFactory().createMapView();
        configurationService = KoinJavaComponent.get(MapConfigurationService.class);
        mapType = configurationService.getMapType();
        mapService = KoinJavaComponent.get(MapProvider.class);
        // The provider is initialized for this type before getMapFeature asks it for that type's
        // feature.
        mapService.initialize(context.getApplicationContext(), mapType);
        MapFeature mapFeature = mapService.getMapFeature(mapType);
        mapFeature.getViewController().attachControls(mapView, mapUi);
        zoomLevelManager = mapFeature.getAlertService();
        // Handing the manager to the control view lets its buttons follow zoom changes.
        mapUi.setMapZoomLevelManager(zoomLevelManager);
        mapViewContainer.addView(mapView.inflateMapView(context.getApplicationContext()));
    }

    /**
     * After this runs, mapService and zoomLevelManager are null, so getMapFeature and setZoomLevel
     * then throw NullPointerException; call it last.
     */
    public final void release() {
        mapService.removeMap(mapType);
        mapService = null;
        zoomLevelManager = null;

        mapView.destroy();
        mapView = null;
    }

    public final MapFeature getMapFeature() {
        return mapService.getMapFeature(mapType);
    }

    /**
     * Passes the step straight to the manager's setMode.
     */
    public void setZoomLevel(int step) {
        zoomLevelManager.setMode(step);
    }
}
