/*
 * Shows dialogs in response to navigation and map engine events for one activity type. The
 * constructor registers for lifecycle callbacks only. Each resume records the activity and
 * subscribes to navigation state, reroute errors and engine init, and each pause unsubscribes from
 * the first and last of these. A reroute error during REROUTING opens a route load error dialog.
 * An engine error opens an engine error dialog on the recorded activity. Reaching the destination
 * opens a dialog that offers a navigate-to-destination button when the destination is not yet a
 * favorite.
 */
package com.fenlerix.coyote.maps.here.services.dialog;

import android.app.Activity;

import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogModel;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.maps.app.NavigationScreenService;
import com.fenlerix.coyote.maps.here.R;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.listeners.RerouteErrorListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.reroute.RerouteDispatcher;
import com.fenlerix.coyote.maps.services.reroute.RerouteService;
import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.Destination;

public class MapDialogController extends SingleActivityTypeLifecycleAdapter
        implements Controller, NavigationStateListener, MapEngineInitListener, RerouteErrorListener {

    private final NavigationStateService navigationStateService;
    private final MapEngineLifecycleObservable mapEngineLifecycleObservable;
    private final RerouteDispatcher rerouteDispatcher;
    private final NavigationService navigationService;
    private final RerouteService rerouteService;
    private final MapErrorService mapErrorService;
    private final AsyncActivityOperationService asyncActivityOperationService;
    private final DialogService dialogService;
    private final NavigationScreenService navigationScreenService;
    private final FavoriteRepository favoriteRepository;
    /**
     * Set on each resume and not cleared on pause, so onEngineError uses the last resumed
     * activity, or null before any resume.
     */
    private Activity activity;

    public MapDialogController(SingleActivityTypeLifecycleObserver activityTypeLifecycleObserver,
                               NavigationStateService navigationStateService,
                               MapEngineLifecycleObservable mapEngineLifecycleObservable,
                               RerouteDispatcher rerouteDispatcher,
                               NavigationService navigationService,
                               RerouteService rerouteService,
                               MapErrorService mapErrorService,
                               AsyncActivityOperationService asyncActivityOperationService,
                               DialogService dialogService,
                               FavoriteRepository favoriteRepository,
                               NavigationScreenService navigationScreenService) {
        this.navigationStateService = navigationStateService;
        this.mapEngineLifecycleObservable = mapEngineLifecycleObservable;
        this.rerouteDispatcher = rerouteDispatcher;
        this.navigationService = navigationService;
        this.rerouteService = rerouteService;
        this.mapErrorService = mapErrorService;
        this.asyncActivityOperationService = asyncActivityOperationService;
        this.dialogService = dialogService;
        this.favoriteRepository = favoriteRepository;
        this.navigationScreenService = navigationScreenService;
        // Only lifecycle registration happens here, and the event subscriptions wait for
        // onActivityResumed.
        activityTypeLifecycleObserver.addAdapter(this);
    }

    /**
     * Engine start and ready need no dialog, so only onEngineError acts on init events.
     */
    @Override
    public void onEngineStarted() {
    }

    @Override
    public void onEngineReady() {
    }

    @Override
    public void onRerouteError() {
        // Reroute errors reported in any other navigation state are dropped without a dialog.
        if (navigationStateService.getNavigationState() == NavigationState.REROUTING) {
            // The listener's retry choice cancels the reroute, while closing the dialog ends
            // navigation altogether.
            this.mapErrorService.showRouteLoadError(new MapErrorService.DialogListener() {
                @Override
                public void onRetry() {
                    rerouteService.cancelReroute();
                }

                @Override
                public void onClose() {
                    navigationService.stopNavigation();
                }
            });
        }
    }

    @Override
    public void onEngineError(MapEngineError error) {
        // The activity may be null here if no resume has happened yet.
        this.mapErrorService.showMapEngineError(activity, error);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The activity is stored before the listeners are added, so a callback fired by
        // registration already sees the current activity.
        this.activity = activity;
        navigationStateService.addListener(this);
        rerouteDispatcher.addErrorListener(this);
        mapEngineLifecycleObservable.addInitListener(this);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        navigationStateService.removeListener(this);
        mapEngineLifecycleObservable.removeInitListener(this);
        rerouteDispatcher.addErrorListener(null);
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        // Every other navigation state is ignored here.
        if (navigationState == NavigationState.DESTINATION_REACHED) {
            DialogBuilder dialogBuilder = dialogService.createBuilder();
            dialogBuilder.setType(DialogType.DESTINATION_REACHED)
                .setTitle(R.string.destination_reached)
                .setNegativeButtonText("close_button");
            Destination destination = navigationService.getDestination();
            // With no destination, or one that is already a favorite, the dialog keeps just its
            // title, close button and whatever timeout the builder has.
            if (destination != null) {
                if (!favoriteRepository.isFavoriteDestination(destination)) {
                    dialogBuilder.setMessageRes(R.string.destination_reached_add_favorite)
                            .setCancelButton("validate_button", dialogModel -> navigateToDestination(this, destination, dialogModel));
                    // The timeout is cleared only in the favorite-offer case, so that dialog stays
                    // until the user answers.
                    dialogBuilder.clearTimeout();
                }
            }
            // Both variants of the dialog go through the async operation service rather than being
            // shown directly.
            asyncActivityOperationService.showDialog(dialogBuilder.create());
        }
    }

    /**
     * Opens the navigation screen for the destination with null as its second argument, and
     * dialogModel is unused.
     */
    public static void navigateToDestination(MapDialogController mapDialogController,
                                             Destination destination,
                                             DialogModel dialogModel) {
        mapDialogController.navigationScreenService.navigateToDestination(destination, null);
    }

}
