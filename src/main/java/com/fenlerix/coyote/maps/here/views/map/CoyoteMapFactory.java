/*
 * Builds the HERE-backed map view and the detail displayer that shows a destination's route,
 * taking most collaborators from the Koin global container. createMapDetailDisplayer assembles
 * three layers in order: a route detail viewport, a HereMapDetailDisplayer that uses it, and a
 * HereMapViewDetailDisplayer that wraps that displayer and is returned as the alert list
 * presenter. createMapView passes Koin-resolved services and the map settings repository into a
 * new HereMapView. No state is kept between calls, and each call creates new objects.
 */
package com.fenlerix.coyote.maps.here.views.map;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.alerts.list.AlertListPresenter;

import com.fenlerix.coyote.maps.here.services.mapdetail.DefaultRouteDetailViewport;
import com.fenlerix.coyote.maps.here.services.mapdetail.HereMapDetailDisplayer;
import com.fenlerix.coyote.maps.here.services.mapdetail.HereMapViewDetailDisplayer;
import com.fenlerix.coyote.maps.here.views.HereMapView;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.maps.views.map.MapViewInitializer;
import com.fenlerix.coyote.services.destination.Destination;

import map2.MapComponent;
import map2.MapFeature;
import map2.MapProvider;

import app.route2.RouteSingleProvider;

import app.map.core.MapLifecycleOwner;

import app.map.MapView2;
import app.map.listener2.MapLayerController2;
import app.guidance.icons.GuidanceIconSet;
import app.lifecycle2.ListenerRegistry;
import positioning.PositioningProvider;
import org.koin.java.KoinJavaComponent;
import com.fenlerix.android.settings.repository.SettingsRepositories;

public class CoyoteMapFactory {

    /*
     * Here implementation.
     */
    public AlertListPresenter createMapDetailDisplayer(@NonNull View containerView, Destination destination, @Nullable CoyoteMapView dashboarNavigationView) {
        // The map feature of the given navigation view supplies the view controller and the alert,
        // history and gesture services used below.
        MapFeature mapFeature = dashboarNavigationView.getMapFeature();
        // The viewport is built first because the detail displayer takes it as a constructor
        // argument.
        DefaultRouteDetailViewport routeDetailViewport = new DefaultRouteDetailViewport(
                mapFeature.getViewController(),
                containerView,
                dashboarNavigationView,
                mapFeature.getAlertService());


        // Each KoinJavaComponent.get resolves a registered definition when called and throws if
        // none is registered for the class.
        HereMapDetailDisplayer mapDetailDisplayer = new HereMapDetailDisplayer(
                destination,
                mapFeature.getHistoryService(),
                KoinJavaComponent.get(MapConfigurationService.class),
                KoinJavaComponent.get(MapLifecycleOwner.class),
                routeDetailViewport,
                KoinJavaComponent.get(GuidanceIconSet.class),
                KoinJavaComponent.get(RouteSingleProvider.class)
        );


        // Gets the same view controller as the viewport and wraps mapDetailDisplayer, so the
        // returned presenter drives the displayer built above.
        HereMapViewDetailDisplayer mapViewDetailDisplayer = new HereMapViewDetailDisplayer(
                KoinJavaComponent.get(ListenerRegistry.class),
                mapFeature.getViewController(),
                KoinJavaComponent.get(MapLifecycleOwner.class),
                mapFeature.getGestureDispatcher(),
                mapDetailDisplayer
        );
        return mapViewDetailDisplayer;
    }

    public MapView2 createMapView() {
        // Only the map settings repository is taken from this settings aggregate.
        SettingsRepositories settings = KoinJavaComponent.get(SettingsRepositories.class);

        return new HereMapView(
                KoinJavaComponent.get(MapConfigurationService.class),
                KoinJavaComponent.get(MapComponent.class),
                KoinJavaComponent.get(PositioningProvider.class),
                KoinJavaComponent.get(MapLayerController2.class),
                KoinJavaComponent.get(MapViewInitializer.class),
                KoinJavaComponent.get(MapProvider.class),
                settings.getMapSettingsRepository()
        );
    }

}
