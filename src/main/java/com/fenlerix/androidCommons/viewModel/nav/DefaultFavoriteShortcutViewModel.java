/*
 * Backs a favorite-destination shortcut button: it asks a FavoriteRepository whether a favorite of
 * its fixed type exists, routes clicks to a FavoriteShortcutListener, and while active shows the
 * live ETA and traffic level for that favorite. activate starts an ETAUpdater from the supplied
 * DestinationETAComputer and deactivate stops it, with the registered and pending flags blocking a
 * second start in between. Repository callbacks trigger full data-binding refreshes so
 * isFavoriteSet is read again. setListener must run before any click, because onClick and
 * onLongClick call the listener without a null check.
 */
package com.fenlerix.androidCommons.viewModel.nav;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;
import com.fenlerix.coyote.services.destination.ETAUpdater;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.Duration;

import app.measure.Duration2;

public class DefaultFavoriteShortcutViewModel extends BaseObservable implements FavoriteShortcutViewModel, FavoriteRepository.FavoriteRepositoryListener {

    private final FavoriteRepository favoriteRepository;
    private final Favorite.FavoriteType favoriteType;
    private FavoriteShortcutListener listener;
    private boolean registered;
    /**
     * True from activate until the first ETA result or unavailability arrives, or until
     * deactivate; activate returns early while it is set.
     */
    private boolean pending;

    /**
     * Starts as INVALID and goes back to INVALID whenever the ETA becomes unavailable.
     */
    private TrafficLevelComputer.TrafficLevel trafficLevel;
    /**
     * Null until the first ETA arrives and again after onEtaUnavailable; getEta passes that null
     * straight to bindings.
     */
    private Duration eta;
    private ETAUpdater etaUpdater;

    public DefaultFavoriteShortcutViewModel(FavoriteRepository favoriteRepository, Favorite.FavoriteType favoriteType) {
        this.favoriteRepository = favoriteRepository;
        this.favoriteType = favoriteType;
        trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
    }

    @Override
    public boolean onLongClick() {
        // Both branches consume the long press by returning true; an empty slot gets
        // onFavoriteEmpty instead of the long-press callback.
        if (isFavoriteSet()) {
            listener.onFavoriteLongPressed(favoriteType);
        }
        else {
            listener.onFavoriteEmpty(favoriteType);
        }
        return true;
    }

    @Override
    public void onClick() {
        if (isFavoriteSet()) {
            listener.onFavoriteSelected(favoriteType);
        }
        else {
            listener.onFavoriteEmpty(favoriteType);
        }
    }

    @Override
    @Bindable
    public TrafficLevelComputer.TrafficLevel getTrafficLevel() {
        // Falls back to INVALID so bindings never receive null.
        return trafficLevel != null ? trafficLevel : TrafficLevelComputer.TrafficLevel.INVALID;
    }

    @Override
    public void startEtaUpdates(DestinationETAComputer etaComputer) {
        Favorite favorite = favoriteRepository.getFavoriteOfType(favoriteType);
        // With no favorite of this type no updater is created and the ETA stays null; pending, set
        // by activate, then stays true until deactivate, so further activate calls return early.
        if (favorite == null) {
            return;
        }
        // Overwrites any earlier updater reference, so deactivate stops only the most recent one.
        this.etaUpdater = etaComputer.createEtaUpdater(favorite.getDestination(), new ETAUpdater.ETAUpdateListener() {
            @Override
            public void onEtaUnavailable() {
                trafficLevel = TrafficLevelComputer.TrafficLevel.INVALID;
                eta = null;
                pending = false;
                // Both bound properties are refreshed together because traffic level and ETA
                // change as a pair.
                notifyPropertyChanged(147);
                notifyPropertyChanged(151);
            }

            @Override
            public void onEtaChanged(Duration eta, Duration noTrafficDuration) {
                // The traffic level compares the live ETA with the traffic-free duration; both go
                // through milliseconds into Duration2 because that is the type
                // TrafficLevelComputer takes.
                trafficLevel = TrafficLevelComputer.compute(
                        Duration2.ofMillis(eta.getMillis()), Duration2.ofMillis(noTrafficDuration.getMillis()));
                DefaultFavoriteShortcutViewModel.this.eta = eta;
                pending = false;
                notifyPropertyChanged(147);
                notifyPropertyChanged(151);
            }
        });
        this.etaUpdater.start();
    }

    @Override
    public void activate(DestinationETAComputer etaComputer) {
        // Either flag means updates were already started, so repeated activation does nothing
        // until deactivate clears them.
        if (pending || registered) {
            return;
        }
        registered = true;
        pending = true;
        // Repository callbacks are detached while active and attached again by deactivate.
        favoriteRepository.removeListener(this);
        startEtaUpdates(etaComputer);
    }

    @Override
    public void setListener(FavoriteShortcutListener listener) {
        this.listener = listener;
    }

    @Override
    @Bindable
    public Duration getEta() {
        return eta;
    }

    @Override
    @Bindable
    public boolean isFavoriteSet() {
        return favoriteRepository.hasFavoriteOfType(favoriteType);
    }

    @Override
    public void deactivate() {
        // An unmatched deactivate stops no updater and adds no repository listener.
        if (!registered) {
            return;
        }
        registered = false;
        // etaUpdater is null when no favorite existed at activation time.
        if (this.etaUpdater != null) {
            this.etaUpdater.stop();
        }
        favoriteRepository.addListener(this);
        pending = false;
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {

    }

    @Override
    public void onFavoriteUpdated(Favorite favorite) {

    }

    @Override
    public void onFavoriteDeleted(Favorite favorite) {

    }

    @Override
    public void onFavoriteListUpdated() {
        // Refreshes every bound property, including isFavoriteSet, since the list change may add
        // or remove this slot's favorite.
        this.notifyChange();
    }

    @Override
    public void onFavoriteTypeRemoved(Favorite.FavoriteType favoriteType) {
        // Only a removal of this shortcut's own type triggers a refresh.
        if (favoriteType == this.favoriteType) {
            this.notifyChange();
        }
    }
}
