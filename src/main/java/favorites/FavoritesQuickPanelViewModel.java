/*
 * Observable view model for a quick panel that shows two favorite slots, a left and a right
 * FavoriteViewModel. setActive decides whether the model should listen. startListening and
 * stopListening then subscribe to or leave navigation state and favorite-list events, and start or
 * stop both slots. A favorite-list update, a favorite removal or reaching the destination restarts
 * the route tasks of both slots through the shared DestinationSearchFactory. setQuickPanel must
 * run before any panel action (add, edit, remove, dismiss, start or stop navigation). Those
 * actions cast the host to QuickPanel and fail with a NullPointerException or ClassCastException
 * otherwise.
 */
package favorites;

import androidx.databinding.BaseObservable;

import app.destinationsearch.DestinationSearchFactory;
import app.favorites.FavoriteViewModel;
import app.favorites.FavoriteViewModelProvider;
import app.favorites.FavoriteViewState;
import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;
import app.navigation3.DestinationManager;

import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.navigation.views.panel.QuickPanel;

import java.util.Objects;

import org.koin.java.KoinJavaComponent;

public final class FavoritesQuickPanelViewModel extends BaseObservable implements FavoriteViewState.FavoriteActions, FavoritesManager.FavoritesListener {
    /**
     * Holds the state last asked for through setActive; registered below records whether the
     * listeners are actually attached.
     */
    private boolean active;
    private QuickPanelHost quickPanel;
    private FavoritesManager favoritesList;
    private NavigationStateProvider navigationStateProvider;
    private DestinationSearchFactory favoritesUpdater;
    private FavoriteViewModel leftFavoriteController;
    private FavoriteViewModel rightFavoriteController;
    /**
     * Built once in the constructor so that the same instance is later passed to both
     * addStateListener and removeStateListener.
     */
    private FavoritesQuickPanelViewModel.NavigationStateListenerImpl navigationListener;
    /**
     * Guards against subscribing twice or removing listeners that were never added.
     */
    private boolean registered = false;

    public FavoritesQuickPanelViewModel(FavoritesManager favoritesList, NavigationStateProvider navigationStateProvider, DestinationSearchFactory favoritesUpdater, FavoriteViewModelProvider favoriteViewModelProvider) {
        this.navigationListener = new FavoritesQuickPanelViewModel.NavigationStateListenerImpl();
        this.favoritesList = favoritesList;
        this.navigationStateProvider = navigationStateProvider;
        this.favoritesUpdater = favoritesUpdater;
        // The provider's results are cast, so it must return FavoriteViewModel instances or
        // construction throws ClassCastException.
        this.leftFavoriteController = (FavoriteViewModel) favoriteViewModelProvider.getPrimaryViewModel();
        this.rightFavoriteController = (FavoriteViewModel) favoriteViewModelProvider.getSecondaryViewModel();
    }

    /**
     * Restarts the route task of each slot with the shared favoritesUpdater; it is called on list
     * updates, removals and DESTINATION_REACHED.
     */
    private void refreshFavorites() {
        this.leftFavoriteController.startRouteTask(this.favoritesUpdater);
        this.rightFavoriteController.startRouteTask(this.favoritesUpdater);
    }

    public final void startNavigation() {
        // Throws NullPointerException if setQuickPanel has not been called, before
        // DestinationManager is looked up through Koin.
        Objects.requireNonNull((QuickPanel) this.quickPanel);
        KoinJavaComponent.get(DestinationManager.class).clearDestinations();
    }

    @Override
    public final void onFavoriteListUpdated() {
        // Signals every bound property as changed, then restarts both slots' route tasks.
        this.notifyChange();
        this.refreshFavorites();
    }

    public final void stopNavigation() {
        // The same host check as startNavigation; then null is registered as the intent callback.
        Objects.requireNonNull((QuickPanel) this.quickPanel);
        KoinJavaComponent.get(DestinationManager.class).registerIntentCallback(null);
    }

    /**
     * Only a change in registration does work: setActive(true) twice subscribes once, and
     * setActive(false) while unregistered does nothing.
     */
    public final void setActive(boolean active) {
        this.active = active;
        if (active && !this.registered) {
            this.startListening();
        } else if (!active && this.registered) {
            this.stopListening();
        }

    }

    public final void setQuickPanel(QuickPanelHost quickPanel) {
        this.quickPanel = quickPanel;
        // Routes both slots' add, edit and remove actions back to this model, which forwards them
        // to the panel.
        this.leftFavoriteController.setActionListener(this);
        this.rightFavoriteController.setActionListener(this);
    }

    public final void startListening() {
        // Does nothing unless setActive(true) was called and nothing is registered yet, so calling
        // it directly while inactive is a no-op.
        if (this.active && !this.registered) {
            this.registered = true;
            this.navigationStateProvider.addStateListener((NavigationStateListener)this.navigationListener);
            this.favoritesList.addListener((FavoritesManager.FavoritesListener)this);
            this.leftFavoriteController.start(this.favoritesUpdater);
            this.rightFavoriteController.start(this.favoritesUpdater);
            // Lets bindings re-read the state of the newly started slots.
            this.notifyChange();
        }

    }

    public final void stopListening() {
        // Checks only registered, not active, so it can detach listeners while active stays true;
        // a later startListening registers again.
        if (this.registered) {
            this.registered = false;
            this.navigationStateProvider.removeStateListener((NavigationStateListener)this.navigationListener);
            this.leftFavoriteController.stop();
            this.rightFavoriteController.stop();
            this.favoritesList.removeListener((FavoritesManager.FavoritesListener)this);
        }
    }

    /**
     * Forwards to the panel and needs a QuickPanel host.
     */
    @Override
    public final void removeFavorite(Favorite.FavoriteType favoritePosition) {
        ((QuickPanel)this.quickPanel).removeFavorite(favoritePosition);
    }

    /**
     * Resets trigger no notification or refresh here.
     */
    @Override
    public final void onFavoritesReset() {
    }

    @Override
    public final void addFavorite(Favorite.FavoriteType favoritePosition) {
        ((QuickPanel)this.quickPanel).addFavorite(favoritePosition);
    }

    /**
     * A type change only notifies bindings; route tasks are not restarted.
     */
    @Override
    public final void onFavoriteTypeChanged(Favorite.FavoriteType changedFavoritePosition) {
        this.notifyChange();
    }

    /**
     * Additions do nothing here; refreshes come from list updates, removals and reaching the
     * destination.
     */
    @Override
    public final void onFavoriteAdded(Favorite favorite) {
    }

    /**
     * The slot models are exposed as FavoriteViewState for binding.
     */
    public final FavoriteViewState getLeftFavoriteController() {
        return this.leftFavoriteController;
    }

    public final FavoriteViewState getRightFavoriteController() {
        return this.rightFavoriteController;
    }

    /**
     * Hides the panel menu and needs a QuickPanel host.
     */
    public final void dismissPanel() {
        ((QuickPanel)this.quickPanel).hideMenu();
    }

    @Override
    public final void onFavoriteRemoved(Favorite favorite) {
        this.refreshFavorites();
    }

    @Override
    public final void editFavorite(Favorite.FavoriteType favoritePosition) {
        ((QuickPanel)this.quickPanel).editFavorite(favoritePosition);
    }

    /**
     * Reacts only to DESTINATION_REACHED; every other navigation state is ignored. It receives
     * events only while registered.
     */
    final class NavigationStateListenerImpl implements NavigationStateListener {
        @Override
        public final void onNavigationStateChanged(NavigationState navigationState) {
            if (navigationState == NavigationState.DESTINATION_REACHED) {
                FavoritesQuickPanelViewModel.this.refreshFavorites();
            }

        }
    }

    /**
     * Empty type for the host; each panel operation above still casts it to QuickPanel.
     */
    public interface QuickPanelHost {

    }
}
