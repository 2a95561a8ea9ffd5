/*
 * Turns backend navigation and map engine events into dialogs while an activity is in front. The
 * constructor registers with the activity dispatcher. onResumed records the activity and
 * subscribes to the state provider, notification handler and route controller, and onPaused
 * unsubscribes from them again. On DESTINATION_REACHED it queues a dialog, and when the
 * destination isn't a favorite the dialog's positive button passes it to the destination manager.
 * Reroute requests made in the REROUTING state show a route load error. Map engine errors are
 * shown against the last recorded activity.
 */
package navigation;

import android.app.Activity;

import app.activityrequest.RequestDispatcher;
import app.map.core.MapController;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.navigation3.DestinationManager;
import app.res.StringIds;
import app.util2.ActivityLifecycleDispatcher;
import app.util2.ActivityLifecycleHandler;

import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;

import dialog.DialogBuilder;
import dialog.DialogHost;

import listener.Lifecycle2;
import listener.MapEventHandler;

import com.fenlerix.controller.Controller;

import com.fenlerix.coyote.maps.services.utils.MapErrorService;
import mapengine.AlertRouteProvider;
import mapengine.InitializationCallback;

/**
 * Allows to handle specific backend navigation info to change ui accordingly.
 */
public final class NavigationHandler extends ActivityLifecycleHandler implements Controller, NavigationStateListener, AlertRouteProvider, InitializationCallback {
    private final NavigationStateProvider lifecycle;
    private final MapController routeController;
    private final Lifecycle2 mapEngineListener;
    private final NavigationService navigationService;
    private final DialogHost dialogBuilderFactory;
    private final RequestDispatcher dialogService;
    private final MapEventHandler notificationHandler;
    private final MapErrorService rerouteCallbacks;
    private final FavoritesManager favorites;
    private final DestinationManager destinationManager;
    /**
     * Set in onResumed and cleared only in onDestroyed, so it may still hold a paused activity.
     */
    private Activity activity;

    public NavigationHandler(ActivityLifecycleDispatcher activityDispatcher,
            NavigationStateProvider lifecycle,
            MapController routeController,
            MapEventHandler notificationHandler,
            NavigationService navigationService,
            Lifecycle2 mapEngineListener,
            MapErrorService rerouteCallbacks,
            RequestDispatcher dialogService,
            DialogHost dialogBuilderFactory,
            FavoritesManager favorites,
            DestinationManager destinationManager){

        this.lifecycle = lifecycle;
        this.routeController = routeController;
        this.notificationHandler = notificationHandler;
        this.navigationService = navigationService;
        this.mapEngineListener = mapEngineListener;
        this.rerouteCallbacks = rerouteCallbacks;
        this.dialogService = dialogService;
        this.dialogBuilderFactory = dialogBuilderFactory;
        this.favorites = favorites;
        this.destinationManager = destinationManager;

        // The onResumed, onPaused and onDestroyed callbacks below run only because of this
        // registration.
        activityDispatcher.addListener(this);
    }

    @Override
    public void onResumed(final Activity activity) {
        // Each step below is undone in onPaused.
        this.activity = activity;
        // The state listener is needed for DESTINATION_REACHED dialogs, so they are raised only
        // between resume and pause.
        lifecycle.addStateListener(this);
        notificationHandler.handleEvent(this);
        routeController.attach(this);
    }

    @Override
    public void onPaused(final Activity activity) {
        // The argument is ignored and activity stays set. Only onDestroyed resets it.
        lifecycle.removeStateListener(this);
        routeController.detach(this);
        // Passing null pairs with the handleEvent(this) call made in onResumed.
        notificationHandler.handleEvent(null);
    }

    /**
     * Left empty, since listener registration follows the activity lifecycle in onResumed instead.
     */
    @Override
    public void registerNavigationListener() {
    }

    /**
     * Left empty, since unregistration follows the activity lifecycle in onPaused instead.
     */
    @Override
    public void unregister() {
    }

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        // Every other state is ignored.
        if(state == NavigationState.DESTINATION_REACHED) {
            DialogBuilder builder = dialogBuilderFactory.getDialogBuilder();
            // Base dialog with a title and a close button, extended below only when the
            // destination can be saved.
            builder.setType(DialogType.DESTINATION_REACHED).setTitle(StringIds.destination_reached).setNegativeButtonText("close_button");

            // A null destination, or one already among the favorites, leaves the dialog without
            // the extra message, the positive button and the animation.
            Destination destination = navigationService.getDestination();
            if(destination != null && ! favorites.hasFavorite(destination)){
                builder.setMessageResource(StringIds.destination_reached_add_favorite)
                        .setPositiveButton("validate_button", dialog -> setDestination(this, destination));
                builder.setAnimated();
            }

            // The dialog is queued through the request dispatcher rather than shown here.
            dialogService.enqueueDialog(builder.create());
        }
    }



    @Override
    public void onRerouteRequested() {
        // The provider's current state must still be REROUTING, otherwise the request shows
        // nothing.
        if (lifecycle.getState() == NavigationState.REROUTING) {
            rerouteCallbacks.showRouteLoadError(new MapErrorService.DialogListener() {
                @Override
                public void onRetry() {
                    // Retrying pauses mapEngineListener, while closing stops navigation
                    // altogether.
                    mapEngineListener.onPause();
                }

                @Override
                public void onClose() {
                    navigationService.stopNavigation();
                }
            });
        }
    }

    /**
     * Adds the given destination to the destination manager
     * @param handler the handler owning the destination manager
     * @param destination the destination to add
     */
    public static void setDestination(NavigationHandler handler, Destination destination) {
        // Static, yet it reads the handler's private destinationManager, which code inside this
        // class may access. The second argument is null.
        handler.destinationManager.addDestination(destination, null);
    }

    @Override
    public void onMapEngineError(MapEngineError error) {
        // activity is null before any attach or after onDestroyed.
        rerouteCallbacks.showMapEngineError(activity, error);
    }

    @Override
    public void onDestroyed(Activity activity){
        // After this, onMapEngineError passes a null activity to showMapEngineError.
        this.activity = null;
    }
}
