/*
 * Bar view model with home and work favorite shortcuts plus search, voice and settings actions,
 * each forwarded to one listener. Shortcuts and the favorite repository are observed only while
 * the bar is visible: showing it starts both shortcuts with the ETA computer and registers for
 * repository events, hiding it undoes this. Type changes and reloads rebind everything; added and
 * removed favorites are ignored.
 */
package com.fenlerix.androidCommons.viewModel.nav;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository.FavoriteRepositoryListener;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;

public class QuickBarViewModel extends BaseObservable implements FavoriteShortcutViewModel.FavoriteShortcutListener, FavoriteRepository.FavoriteRepositoryListener {

    private FavoriteRepository favoriteRepository;
    private DestinationETAComputer etaComputer;
    private FavoriteShortcutViewModel homeShortcut;
    private FavoriteShortcutViewModel workShortcut;
    /**
     * True between a successful startObserving and the next stopObserving; keeps registration from
     * happening twice.
     */
    private boolean active = false;
    private QuickBarViewModel$QuickBarListener listener;
    private boolean visible;

    public QuickBarViewModel(FavoriteRepository favoriteRepository, DestinationETAComputer etaComputer) {
        this.favoriteRepository = favoriteRepository;
        this.etaComputer = etaComputer;
        this.homeShortcut = new FavoriteShortcutViewModel(this.favoriteRepository, Favorite.FavoriteType.HOME);
        this.workShortcut = new FavoriteShortcutViewModel(this.favoriteRepository, Favorite.FavoriteType.WORK);
    }

    /**
     * Must precede any click, because the click handlers call the listener without a null check.
     * Registering this object on both shortcuts routes their selections and long presses through
     * it.
     */
    public final void setListener(QuickBarViewModel$QuickBarListener listener) {
        this.listener = listener;
        this.homeShortcut.setListener(this);
        this.workShortcut.setListener(this);
    }

    @Override
    public final void onFavoriteSelected(Favorite.FavoriteType type) {
        this.listener.onFavoriteSelected(type);
    }

    @Override
    public final void onFavoriteLongPressed(Favorite.FavoriteType type) {
        this.listener.onFavoriteLongPressed(type);
    }

    public final void onSearchClicked() {
        this.listener.onSearchPressed();
    }

    public final void onVoiceClicked() {
        this.listener.onVoicePressed();
    }

    public final void onSettingsClicked() {
        this.listener.onSettingsPressed();
    }

    @Override
    public final void onFavoriteAdded(Favorite favorite) {
    }

    @Override
    public final void onFavoriteRemoved(Favorite favorite) {
    }

    @Override
    public final void onFavoriteRemovedById() {
    }

    public final void startObserving() {
        // Needs setVisible(true) first; while hidden or already active this does nothing.
        // notifyChange refreshes every binding once the shortcuts are started.
        if (this.visible && !this.active) {
            this.favoriteRepository.addListener(this);
            this.homeShortcut.start(this.etaComputer);
            this.workShortcut.start(this.etaComputer);
            this.active = true;
            notifyChange();
        }
    }

    public final void stopObserving() {
        if (this.active) {
            // Undoes startObserving in reverse order; no change is notified.
            this.workShortcut.stop();
            this.homeShortcut.stop();
            this.favoriteRepository.removeListener(this);
            this.active = false;
        }
    }

    @Bindable
    public final FavoriteShortcutViewModel getHomeShortcut() {
        return this.homeShortcut;
    }

    @Bindable
    public final FavoriteShortcutViewModel getWorkShortcut() {
        return this.workShortcut;
    }

    @Override
    public final void onFavoriteTypeChanged(Favorite.FavoriteType type) {
        notifyChange();
    }

    @Override
    public final void onFavoritesReloaded() {
        notifyChange();
    }

    public final void setVisible(boolean visible) {
        // Visibility is stored before the call because startObserving checks it again. Example:
        // setVisible(true) twice starts observation once, since active is then true.
        this.visible = visible;
        if (this.visible && !this.active) {
            startObserving();
        } else if (!this.visible && this.active) {
            stopObserving();
        }
    }
}
