/*
 * Base for map pages: builds the map page view, then ties a map view, an optional forecast panel
 * and navigation state together across the page lifecycle. The constructor inflates the view and
 * registers this page as the map view's listener. onResume resumes both views and registers the
 * route overview receiver, and onMapViewReady links the forecast panel to the map and starts
 * listening to navigation state. onPause undoes each of these steps. Navigation state changes
 * switch the forecast panel's visibility and report a tracking mode, sending only changes.
 */
package com.fenlerix.android.view.main.page.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.NavForecast;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.CoyoteHereMapViewListener;
import com.fenlerix.android.tracking.ICoyoteTracker;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.ui.broadcast.DisplayRouteOverviewBroadcastReceiver;
import com.fenlerix.android.ui.broadcast.DisplayRouteOverviewBroadcastReceiver.DisplayRouteOverviewListener;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.android.view.main.page.MainPage;
import com.fenlerix.android.viewfactory.main.GuidanceMainViewFactory;
import com.fenlerix.android.viewfactory.main.MapPageView;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.here.android.mpa.common.OnEngineInitListener.Error;

public abstract class AbstractMapPage implements CoyoteHereMapViewListener, DisplayRouteOverviewListener, MainPage, NavigationStateListener {

    /**
     * Created with this page as its listener; registered in onResume and unregistered in onPause,
     * so it receives broadcasts only while the page is resumed.
     */
    private DisplayRouteOverviewBroadcastReceiver displayRouteOverviewReceiver = new DisplayRouteOverviewBroadcastReceiver(this);

    protected MapPageView mapPageView;
    protected CoyoteHereMapView mapView;
    protected NavForecast navForecast;

    /**
     * Last mode sent to the tracker, which updateTrackingMode uses to drop repeats; null until the
     * first onResume.
     */
    private TrackingActivityEnum trackingMode;

    public AbstractMapPage(Context context,
                           ViewGroup parent,
                           AlertGlobalPanelViewModel alertModel,
                           MainPagesController controller) {
        // Page creation
        ICoyoteNewApplication app = (ICoyoteNewApplication) context.getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The main view factory must be a GuidanceMainViewFactory, or this cast throws
        // ClassCastException.
        mapPageView = ((GuidanceMainViewFactory)app.getUiModule().getViewFactoryProvider().getMainViewFactory()).createMapPageView(inflater,parent, alertModel, controller);

        // navForecast can be null, so each later use of it is guarded; mapView is used without a
        // check.
        navForecast = mapPageView.getNavForecast();

        mapView = mapPageView.getMapView();

        mapView.setListener(this);
    }

    @Override
    public void onResume() {
        // Clearing the mode on each resume makes the next navigation state change send its
        // tracking event again, even if the mode matches the one sent before the pause.
        trackingMode = TrackingActivityEnum.MODE_UNKNOWN;
        if(navForecast != null) {
            navForecast.resume();
        }
        mapView.resume();

        CustomLocalBroadcastManager.getInstance().registerReceiver(
                displayRouteOverviewReceiver,DisplayRouteOverviewBroadcastReceiver.createIntentFilter());
    }

    @Override
    public void onPause() {
        // Pairs with the add in onMapViewReady; the listener is added only once the map view
        // reports ready, not in onResume.
        ICoyoteNewApplication.getInstance().getNavigationStateService().removeNavigationStateListener(this);
        if (navForecast != null) {
            navForecast.closeAnimation();
        }
        mapView.pause();
        // Drops the link to navForecast made in onMapViewReady.
        mapView.setCenterMapButtonListener(null);

        CustomLocalBroadcastManager.getInstance().unregisterReceiver(displayRouteOverviewReceiver);
    }

    @Override
    public final void onNavigationStateChanged(NavigationState navigation) {
        // With no forecast panel, no tracking mode is sent either.
        if(navForecast == null){
           return;
        }
        switch (navigation){
            case RUNNING:
                updateTrackingMode(TrackingActivityEnum.MODE_GUIDANCE_MAP);
                navForecast.setVisibility(View.VISIBLE);
                break;
            // Rerouting keeps the panel visibility and tracking mode of the previous state.
            case REROUTING:
                break;
            default:
                updateTrackingMode(TrackingActivityEnum.MODE_MAP);
                navForecast.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        if(navForecast != null) {
            navForecast.destroy();
        }
        mapView.destroy();
    }

    private void updateTrackingMode(TrackingActivityEnum newTrackingMode){
        // Example: two RUNNING states in a row send MODE_GUIDANCE_MAP once; a change to any state
        // other than REROUTING then sends MODE_MAP.
        if(trackingMode != newTrackingMode){
            trackingMode = newTrackingMode;
            Tracker.getInstance().trackActivity(trackingMode, ICoyoteTracker.ActivityEvent.REPLACE_TOP);
        }
    }


    @Override
    public final void onEngineInitError(Error error) {}

    @Override
    public final void onMapReleased() {}

    @Override
    public final void onAnimationStep(int progressPercent) {}

    @Override
    public final void onMapViewReady(CoyoteHereMapView mapView) {
        if (navForecast != null) {
            navForecast.setMapView(mapView);
            this.mapView.setCenterMapButtonListener(navForecast);
        }

        // Listening starts only here, so state changes before the map is ready are not seen by
        // this page.
        ICoyoteNewApplication.getInstance().getNavigationStateService().addNavigationStateListener(this);
    }

    @Override
    public final void onMapStateChanged(boolean updatedAtLeastOnce) {
        if (navForecast != null) {
            navForecast.updateForecast(updatedAtLeastOnce);
        }
    }

    @Override
    public final View getView() {
        return mapPageView.getView();
    }
}
