/*
 * Drives the display state of one favorite type: whether it exists, its traffic level and its
 * route duration. Calling start marks the model started and busy, subscribes it to the favorites
 * manager and opens a route session to that favorite's destination. Route callbacks store the
 * result and notify bound views, and stop undoes the session and subscription. Clicks are
 * forwarded to the action listener, which must be set through setActionListener before any click
 * arrives.
 */
package app.favorites;

import androidx.databinding.BaseObservable;

import app.destinationsearch.DestinationRouteController;
import app.destinationsearch.DestinationSearchFactory;
import app.measure.Duration2;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

/**
 * This class get a FavoriteViewState :
 * it is the link between a favorite viewModel and a Favorite type. It give the Favorite traffic status
 * listen for changes to update data.
 */
public final class FavoriteViewModel extends BaseObservable implements FavoriteViewState,
        FavoritesManager.FavoritesListener {

    private final FavoritesManager favorites;
    private final Favorite.FavoriteType favoriteType;
    private FavoriteViewState.FavoriteActions actionListener;
    private DestinationRouteController routeTask;
    private TrafficLevelComputer.TrafficLevel trafficLevel;
    private Duration2 routeInfo;
    /**
     * Set by start and cleared once a route callback arrives or stop runs; while set or started,
     * start does nothing.
     */
    private boolean busy;
    private boolean started;

    public FavoriteViewModel(FavoritesManager favorites, Favorite.FavoriteType favoriteType) {
        this.favorites = favorites;
        this.favoriteType = favoriteType;
        this.trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
    }

    @Override
    public void onFavoriteAdded(Favorite _favorite) {
    }

    @Override
    public void onFavoriteRemoved(Favorite _favorite) {
    }

    @Override
    public void onFavoriteTypeChanged(Favorite.FavoriteType _favoriteType) {
        // Only a change to this model's own type triggers a full refresh of every bound property.
        if (_favoriteType == favoriteType) {
            notifyChange();
        }
    }

    @Override
    public void onFavoritesReset() {
    }

    @Override
    public void onFavoriteListUpdated() {
        notifyChange();
    }

    @Override
    public boolean isFavorite() {
        return favorites.hasFavoriteType(favoriteType);
    }

    @Override
    public void onPrimaryClick() {
        if (isFavorite()) {
            actionListener.removeFavorite(favoriteType);
        } else {
            actionListener.addFavorite(favoriteType);
        }
    }

    @Override
    public void onSecondaryClick() {
        if (isFavorite()) {
            actionListener.editFavorite(favoriteType);
        } else {
            actionListener.addFavorite(favoriteType);
        }
    }


    /**
     * Repeated calls are ignored, so the listener is registered at most once per start/stop cycle.
     */
    public void start(DestinationSearchFactory searchSession) {
        if (busy || started) {
            return;
        }
        started = true;
        busy = true;
        favorites.addListener(this);
        //gets traffic info
        startRouteTask(searchSession);
    }

    public void startRouteTask(DestinationSearchFactory searchSession) {
        // If no favorite of this type exists, no route session is created and no callback will
        // clear busy.
        Favorite favorite = favorites.getFavoriteByType(favoriteType);
        if (favorite == null) {
            return;
        }
        routeTask = searchSession.createRouteSession(favorite.getDestination(), new DestinationRouteController.RouteCallback() {

            @Override
            public void onRouteStarted() {
                // A new route computation clears the previous result so stale traffic is not shown
                // meanwhile.
                trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
                routeInfo = null;
                refresh();
            }

            @Override
            public void onRouteUpdated(Duration2 initialDuration, Duration2 realDuration) {
                // The level is derived from the initial and real durations, while only the initial
                // duration is kept as route info.
                trafficLevel = TrafficLevelComputer.compute(initialDuration, realDuration);
                routeInfo = initialDuration;
                refresh();
            }

            private void refresh() {
                busy = false;
                // Notifies the two bound properties by their generated ids rather than every
                // property.
                notifyPropertyChanged(143);
                notifyPropertyChanged(147);
            }
        });
        routeTask.start();
    }


    public void stop() {
        if (!started){return;}
        started = false;
        // routeTask stays null when start found no favorite; it is not cleared after stopping.
        if (routeTask !=null) {
            routeTask.stop();
        }
        favorites.removeListener(this);
        busy = false;
    }


    @Override
    public TrafficLevelComputer.TrafficLevel getTrafficLevel() {
        // Never returns null, falling back to INVALID.
        return trafficLevel != null?trafficLevel:TrafficLevelComputer.TrafficLevel.INVALID;
    }

    @Override
    public Duration2 getRoute() {
        return routeInfo;
    }

    public void setActionListener(FavoriteViewState.FavoriteActions actionListener) {
        this.actionListener = actionListener;
    }


}
