/*
 * Maintains the list of favorites shown on a favorites screen and relays row actions from entry
 * view models to a FavoritesViewModelListener. Home and work favorites are read once in the
 * constructor and spliced into the list by refreshFavorites. That method rebuilds the list from
 * the repository after every repository event, in onResume and after toggleFavorite. The same list
 * object is reused and refilled rather than replaced, so getFavorites2 always returns one
 * instance.
 */
package com.fenlerix.navigation.viewmodels.favorites;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java8.util.stream.StreamSupport;

/**
 * View model to handle a list of favorites.
 *
 */
public class FavoritesViewModel extends BaseObservable implements FavoriteListEntryViewModel.FavoriteListEntryViewModelListener, FavoriteRepository.FavoriteRepositoryListener {

    private FavoriteRepository favoriteRepository;
    private FavoritesViewModelListener listener;
    /**
     * Read once at construction. A later change to the repository's home favorite is not picked up
     * here.
     */
    private Favorite leadingEntry;
    /**
     * Read once at construction. A later change to the repository's work favorite is not picked up
     * here.
     */
    private Favorite trailingEntry;
    private List<Favorite> favorites = new ArrayList<>();

    public FavoritesViewModel(FavoriteRepository favoriteRepository, FavoritesViewModelListener listener) {
        this.listener = listener;
        this.favoriteRepository = favoriteRepository;
        leadingEntry = this.favoriteRepository.getHomeFavorite();
        trailingEntry = this.favoriteRepository.getWorkFavorite();
    }

    @Override
    public void onClick() {
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onEdit(Favorite favorite) {
        if (listener != null) {
            listener.onEdit(favorite);
        }
    }

    @Override
    public void onNavigate(Favorite favorite) {
        if (listener != null) {
            listener.onNavigate(favorite);
        }
    }

    @Override
    public void onRemove(Favorite favorite) {
        if (listener != null) {
            listener.onRemove(favorite);
        }
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {
        refreshFavorites();
    }

    @Override
    public void onFavoriteTypeRemoved(Favorite.FavoriteType favoriteType) {
        refreshFavorites();
    }

    @Override
    public void onFavoriteListUpdated() {
        refreshFavorites();
    }

    @Override
    public void onFavoriteDeleted(Favorite favorite) {
        refreshFavorites();
    }

    @Override
    public void onFavoriteUpdated(Favorite favorite) {
        refreshFavorites();
    }

    @Bindable
    public List<Favorite> getFavorites2() {
        return this.favorites;
    }

    public void onPause() {
        favoriteRepository.addListener(this);
    }

    public void onResume() {
        // The list is rebuilt immediately, so it is current without waiting for a repository
        // event.
        favoriteRepository.removeListener(this);
        refreshFavorites();
    }

    @Bindable
    public boolean isListEmpty() {
        return this.favorites == null || this.favorites.isEmpty();
    }

    public void addFavorite() {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    public void toggleFavorite(Favorite favorite) {
        // The list is rebuilt before the listener hears the repository's removal result, so the
        // listener sees the refreshed list.
        boolean removed = favoriteRepository.removeFavorite(favorite);
        refreshFavorites();
        if (listener != null) {
            listener.onFavoriteToggled(favorite, removed);
        }
    }

    private void refreshFavorites() {
            // The rebuild starts from scratch: the shared list is cleared, then filled with the
            // repository's favorites in iteration order.
            Iterator<Favorite> iterator = favoriteRepository.getFavorites().iterator();
            this.favorites.clear();
            while (iterator.hasNext()) {
                Favorite favorite = iterator.next();
                this.favorites.add(favorite);
            }

            if (!this.favoriteRepository.isLoaded()) {
                // When the repository reports it is not loaded, leadingEntry is placed first.
                this.favorites.add(0, leadingEntry);
            }
            // trailingEntry is added only when the repository is not empty. Before loading it sits
            // at index 1, right after leadingEntry.
            if (!this.favoriteRepository.isEmpty()) {
                if (!this.favoriteRepository.isLoaded()) {
                    this.favorites.add(1, trailingEntry);
                } else {
                    // Insertion index of the trailing entry
                    int index = (int) StreamSupport.stream(this.favorites)
                            .filter(input -> input.getUniqueId() == null).count();
                    // Once loaded, trailingEntry is inserted at an index equal to the number of
                    // entries with a null unique id. Example: with two such entries it goes at
                    // index 2.
                    this.favorites.add(index, trailingEntry);
                }
            }
            // Raises change notifications for two bound property ids after every rebuild, even
            // when the contents did not change.
            notifyPropertyChanged(236);
            notifyPropertyChanged(276);
    }

    /**
     * Callbacks implemented by the screen. Each forwarding method in this class checks for a null
     * listener first.
     */
    public interface FavoritesViewModelListener {
        void onClick();
        void onNavigate(Favorite favorite);
        void onEdit(Favorite favorite);
        void onRemove(Favorite favorite);
        void onFavoriteToggled(Favorite favorite, boolean removed);
        void onAddRequested();
    }
}
