/*
 * Builds the shared part of a navigation map page. The constructor switches the map configuration
 * to the NAV type, creates the page view through the application's module factory, and collects
 * the map view, camera navigation and map view controller from it. Once the map reports ready, the
 * forecast panel is wired to the controller and the page starts receiving navigation states, which
 * decide the forecast's visibility. pause and resume stop and restart the forecast, the map
 * controller and the camera-follow listener, and subclasses add their own panels around these
 * calls.
 */
package com.fenlerix.navigation.views.page;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.coyote.maps.services.MapViewManagers;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.coyote.maps.views.MapViewController;
import com.fenlerix.coyote.maps.views.camera.CameraNavigation;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.maps.views.map.CoyoteMapViewListenerAdapter;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import com.fenlerix.navigation.views.forecast.NavForecast;

/**
 * Common part of the map pages.
 */
public abstract class AbstractMapPage extends CoyoteMapViewListenerAdapter
        implements MainPage,
        NavigationStateListener, CameraNavigation.CameraFollowingUserListener {
    private final MapConfigurationService mapConfigurationService;
    private final CoyoteMapView mapView;
    private final CameraNavigation cameraNavigation;
    private final NavigationService navigationService;
    protected MapPageView pageView;
    protected NavForecast navForecast;
    protected MapViewController mapViewController;

    /**
     * The application context and the module factory are both cast to the app's own types, so the
     * constructor throws ClassCastException under any other application or factory.
     */
    AbstractMapPage(ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel, MainPagesController mainPagesController, ValtaRexViewModel valtaRexViewModel) {
        ICoyoteNewApplication app = (ICoyoteNewApplication) parent.getContext().getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        MutableServiceRepository repository = (MutableServiceRepository) app.getServiceRepository();
        mapConfigurationService = repository.get(MapConfigurationService.class);
        mapConfigurationService.setMapType(MapConfigurationService.MapType.NAV);

        pageView = ((NavigationApplicationModuleFactory) app.getModuleFactory()).getMapPageViewFactory().create(inflater, parent, alertGlobalPanelViewModel, mainPagesController, valtaRexViewModel);
        navForecast = pageView.getNavForecast();
        mapView = pageView.getMapView();
        MapViewManagers managers = mapView.getMapViewManagers();
        cameraNavigation = managers.getCameraNavigation();
        mapViewController = managers.getMapViewController();
        mapViewController.setMapViewListener(this);

        navigationService = repository.get(NavigationService.class);
    }

    /**
     * The navigation state listener is added here, not in resume, while pause removes it; when
     * navForecast is null, its wiring is skipped.
     */
    @Override
    public void onMapReady() {
        if (navForecast != null) {
            navForecast.setMapView(mapViewController);
            mapViewController.setCenterMapButtonListener(navForecast);
        }
        navigationService.addNavigationStateListener(this);
    }

    @Override
    public void onFollowingStateChanged(boolean cameraFollowingUser) {
        if (navForecast != null) {
            navForecast.onCameraFollowingUserChanged(cameraFollowingUser);
        }
    }

    @Override
    public void destroy() {
        if (navForecast != null) {
            navForecast.destroy();
        }
        mapView.destroy();
        mapViewController.setMapViewListener(null);
    }

    @Override
    public View getView() {
        return pageView.getRoot();
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        // Only the STOPPED case changes the view off the main thread; the other states change
        // visibility only when called on the main thread. For example, RUNNING delivered from a
        // worker thread leaves the forecast as it was, while STOPPED from any thread resets and
        // hides it.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        if (navForecast == null) {
            return;
        }
        switch (navigationState) {
            case RUNNING:
                if (isMainThread) {
                    navForecast.setVisibility(View.VISIBLE);
                }
                break;
            case STOPPED:
                navForecast.reset();
                navForecast.setVisibility(View.GONE);
                break;
            default:
                if (isMainThread) {
                    navForecast.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void pause() {
        // Undoes onMapReady and resume in turn: the state listener, the forecast, the map
        // controller, then the centre-button and camera-follow listeners.
        navigationService.removeNavigationStateListener(this);
        if (navForecast != null) {
            navForecast.pause();
        }
        // stop all maps operations.
        mapViewController.pause();
        mapViewController.setCenterMapButtonListener(null);
        cameraNavigation.removeCameraFollowingUserListener(this);
    }

    @Override
    public void resume() {
        // The map type is set again on every resume, not just at construction.
        mapConfigurationService.setMapType(MapConfigurationService.MapType.NAV);

        if (navForecast != null) {
            navForecast.resume();
        }

        // The camera-follow listener is added only here and removed in pause, so
        // onFollowingStateChanged reaches the forecast only between resume and pause.
        cameraNavigation.addCameraFollowingUserListener(this);

        mapViewController.resume();
    }

}
