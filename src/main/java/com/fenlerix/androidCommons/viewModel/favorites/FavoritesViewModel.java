/*
 * Keeps a bindable list of favorites that mirrors the repository and relays row actions from entry
 * view models to its own listener. register subscribes to the repository and loads the list. Every
 * repository callback, and refresh, rebuilds the list through reload. When showDefaults is set,
 * the home and work favorites fetched at construction are inserted at the head whenever the
 * repository reports them missing. remove deletes through the repository, reloads, then reports
 * the result.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository.FavoriteRepositoryListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tools.netsense.com.offlineMaps.BR;

public class FavoritesViewModel extends BaseObservable implements FavoriteListEntryViewModel.FavoriteListEntryViewModelListener, FavoriteRepository.FavoriteRepositoryListener {
    public final String tag = FavoritesViewModel.class.getSimpleName();

    private List<Favorite> favorites = new ArrayList<Favorite>();
    private FavoriteRepository repository;
    private FavoritesViewModel.FavoritesViewModelListener listener;
    private boolean showDefaults;
    private Favorite homeFavorite;
    private Favorite workFavorite;

    public FavoritesViewModel(FavoriteRepository repository, FavoritesViewModel.FavoritesViewModelListener listener, boolean showDefaults) {
        this.showDefaults = showDefaults;
        this.listener = listener;
        this.repository = repository;

        // Fetched once here, so reload inserts these same instances even if the repository's
        // values change later.
        homeFavorite = repository.getHomeFavorite();
        workFavorite = repository.getWorkFavorite();
    }

    /**
     * Clears and refills the same list instance, so a list reference handed out by getFavorites
     * stays current.
     */
    private void reload() {
        Iterator<Favorite> itr = repository.getFavorites().iterator();
        favorites.clear();
        while (itr.hasNext()) {
            Favorite fav = itr.next();
            favorites.add(fav);
        }

        // placeholders for a missing home or work favorite go first
        if (!repository.hasHomeFavorite() && showDefaults) {
            favorites.add(0, homeFavorite);
        }
        if (!repository.hasWorkFavorite() && showDefaults) {
            // Index 1 puts work right after an inserted home. With repository favorites [A, B] and
            // both missing, the result is [home, work, A, B]. If home is present, work goes after
            // whatever entry is first.
            favorites.add(1, workFavorite);
        }

        notifyPropertyChanged(BR.favorites);
        notifyPropertyChanged(BR.empty);
    }

    public final void register() {
        repository.addListener(this);
        reload();
    }

    public final void unregister() {
        repository.removeListener(this);
    }

    public final void requestAdd() {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    /**
     * API
     */
    public final void refresh() {
        reload();
    }

    @Bindable
    public final List<Favorite> getFavorites() {
        return favorites;
    }

    @Bindable
    public final boolean isEmpty() {
        return favorites == null || favorites.isEmpty();
    }

    public final void remove(Favorite favorite) {
        boolean ok = repository.removeFavorite(favorite);
        // Reloads whether or not removal succeeded, and before the listener hears of it, so the
        // listener sees the updated list.
        reload();
        if (listener != null) {
            listener.onRemoved(ok);
        }
    }

    /**
     * FavoriteListEntryViewModelListener
     */
    @Override
    public final void onEdit(Favorite favorite) {
        if (listener != null) {
            listener.onEdit(favorite);
        }
    }

    @Override
    public final void onDelete(Favorite favorite) {
        if (listener != null) {
            listener.onDelete(favorite);
        }
    }

    @Override
    public final void onSelect(Favorite favorite) {
        if (listener != null) {
            listener.onSelect(favorite);
        }
    }

    @Override
    public final void onAdd() {
        if (listener != null) {
            listener.onAdd();
        }
    }

    /**
     * FavoriteRepositoryListener
     */
    @Override
    public final void onFavoriteTypeChanged(Favorite.FavoriteType favoriteType) {
        reload();
    }

    @Override
    public final void onFavoriteAdded(Favorite favorite) {
        reload();
    }

    @Override
    public final void onFavoritesReloaded() {
        reload();
    }

    @Override
    public final void onFavoriteRemovedById() {
        reload();
    }

    @Override
    public final void onFavoriteRemoved(Favorite favorite) {
        reload();
    }

    /**
     * onAdd arrives from a list row's add action, onAddRequested from requestAdd.
     */
    public interface FavoritesViewModelListener {
        void onAdd();
        void onEdit(Favorite favorite);
        void onDelete(Favorite favorite);
        void onSelect(Favorite favorite);
        void onRemoved(boolean succeed);
        void onAddRequested();
    }
}
