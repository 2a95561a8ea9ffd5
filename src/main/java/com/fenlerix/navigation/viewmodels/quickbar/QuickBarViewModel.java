package com.fenlerix.navigation.viewmodels.quickbar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModelProvider;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.DestinationETAComputer;

/**
 * ViewModel Allowing to display a 3-buttons menu bar
 * Search / Favorites / Routes
 *
 */

public class QuickBarViewModel extends BaseObservable implements FavoriteShortcutViewModel.FavoriteShortcutListener, FavoriteRepository.FavoriteRepositoryListener {

    /**
     * Listener used to send events to observers
     */
    public interface QuickBarListener {
        void onShortcutClicked(Favorite.FavoriteType type);
        void onShortcutEdited(Favorite.FavoriteType type);
        void onSearchRequested();
        void onFavoritesRequested();
        void onRoutesRequested();
        void onShortcutDeleted(Favorite.FavoriteType type);
    }

    private FavoriteRepository favoriteRepository;
    private NavigationStateService navigationService;
    private DestinationETAComputer etaComputer;

    /**
     * True from a start() that passed the visibility check until the next stop(). It keeps
     * listeners and shortcut activation from being registered twice.
     */
    private boolean started;

    private FavoriteShortcutViewModel firstShortcut;
    private FavoriteShortcutViewModel secondShortcut;

    private QuickBarListener listener;

    /**
     * Starts as false, so start() does nothing until setVisible(true) is called.
     */
    private boolean visible;

    private NavigationStateObserver navigationObserver = new NavigationStateObserver();

    public QuickBarViewModel(FavoriteRepository favoriteRepository, NavigationStateService navigationService, DestinationETAComputer etaComputer, FavoriteShortcutViewModelProvider favoriteShortcutViewModelProvider) {
        started = false;
        this.favoriteRepository = favoriteRepository;
        this.navigationService = navigationService;
        this.etaComputer = etaComputer;
        firstShortcut = favoriteShortcutViewModelProvider.getPrimaryShortcut();
        secondShortcut = favoriteShortcutViewModelProvider.getSecondaryShortcut();
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {
        // nothing to do here
    }

    @Override
    public void onFavoriteUpdated(Favorite favorite) {
        // nothing to do here
    }

    @Override
    public void onFavoriteDeleted(Favorite favorite) {
        // Both shortcuts restart their ETA updates. Add and update events leave them as they are.
        refreshEtas();
    }

    @Bindable
    public FavoriteShortcutViewModel getFirstShortcut() {
        return firstShortcut;
    }

    @Bindable
    public FavoriteShortcutViewModel getSecondShortcut() {
        return secondShortcut;
    }

    /**
     * Allows to set a listener to this viewModel to intercept events like user click on 1Shortcut and so on
     * @param listener the listener to set. may be null if one want to dereference the previous listener
     */
    public void setListener(QuickBarListener listener) {
        this.listener = listener;
        // Shortcut events always come back to this view model and are relayed through the current
        // listener, so both shortcuts are wired on every call.
        firstShortcut.setListener(this);
        secondShortcut.setListener(this);
    }

    /**
     * Starts the viewModel activity. A started ViewModel will react to related events.
     */
    public void start() {
        // A hidden quick bar never starts. setVisible(true) calls start() again once it is shown.
        if (!visible) {
            return;
        }

        if(!started) {
            started = true;
            //start listening to observation
            this.navigationService.addListener(navigationObserver);
            this.favoriteRepository.addListener(this);
            firstShortcut.activate(etaComputer);
            secondShortcut.activate(etaComputer);
            // Refreshes every bound property so the view picks up the freshly activated shortcuts.
            notifyChange();
        }
    }

    /**
     * Stops the viewModel activity. A stopped ViewModel will NOT react to related events.
     */
    public void stop() {
        if(!started) {
            return;
        }
        // Cleared before the clean-up, so a second stop() returns early and listeners are removed
        // only once.
        started = false;
        //clean up
        this.navigationService.removeListener(navigationObserver);
        firstShortcut.deactivate();
        secondShortcut.deactivate();
        this.favoriteRepository.removeListener(this);
    }

    @Override
    public void onFavoriteTypeRemoved(Favorite.FavoriteType type) {
        notifyChange();
    }

    @Override
    public void onFavoriteListUpdated() {
        // Bindings are refreshed first, then both shortcuts restart their ETA updates.
        notifyChange();
        refreshEtas();
    }

    @Override
    public void onFavoriteLongPressed(Favorite.FavoriteType type) {
        if (listener != null) listener.onShortcutEdited(type);
    }

    @Override
    public void onFavoriteSelected(Favorite.FavoriteType type) {
        if (listener != null) listener.onShortcutClicked(type);
    }

    @Override
    public void onFavoriteEmpty(Favorite.FavoriteType type) {
        if (listener != null) listener.onShortcutDeleted(type);
    }

    /**
     * In response to a View request, notfies the ViewModelListener that user wants to open Favorites Views
     */
    public void onFavoritesRequested() {
        if (listener != null) listener.onFavoritesRequested();
    }
    /**
     * In response to a View request, notfies the ViewModelListener that user wants to open Routes Views
     */
    public void onRoutesRequested() {
        if (listener != null) listener.onRoutesRequested();
    }
    /**
     * In response to a View request, notfies the ViewModelListener that user wants to open Search Views
     */
    public void onSearchRequested() {
        if (listener != null) listener.onSearchRequested();
    }

    /**
     * Start and stop follow visibility: showing starts the view model and hiding stops it. Setting
     * the same value again changes nothing.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (visible && !started) {
            start();
        } else if (!visible && started) {
            stop();
        }
    }

    /**
     * Reached only from listeners that are registered while started: favorite deletion, list
     * update and arrival at the destination.
     */
    private void refreshEtas() {
        firstShortcut.startEtaUpdates(etaComputer);
        secondShortcut.startEtaUpdates(etaComputer);
    }

    class NavigationStateObserver implements NavigationStateListener {
        @Override
        public void onNavigationStateChanged(NavigationState navigationState) {
            // Only arrival at the destination triggers a refresh. Every other navigation state is
            // ignored.
            if (navigationState == NavigationState.DESTINATION_REACHED) {
                refreshEtas();
            }
        }
    }

}
