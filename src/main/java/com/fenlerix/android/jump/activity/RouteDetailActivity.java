/*
 * Shows the computed itineraries to a destination on a HERE map, and lets the user pick one and
 * start guidance. The destination arrives through the static setDestination before the activity is
 * created. setUpViews then builds a RouteDetailModel and RouteDetailViewModel, or reuses them on
 * recreation, keeps them in a persistent ViewModel and wires the map view to a
 * HereMapDetailDisplayer. View-model callbacks (itineraries updated, selection, start requested)
 * come back here and become polyline drawing, zooming and a navigation start. Map callbacks report
 * readiness and drawn polylines, and these feed the view model's selection.
 */
package com.fenlerix.android.jump.activity;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lordevia.sound.CoyoteSoundController;
import com.lordevia.tutohelper.controller.OverlayTutoService.TutoInterface;
import com.lordevia.tutohelper.model.OverlayTutoItem;
import com.lordevia.tutohelper.view.OverlayTutoView;
import com.lordevia.tutohelper.view.OverlayTutoView.CloseType;
import com.lordevia.tutohelper.view.OverlayTutoView.OverlayTutoViewListener;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.FreemiumDisplayControllerFactory;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.controller.FreemiumDisplayController;
import com.fenlerix.android.jump.controller.HereMapDetailDisplayer;
import com.fenlerix.android.jump.service.ItineraryConverter;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView.CenterMapButtonListener;
import com.fenlerix.android.jump.view.here.CoyoteHereMapView.ItineraryMapSelectionListener;
import com.fenlerix.android.jump.view.here.CoyoteHereMapViewListener;
import com.fenlerix.android.tracking.TrackingActivityEnum;
import com.fenlerix.android.tutooverlay.CoyoteOverlayTutoService;
import com.fenlerix.android.viewfactory.routedetail.RouteDetailView;
import com.fenlerix.androidCommons.model.tutorial.Tutorial;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.androidCommons.navigation.RouteDetailPersistantViewModel;
import com.fenlerix.androidCommons.navigation.RouteDetailViewModel;
import com.fenlerix.androidCommons.navigation.RouteDetailViewModel.RouteDetailViewModelListener;
import com.fenlerix.androidCommons.services.tutorial.TutorialDisplayerService;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.navigation.RouteDetailModel;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingEngine;
import com.fenlerix.coyote.services.map.NavigationService;
import com.fenlerix.coyote.services.map.NavigationService.NavigationError;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.OnEngineInitListener.Error;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.NavigationManager.MapUpdateMode;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class RouteDetailActivity extends MenuActivity implements
        TutoInterface,
        OverlayTutoViewListener,
        CenterMapButtonListener,
        ItineraryMapSelectionListener,
        CoyoteHereMapViewListener,
        RouteDetailViewModelListener {

    /**
     * Static handoff set by setDestination before launch. setUpViews reads it on every creation,
     * including recreation, so it must still hold a destination then.
     */
    private static Destination pendingDestination;
    private HereMapDetailDisplayer mapDisplayer;
    /**
     * Set once a navigation start is under way so that repeated start requests are ignored. It is
     * cleared when the start fails and in onPause, so the user can request navigation again.
     */
    private boolean navigationStarting;
    ViewGroup container;
    OverlayTutoView tutoView;
    /**
     * Guards the check-and-set of navigationStarting in startNavigation, so concurrent requests
     * see a consistent flag.
     */
    private final Object navigationLock = new Object();
    private final Object pauseLock = new Object();
    /**
     * Used to indicate the destination we launch RouteDetailView with
     * In case the destination is modified by the activity we must store it underneath
     */
    Destination destination;

    /**
     * Must be called before this activity is started; setUpViews throws IllegalStateException when
     * no destination has been set.
     */
    public static void setDestination(Destination destination) {
        pendingDestination = destination;
    }

    private RouteDetailModel routeDetailModel;
    private RouteDetailViewModel routeDetailViewModel;
    private FavoriteRepository favoriteRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is set here and cleared in onStop, so view-model callbacks only reach a
        // started activity. cancelRoute runs before the map displayer is attached.
        routeDetailViewModel.setListener(this);
        routeDetailViewModel.cancelRoute();
        mapDisplayer.attach(this);
    }

    @Override
    protected void onStop() {
        routeDetailViewModel.setListener(null);
        super.onStop();
    }

    @Override
    protected final void setUpViews() {
        // The persistent ViewModel survives configuration changes, so the models created on first
        // launch are reused after recreation instead of being rebuilt.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        final RouteDetailPersistantViewModel routeDetailPersistantViewModel = viewModelProvider.get(RouteDetailPersistantViewModel.class);
        ICoyoteNewApplication application = (ICoyoteNewApplication) getApplication();
        ICoyoteSettings settings = (ICoyoteSettings) application.getSettings();
        ServiceRepository serviceRepository = application.getServiceRepository();
        this.favoriteRepository = serviceRepository.getService(FavoriteRepository.class);

        if (routeDetailPersistantViewModel.getRouteDetailViewModel() == null) {
            // Settings hold avoid flags while RoadOptions takes allowed flags, hence the
            // negations. With nothing stored, the defaults give dirt roads not allowed and
            // highways and tolls allowed. The arguments are passed in the order dirt road,
            // highway, toll.
            RoadOptions roadOptions = new RoadOptions(
                    !settings.getBoolean("avoid_dirtroad", true),
                    !settings.getBoolean("avoid_highway", false),
                    !settings.getBoolean("avoid_toll", false)
            );
            final ItineraryComputingEngine itineraryComputingEngine = serviceRepository.getService(ItineraryComputingEngine.class);
            routeDetailModel = new RouteDetailModel(roadOptions, pendingDestination, favoriteRepository, itineraryComputingEngine);
            routeDetailViewModel = new RouteDetailViewModel(routeDetailModel);
            routeDetailPersistantViewModel.setRouteDetailViewModel(routeDetailViewModel);
            routeDetailPersistantViewModel.setRouteDetailModel(routeDetailModel);
        } else {
            routeDetailViewModel = routeDetailPersistantViewModel.getRouteDetailViewModel();
            routeDetailModel = routeDetailPersistantViewModel.getRouteDetailModel();
        }
        RouteDetailView view = application.getViewFactoryProvider().getViewFactory().getRouteDetailViewFactory().create(this, routeDetailViewModel);

        if (pendingDestination == null) {
            throw new IllegalStateException("No destination is set");
        }

        // Copied into the instance field so that a later change made in onActivityResult leaves
        // the static handoff untouched.
        destination = pendingDestination;

        RecentDestinationRepository recentDestinationRepository = ((ICoyoteNewApplication) getApplication()).getServiceRepository().get(RecentDestinationRepository.class);
        recentDestinationRepository.containsDestination(pendingDestination);

        view.getHereMapView().setListener(this);
        view.getHereMapView().setItineraryMapSelectionListener(this);
        view.getHereMapView().setTiltEnabled(false); // No tilt in route detail

        container = view.getContainer();

        UIResourceManager resourceManager = application.getResourceManager();
        // The displayer gets the map view, the content view and the destination captured above. It
        // is attached in onStart, detached in onPause, and gets the ready map in onMapViewReady.
        mapDisplayer = new HereMapDetailDisplayer(resourceManager, view.getHereMapView(), view.getContentView(), destination);
        serviceRepository.getService(TutorialDisplayerService.class).createDisplayer(Tutorial.TUTO_ROUTES).start(new TutorialStartListener(this));

        super.setUpViews();
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }

    @Override
    protected final TrackingActivityEnum getTrackingActivity() {
        return TrackingActivityEnum.ROUTE_DETAIL;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 with RESULT_OK and a favoriteId extra changes anything. The chosen
        // favorite's destination then replaces both the activity's destination and the model's, so
        // later destination-detail screens use the new one.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK && data != null) {
                String str = data.getStringExtra("favoriteId");
                if (str != null) { // We have the new destination
                    Favorite favoriteById = favoriteRepository.getFavoriteById(str); // Get destination
                    destination = favoriteById.getDestination(); // Set it as new one
                    this.routeDetailModel.setDestination(favoriteById.getDestination());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Steps in order: the start flag is reset so navigation can be requested after returning,
        // the map is detached, the route is recalculated through the view model, and any tutorial
        // overlay is interrupted.
        synchronized (pauseLock) {
            navigationStarting = false;
            mapDisplayer.detach();
            routeDetailViewModel.recalculateRoute();
            dismissOverlay();
        }
        super.onPause();
    }


    /**
     * Runs the whole check-and-start under navigationLock, so overlapping requests start
     * navigation at most once while the first one is in progress.
     */
    private void startNavigation(Itinerary itinerary) {
        synchronized (navigationLock) {
            if (navigationStarting) {
                return;
            }
            navigationStarting = true;
            // The service gets the itinerary and whether the selected index is 0. NONE opens the
            // navigation screen; any other error resets the flag and is shown to the user.
            NavigationError navigationError = ((CoyoteApplication) getApplication()).getServiceRepository().get(NavigationService.class)
                    .startNavigation(itinerary, routeDetailViewModel.getSelectedItineraryIndex() == 0);
            if (navigationError == NavigationError.NONE) {
                DefaultActivityHelper.showNavigation(this);
            } else { // Reset so that navigation can be requested again
                navigationStarting = false;
                ErrorHelper.showNavigationError(this, navigationError);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only go back when the application allows it
        if(ICoyoteNewApplication.getInstance().getBackNavigationController().isBackAllowed())
            super.onBackPressed();
    }

    @Override
    public final void show(OverlayTutoItem item) {
        // Display is posted to the UI thread because it touches views.
        runOnUiThread(new ShowOverlayTutoRunnable(this, item));
    }

    @Override
    public final void dismissOverlay() {
        // The reference is dropped whether or not a view existed, so a second call does nothing.
        if (tutoView != null) {
            tutoView.interrupt();
        }
        tutoView = null;
    }

    @Override
    public final void onOverlayTutoClosed(OverlayTutoView tutoView, final String tutoId, CloseType closeType) {
        // The closed view arrives as a parameter and is removed from the container. The field is
        // then cleared, and the overlay service is told which tutorial closed and how.
        container.removeView(tutoView);
        this.tutoView = null;
        ((CoyoteApplication) getApplication()).getServiceRepository().get(CoyoteOverlayTutoService.class).onOverlayTutoClosed(tutoView, tutoId, closeType);
    }

    @Override
    public final void onMapViewReady(CoyoteHereMapView coyoteHereMapView) {
        // Binding the map and then re-running onItinerariesUpdated draws itineraries that were
        // computed before the map was ready.
        mapDisplayer.bindMap(coyoteHereMapView);
        onItinerariesUpdated();
    }

    @Override
    public final void onEngineInitError(Error error) {
        ErrorHelper.showMapInitError(this, error);
    }

    @Override
    public final void onMapReleased() {
        // Re-centres the map on the selected route whenever the map is released.
        centerOnSelectedRoute();
    }

    /**
     * Zooms to the bounding box of the selected route and returns true. It returns false when
     * there are no results or the selected index is out of range; for example, index 2 with two
     * results gives false. Map update mode NONE keeps the NavigationManager from moving the map
     * afterwards.
     */
    private boolean centerOnSelectedRoute() {
        List<RouteResult> results = getRouteResults();
        int index = routeDetailViewModel.getSelectedItineraryIndex();
        if (results != null && index >= 0 && index < results.size()) {
            NavigationManager.getInstance().setMapUpdateMode(MapUpdateMode.NONE);
            Route route = results.get(index).getRoute();
            mapDisplayer.zoomToBox(route.getBoundingBox());
            return true;
        }
        return false;
    }

    /**
     * Converts each itinerary view model into a HERE RouteResult, keeping list order so a list
     * index matches the view model's selected itinerary index. Returns null when the view model
     * has no itineraries. A new list is built on every call.
     */
    private List<RouteResult> getRouteResults() {
        List<ItineraryViewModel> itineraryViewModels = routeDetailViewModel.getItineraries();
        return itineraryViewModels != null ?
                StreamSupport.stream(itineraryViewModels)
                        .map(itineraryViewModel -> ItineraryConverter.toHereItinerary(itineraryViewModel.getItinerary()).getRouteResult())
                        .collect(Collectors.toList()) : null;
    }

    @Override
    public final boolean onItinerarySelected() {
        return centerOnSelectedRoute();
    }

    @Override
    public final void onOptionsReset() {
        // Clears the drawn routes, then writes the model's current road options back as negated
        // avoid settings. For example, highways not allowed stores avoid_highway as true, and
        // setUpViews reads the same keys the next time.
        mapDisplayer.clearPolylines();
        // Store the current road options in the settings
        ICoyoteSettings settings = (ICoyoteSettings) ICoyoteNewApplication.getInstance().getSettings();
        if (routeDetailModel != null) {
            settings.setBoolean("avoid_highway", !routeDetailModel.getRoadOptions().isHighwayAllowed());
            settings.setBoolean("avoid_toll", !routeDetailModel.getRoadOptions().isTollAllowed());
            settings.setBoolean("avoid_dirtroad", !routeDetailModel.getRoadOptions().isDirtRoadAllowed());
        }
    }

    @Override
    public final void onRouteUpdated() {
        finish();
    }

    @Override
    public final void onItineraryStartRequested(final Itinerary itinerary) {
        ServiceRepository serviceRepository = ((CoyoteApplication) getApplicationContext()).getServiceRepository();

        FreemiumService freemiumService = serviceRepository.getService(FreemiumService.class);
        FreemiumDisplayController displayController = serviceRepository.getService(FreemiumDisplayControllerFactory.class).create();

        // Non-freemium users start navigation at once. Freemium users see a popup, and
        // startNavigation runs only when the popup invokes the callback.
        if (freemiumService.isFreemium() == false) {
            startNavigation(itinerary);
        } else {
            displayController.showFreemiumPopup(() -> startNavigation(itinerary));
        }
    }

    @Override
    public final void onRouteStateChanged() {
        CoyoteSoundController.playClick();
        // Opens the details of the activity's destination, which onActivityResult may have
        // replaced.
        DefaultActivityHelper.showDestinationDetails(this, destination);
    }

    @Override
    public final void onItinerarySelected(int i) {
        // Draws route i only when the converted list has an entry at i; an index past the end
        // leaves the map unchanged.
        List<RouteResult> itineraries = getRouteResults();
        RouteResult result = itineraries != null && itineraries.size() > i ? itineraries.get(i) : null;
        if (result != null) {
            mapDisplayer.showRoute(result.getRoute(), i);
        }
    }

    @Override
    public final void onPolylinesReady(List<MapPolyline> mapPolylines) {
        // The displayer maps the drawn polylines back to a route index, and that index becomes the
        // view model's selection, keeping the list and the map in step.
        int selectedItineraryIndex = mapDisplayer.findRouteIndex(mapPolylines);
        routeDetailViewModel.selectItinerary(selectedItineraryIndex);
    }

    @Override
    public final void onItinerariesUpdated() {
        // Drawing is skipped while routes are still being computed and while a route summary is
        // shown.
        if (routeDetailModel.isComputing()) {
            // When computing, we have no route selection to process
            return;
        }
        if (routeDetailViewModel.getRouteSummary() != null) {
            // Nothing to update while a route summary is shown
            return;
        }
        // Polylines are computed for every converted route, with the selected one passed
        // separately, but only when the selected index points inside the converted results. Map
        // update mode NONE is set first so the NavigationManager leaves the map alone.
        if (routeDetailViewModel.getItineraries() != null && routeDetailViewModel.getItineraries().size() > 0) {
            NavigationManager.getInstance().setMapUpdateMode(MapUpdateMode.NONE);
            int selectedIndex = routeDetailViewModel.getSelectedItineraryIndex();
            List<RouteResult> listItineraries = getRouteResults();
            if (listItineraries != null && selectedIndex >= 0 && listItineraries.size() > selectedIndex) {
                RouteResult result = listItineraries.get(selectedIndex);
                if (result != null) {
                    mapDisplayer.computePolylines(listItineraries, result.getRoute(), selectedIndex);
                }
            }
        }
    }

    @Override
    public final void onAnimationStep(int animationStep) {
    }

    @Override
    public final void onMapStateChanged(boolean bFollowingPosition) {
    }
}
