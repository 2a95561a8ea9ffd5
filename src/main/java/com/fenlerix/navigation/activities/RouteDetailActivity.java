/*
 * Runs the route choice screen that comes before navigation. setupPresenters reads the destination
 * from DestinationHolder2 and builds or reuses the ItineraryModel and ItineraryViewModel kept in
 * RouteDetailViewModel. It then creates the page and map view and hooks an alert displayer to the
 * map. Itinerary callbacks keep the displayer's alerts in step with the listed itineraries and the
 * selected index, and route option changes are written back to map settings. Picking an itinerary
 * either shows a subscription alert for freemium users or calls startNavigation, which starts
 * once, tracks a navigation_start event, and then opens home or shows the error.
 */
package com.fenlerix.navigation.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import app.activityrequest.RequestDispatcher;
import alerting.AlertingService;
import app.alerts.list.AlertListPresenter;
import analytics.ApiResultEvent;
import analytics.SpecialOriginEvent;
import app.attributes.NamedAttributes;
import app.audio2.BeepPlayer;
import app.navigation3.DestinationManager;
import app.navigation3.MapComponent;
import app.offlinemaps.DeferredAction;
import app.destinationsearch.DestinationHolder2;
import dialog.DialogHost;
import freemium.FreemiumService;
import app.route.itinerary.ItineraryModel;
import app.route.itinerary.ItineraryViewModel;
import itinerary.RouteDetailViewModel;
import log.LogDelegate;
import app.map.MapController;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import app.mapview.MapViewHolder;
import com.fenlerix.navigation.app.NavigationApplicationModuleFactory;
import app.navigation.state.NavigationState2;
import app.network3.NetworkStateMonitor;
import app.core.AlertingProvider;
import coyote.service.ready.RouteCalculator;
import itinerary.messages.ItineraryInfo;
import app.routeoptions.RoadRestrictionFormatterKt;
import app.routeoptions.RouteAvoidOptions;
import tracking.TrackingService;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.jump.activity.MenuActivity;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.maps.views.map.MapEngineListener;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;

import org.koin.java.KoinJavaComponent;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class RouteDetailActivity extends MenuActivity implements MapEngineListener, MapController.ActiveCheck,
            ItineraryViewModel.ItineraryViewListener, AlertListPresenter.AlertListView
{

    private ItineraryViewModel routeChoicePresenter;
    private ItineraryModel routeState;
    /**
     * Guards startNavigation against a second start. It is reset when navigation fails and in
     * onPause, so the screen can start again after resuming.
     */
    private boolean navigationStarted;
    private final Object navigationLock = new Object();
    private final Object pauseLock = new Object();
    private MapSettingsRepository mapSettings;
    private AlertListPresenter routeDisplayer;
    /**
     * Tracked as the origin of navigation_start; setupPresenters sets it to "mobile".
     */
    private String sourceName = "";
    private DestinationHolder2 destinationProvider;
    /**
     * The route's target. onFavoritePicked replaces it, together with the route state's
     * destination, when a favourite is picked.
     */
    private Destination destination;
    private FavoritesManager favoritesRepository;
    private CoyoteMapView mapView;

    private void startNavigation(final NavigationState2 openStreetMapState) {
        // The lock is held across the whole start, so two concurrent selections cannot both pass
        // the flag check; the second returns at once.
        synchronized (navigationLock) {
            if (navigationStarted) {
                return;
            }
            navigationStarted = true;
            // The second argument is true only when the first itinerary, index 0, is selected.
            NavigationService.NavigationError navigationError = KoinJavaComponent.get(NavigationService.class).startNavigation(openStreetMapState,
                    routeChoicePresenter.getSelectedIndex() == 0);

            // Send metrics
            FavoritesManager favoritesRepository = KoinJavaComponent.get(FavoritesManager.class);
            Favorite favorite = favoritesRepository.getFavoriteForDestination(openStreetMapState.getDestination());
            // Labels the favourite for tracking: "none" when the destination is not a favourite,
            // "custom" for OTHERS, and otherwise the type name in lower case; for example, WORK
            // gives "work".
            String favoriteString;
            if (favorite == null) {
                favoriteString = "none";
            } else if (favorite.getType() == Favorite.FavoriteType.OTHERS){
                favoriteString = "custom";
            } else {
                favoriteString = favorite.getType().name().toLowerCase();
            }
            trackNavigationStart(openStreetMapState.getDistance().getMeters(),  routeState.getRoadOptions(), favoriteString);

            // Start navigation activity
            if (navigationError == NavigationService.NavigationError.NONE) {
                // On success the home screen opens. On any error the flag is cleared so another
                // itinerary can be tried, and the error is shown.
                KoinJavaComponent.get(JumpActivityHandler.class).openHome(this);
            } else {
                navigationStarted = false;
                KoinJavaComponent.get(MapErrorService.class).showNavigationError(navigationError);
            }
        }
    }

    /**
     * Builds one navigation_start event with source and mode, then adds route_options, favorite
     * and distance. For example, a 12500 m route is sent as distance "12500". The mode is "expert"
     * when the last page setting, read through coerce(3), equals 0, and "map" otherwise.
     */
    private void trackNavigationStart(long distance, RouteAvoidOptions routeOptions, String favoriteLabel) {
        TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        GeneralSettingsRepository settings = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository();
        String routeOptionsText = RoadRestrictionFormatterKt.describeRestrictions(routeOptions);
        String navigationMode = settings.getGeneralSettings().getLastPage().coerce(3) == 0 ? "expert" : "map";
        NamedAttributes namedAttributes = (NamedAttributes) new SpecialOriginEvent("navigation_start", sourceName, navigationMode)
                .addAttribute("route_options", routeOptionsText);
        namedAttributes.addAttribute("favorite", favoriteLabel);
        namedAttributes.addAttribute("distance", String.valueOf(distance));
        trackingService.track(namedAttributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupPresenters();
    }

    @Override
    protected void onDestroy() {
        // detach map
        if (mapView != null) {
            // The map listener is cleared before release so the controller no longer calls back
            // into this activity. The displayer is then destroyed and dropped.
            if (mapView.getMapFeature() != null) {
                MapController mapController = mapView.getMapFeature().getViewController();
                if (mapController != null) {
                    mapController.setMapListener(null);
                }
            }
            mapView.release();
        }
        if (routeDisplayer != null) {
            routeDisplayer.destroy();
            routeDisplayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onMapReady() {
        // Clears any alerts, then redraws them from the current itineraries through
        // onItemsChanged.
        routeDisplayer.clearAlerts();
        this.onItemsChanged();
    }

    @Override
    protected void onPause() {
        LogDelegate.INSTANCE.warn("stop");
        // The displayer stops referring to this activity while paused; onResume attaches it again.
        routeDisplayer.attachView(null);
        // Under pauseLock the start flag is reset, alert updates are paused and cancelRoute is
        // called. onStart resumes the displayer and recomputes.
        synchronized (pauseLock) {
            navigationStarted = false;
            routeDisplayer.pause();
            routeChoicePresenter.cancelRoute();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        routeDisplayer.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is added before recompute so its results reach this activity; onStop
        // removes it.
        routeChoicePresenter.addListener(this);
        routeChoicePresenter.recompute();
        routeDisplayer.resume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        routeChoicePresenter.removeListener(this);

        super.onStop();

    }

    @Override
    public void onLoadingChanged() {
        // Plays a click, then asks DestinationManager to add the destination; the result comes
        // back through onFavoritePicked.
        KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.CLICK, null);
        KoinJavaComponent.get(DestinationManager.class).addDestination(destination, (requestCode, data) -> onFavoritePicked(this, requestCode, data));
    }

    @Override
    public void onItemsChanged() {
        if (routeState.isComputing()) {
            // skip update during recompute
            return;
        }
        if (routeChoicePresenter.getStatusText() != null) {
            // skip update if an error is displayed
            return;
        }
        // Nothing is sent for an empty list. Otherwise every ItineraryInfo is reduced to its
        // itinerary, and the whole list goes to the displayer with the selected index; for
        // example, three routes with the second chosen give index 1.
        List<ItineraryInfo> items = routeChoicePresenter.getItems();
        if (items.size() > 0) {
            int selected = routeChoicePresenter.getSelectedIndex();
            List selectedItinerary = StreamSupport.stream(items).map(ItineraryInfo::getItinerary).collect(Collectors.toList());
            routeDisplayer.updateAlerts(selected, selectedItinerary);
        }
    }

    @Override
    public void onRouteChanged() {
        // Alerts are reloaded for the new route before its options are saved.
        routeDisplayer.loadAlerts();
        if (routeState != null) {
            // Settings store "avoid" flags, the inverse of the route's allow options. setupPresenters
            // reads them back inverted.
            mapSettings.getSettings().getAvoidToll().set(!routeState.getRoadOptions().isTollRoadAllowed());
            mapSettings.getSettings().getAvoidDirtRoad().set(!routeState.getRoadOptions().isDirtRoadAllowed());
            mapSettings.getSettings().getAvoidHighway().set(!routeState.getRoadOptions().isHighwayAllowed());
        }
    }

    @Override
    public void onItinerarySelected(NavigationState2 navigationState) {
        FreemiumService freemiumService = KoinJavaComponent.get(FreemiumService.class);
        AlertingService alertingService = KoinJavaComponent.get(AlertingProvider.class).getAlertingService();
        // Freemium users see a subscription alert carrying a DeferredAction with this navigation
        // state instead of navigating now.
        if (freemiumService.isFreemium()) {
            DeferredAction action = new DeferredAction(this, navigationState, 1);
            alertingService.showSubscriptionAlert(this, action);
        } else {
            startNavigation(navigationState);
        }
    }

    @Override
    public boolean isActive() {
        // Implements MapController.ActiveCheck. The answer is whatever replaceAlerts returns after
        // it receives the full itinerary list and the selected index.
        int selected = routeChoicePresenter.getSelectedIndex();
        List selectedItinerary = StreamSupport.stream(routeChoicePresenter.getItems())
                .map(ItineraryInfo::getItinerary).collect(Collectors.toList());
        return routeDisplayer.replaceAlerts(selected, selectedItinerary);
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
        MapErrorService errorService = KoinJavaComponent.get(MapErrorService.class);
        errorService.showMapEngineError(this, error);
    }

    @Override
    public void onSelectionChanged(int selected) {
        // Sends the newly selected index with all itineraries to insertAlerts.
        List mapItineraries = StreamSupport.stream(routeChoicePresenter.getItems()).map(ItineraryInfo::getItinerary)
                .collect(Collectors.toList());
        routeDisplayer.insertAlerts(selected, mapItineraries);
    }

    /**
     * Static entry into the private startNavigation, so the same once-only guard applies.
     */
    public static void startNavigationFromRoute(RouteDetailActivity activity, NavigationState2 navigationState) {
        activity.startNavigation(navigationState);
    }

    /**
     * Only a RESULT_OK result with data and a non-null "favoriteId" extra is used. The favourite's
     * destination then replaces both the activity's destination and the route state's destination.
     */
    public static void onFavoritePicked(RouteDetailActivity activity, int code, Intent data) {
        if (code == RESULT_OK && data != null) {
            String favoriteId = data.getStringExtra("favoriteId");
            if (favoriteId != null) {
                Favorite favorite = activity.favoritesRepository.getFavorite(favoriteId);
                activity.destination = favorite.getDestination();
                activity.routeState.updateDestination(favorite.getDestination());
            }
        }

    }

    @Override
    public void selectRouteOption(int kind) {
        // The option kind is used directly as the itinerary index.
        routeChoicePresenter.changeSelectedIndex(kind);
    }

    @Override
    public void onRefresh() {
        // Reports RESULT_CANCELED to the caller before closing.
        this.setResult(RESULT_CANCELED);
        finish();
    }

    protected void setupPresenters() {
        // Holds the model pair across configuration changes. A null getSecond means nothing is
        // kept yet, so both are built.
        final RouteDetailViewModel viewModel = ViewModelProviders.of(this).get(RouteDetailViewModel.class);
        ICoyoteNewApplication app = (ICoyoteNewApplication) getApplication();

        mapSettings = KoinJavaComponent.get(SettingsRepositories.class).getMapSettingsRepository();
        TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        MapConfigurationService mapConfigurationService = KoinJavaComponent.get(MapConfigurationService.class);
        mapConfigurationService.setMapType(MapConfigurationService.MapType.ROUTE_CHOICE);
        destinationProvider = KoinJavaComponent.get(DestinationHolder2.class);
        favoritesRepository = KoinJavaComponent.get(FavoritesManager.class);
        this.destination = destinationProvider.getDestination();
        // A missing destination is tracked as a failed pop_and_persist_destination result with its
        // error message, and the screen is asked to finish.
        if (destination == null) {
            ApiResultEvent event = new ApiResultEvent(
                    "pop_and_persist_destination", "route_detail", false
            );
            event.withErrorMessage("Destination is null");
            trackingService.track(event);
            finish();
        }
        NavigationApplicationModuleFactory navigationApplicationModuleFactory =
                (NavigationApplicationModuleFactory) app.getModuleFactory();

        sourceName = "mobile";

        final MapViewHolder mapViewHolder;
        if (viewModel.getSecond() == null) {
            Boolean avoidHighways = mapSettings.getSettings().getAvoidHighway().get();
            Boolean avoidTollRoads = mapSettings.getSettings().getAvoidToll().get();
            // For example, with all three settings unset the options are (false, true, false), so
            // only highways are allowed; with every avoid flag false, all three are true.
            Boolean avoidDirtRoads = mapSettings.getSettings().getAvoidDirtRoad().get();
            // Unset values default differently: null means highways are not avoided, while null
            // toll or dirt flags mean those roads are avoided.
            RouteAvoidOptions options = new RouteAvoidOptions(avoidDirtRoads != null && !avoidDirtRoads,
                    avoidHighways == null || !avoidHighways, avoidTollRoads != null && !avoidTollRoads);
            // create the itinerary model and its presenter
            RouteCalculator routeService = KoinJavaComponent.get(RouteCalculator.class);
            // The model gets the destination, favourites, route calculator and network monitor,
            // and the view model wraps it with dialog, request and resource access.
            routeState = new ItineraryModel(options, destination,
                    favoritesRepository,
                    routeService,
                    KoinJavaComponent.get(NetworkStateMonitor.class));
            routeChoicePresenter = new ItineraryViewModel(routeState,
                    KoinJavaComponent.get(DialogHost.class),
                    KoinJavaComponent.get(RequestDispatcher.class),
                    getApplicationContext().getResources());
            // keep them in the view model across configuration changes
            viewModel.setSecond(routeChoicePresenter);
            viewModel.setFirst(routeState);
        } else {
            routeChoicePresenter = viewModel.getSecond();
            routeState = viewModel.getFirst();
        }

        // The page is built around the view model, whether new or reused, and the map view is
        // taken from its holder.
        mapViewHolder = navigationApplicationModuleFactory.getNavigationViewFactory().createRouteDetailViewFactory()
                .createPageView(this, routeChoicePresenter);

        mapView = mapViewHolder.getMapView();
        MapComponent navigationFactory = navigationApplicationModuleFactory.createMapComponent();
        // The alert displayer is created only after the map view exists, since it draws onto it,
        // and before the map listener, as a ready map calls onMapReady at once.
        routeDisplayer = navigationFactory.getMapFactory().createMapDetailDisplayer(
                mapViewHolder.getView(),
                destination,
                mapView
        );

        // Resume and setMapView follow the listener; onDestroy clears the listener and releases
        // the map view.
        MapController mapController = mapView.getMapFeature().getViewController();
        mapController.setMapListener(this);
        mapController.resume();
        mapController.setMapView(this);
    }

}
