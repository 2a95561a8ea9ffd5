/*
 * Builds a navigation screen around an inflated navigation component and keeps its forecast panel,
 * map presenter and route, map-engine and camera-following listeners in step with the screen
 * lifecycle. The constructor sets the shared map configuration to NAV, inflates the component
 * through the application's module factory and takes the forecast, map view, camera controller and
 * presenter from it. onMapReady links forecast and presenter to each other and starts route
 * listening. pause undoes the route listener, the presenter's map-view link and the
 * camera-following listener, while resume adds camera following again and resumes the presenter.
 * destroy tears down the forecast and the map view and detaches the presenter's listener.
 */
package app.navigation.view;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.map.MapController;
import app.map.camera.CameraController;
import app.navigation.events.NavigationStateListener;
import app.navview.NavViews;
import app.pages.PageNavigator;
import screen.ScreenView;
import alerting2.AlertViewState;
import alertviewmodel.AlertViewModel2;
import map2.MapFeature;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;

import org.koin.java.KoinJavaComponent;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.maps.views.map.MapEngineListener;
import com.fenlerix.navigation.views.forecast.NavForecast;

public abstract class NavigationViewBase implements MapEngineListener, ScreenView, NavigationStateListener, CameraController.CameraFollowingListener {
    private final CoyoteMapView mapView;
    private final NavigationService navigationService;
    private final MapConfigurationService mapConfig;
    private final CameraController cameraController;
    protected MapController mapPresenter;
    protected NavForecast forecast;
    protected NavViewsHolder navigationComponent;

    NavigationViewBase(ViewGroup group, AlertViewState alertViewState, SpeedLimitDeclarationViewModel2 speedLimitViewModel, PageNavigator pageNavigator, AlertViewModel2 alertViewModel2) {
        // The cast requires the Application object to implement ICoyoteNewApplication; otherwise
        // construction fails with a ClassCastException.
        ICoyoteNewApplication applicationContext = (ICoyoteNewApplication) group.getContext().getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) group.getContext().getSystemService("layout_inflater");
        mapConfig = KoinJavaComponent.get(MapConfigurationService.class);
        mapConfig.setMapType(MapConfigurationService.MapType.NAV);
        // One expression inflates the page, stores it in navigationComponent and reads the
        // forecast from it. The factory must return a NavViews, because every read of the
        // component casts to it. The forecast may be null, and every use of it in this class
        // checks for that.
        forecast = ((NavViews) (navigationComponent = ((NavigationApplicationModuleFactory) applicationContext.getModuleFactory()).getNavigationViewFactory().inflateMapPage(inflater, group, alertViewState, speedLimitViewModel, pageNavigator, alertViewModel2))).getForecast();
        mapView = ((NavViews) navigationComponent).getMapView();
        MapFeature mapFeature = mapView.getMapFeature();
        cameraController = mapFeature.getNavigationService();
        (mapPresenter = mapFeature.getViewController()).setMapListener(this);
        navigationService = KoinJavaComponent.get(NavigationService.class);
    }

    @Override
    public final void onMapReady() {
        NavForecast forecast = this.forecast;
        if (forecast != null) {
            forecast.setMapView(mapPresenter);
            mapPresenter.setMapView(this.forecast);
        }
        // Attaching adds the route listener and pause removes it again, so routes are observed
        // only between attach and the next pause.
        navigationService.addRouteListener(this);
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
    }

    @Override
    public final void onFollowingChanged(boolean following) {
        NavForecast forecast = this.forecast;
        if (forecast != null) {
            // The forecast is expanded while the camera follows the user and collapsed when
            // following stops.
            forecast.setExpanded(following);
        }
    }

    @Override
    public final void destroy() {
        NavForecast forecast = this.forecast;
        if (forecast != null) {
            forecast.onDestroy();
        }
        // The forecast is torn down first and the map view is released next; the presenter's
        // listener from the constructor is cleared last.
        mapView.release();
        mapPresenter.setMapListener(null);
    }

    @Override
    public final void onNavigationStateChanged(NavigationState state) {
        // RUNNING and any other state change the visibility only on the main thread, while STOPPED
        // resets alerts and hides the forecast on any thread. For example, RUNNING delivered on a
        // worker thread leaves the forecast unchanged.
        boolean mainThread;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mainThread = true;
        } else {
            mainThread = false;
        }
        if (forecast == null) {
            return;
        }
        switch (state) {
            case RUNNING:
                if (mainThread) {
                    forecast.setVisibility(View.VISIBLE);
                }
                break;
            case STOPPED:
                forecast.resetAlerts();
                forecast.setVisibility(View.GONE);
                break;
            default:
                if (mainThread) {
                    forecast.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void pause() {
        // Pause unlinks the presenter's map view and stops camera-following callbacks. Resume does
        // not relink the map view; only onMapReady does.
        navigationService.removeRouteListener(this);
        NavForecast forecast = this.forecast;
        if (forecast != null) {
            forecast.onPause();
        }
        mapPresenter.pause();
        mapPresenter.setMapView(null);
        cameraController.removeCameraFollowingUserListener(this);
    }

    @Override
    public void resume() {
        // The map type is set to NAV again on every resume, not only at construction.
        mapConfig.setMapType(MapConfigurationService.MapType.NAV);
        NavForecast forecast = this.forecast;
        if (forecast != null) {
            forecast.onResume();
        }
        // The camera-following listener removed in pause is registered again here, so
        // onFollowingChanged fires only between resume and pause.
        cameraController.addCameraFollowingUserListener(this);
        mapPresenter.resume();
    }

    @Override
    public final View getView() {
        return ((NavViews) navigationComponent).getRootView();
    }
}
