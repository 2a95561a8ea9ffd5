/*
 * Contract for a favorite-shortcut view model observed through data binding: it reports clicks
 * through FavoriteShortcutListener, exposes ETA, traffic level and whether a favorite is set as
 * bindable properties, and has activate and deactivate calls around the period of ETA updates.
 */
package com.fenlerix.androidCommons.viewModel.nav;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.Duration;

public interface FavoriteShortcutViewModel extends Observable {
    boolean onLongClick();
    void onClick();
    @Bindable
    TrafficLevelComputer.TrafficLevel getTrafficLevel();
    void startEtaUpdates(DestinationETAComputer etaComputer);
    void activate(DestinationETAComputer navigationDataService);
    void setListener(FavoriteShortcutListener listener);
    @Bindable
    Duration getEta();
    @Bindable
    boolean isFavoriteSet();

    void deactivate();

    /**
     * Each callback carries the favorite type, so one listener can serve several shortcuts.
     */
    interface FavoriteShortcutListener {
        void onFavoriteSelected(Favorite.FavoriteType type);
        void onFavoriteLongPressed(Favorite.FavoriteType type);
        void onFavoriteEmpty(Favorite.FavoriteType type);
    }
}
