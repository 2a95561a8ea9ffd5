/*
 * Wraps a FavoriteAccessor with a lazily loaded in-memory list of favorites, sorted by their order
 * value, and relays the accessor's change callbacks to repository listeners. Create, remove and
 * update go straight to the accessor, while lookups filter the cached list. That list is loaded on
 * first read and again after clearCache. Accessor callbacks keep the cache in step: additions are
 * inserted and re-sorted, removals by id are taken out, and a list update reloads everything
 * before listeners are told. The home and work getters ask the accessor directly rather than the
 * cache.
 */
package com.fenlerix.coyote.repositories.favorite;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.model.favorites.Favorites;
import com.fenlerix.coyote.services.destination.Destination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This repository manages favorite related operations through a favorite accessor.
 */
public class DefaultFavoriteRepository implements FavoriteAccessor.FavoriteAccessorListener, FavoriteRepository {
    private Logger logger = LoggerFactory.getLogger(DefaultFavoriteRepository.class);

    /**
     * accessor to the favorite storage
     */
    private FavoriteAccessor accessor;

    /**
     * cached list of the last known favorites.
     */
    private List<Favorite> favorites = null;

    /**
     * Listener to notify repo changes
     */
    private List<FavoriteRepository.FavoriteRepositoryListener> listeners = new ArrayList<>();


    public DefaultFavoriteRepository(FavoriteAccessor accessor) {
        this.accessor = accessor;
        // Registering here means accessor events can arrive before any repository listener exists;
        // such events only touch the cache.
        this.accessor.addListener(this);
    }

    @Override
    public final String createFavorite(Destination destination, String address, FavoriteType type) {
        return accessor.createFavorite(destination, address, type);
    }

    @Override
    public final boolean removeFavorite(Favorite favorite) {
        return accessor.removeFavorite(favorite);
    }

    @Override
    public final boolean updateFavorite(String favoriteId, Destination dest, String name, FavoriteType type) {
        // The id is resolved through the cache, so an id not in the cache passes null as the
        // favorite to the accessor.
        final Favorite favorite = getFavoriteById(favoriteId);
        return accessor.updateFavorite(favorite, dest, name, type);
    }

    @Override
    public final Favorites getFavorites() {
        return new Favorites(getFavoriteList());
    }

    private List<Favorite> getFavoriteList() {
        // A null cache means not loaded yet or cleared; this read reloads it from the accessor and
        // sorts it.
        if (favorites == null) {
            reloadFavorites();
        }
        return favorites;
    }

    @Override
    public final Favorite getFavoriteById(String id) {
        // Returns the first match in sort order, or null; id must not be null because equals is
        // called on it.
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> id.equals(favorite.getId())).findFirst().orElse(null);
    }

    @Nullable
    @Override
    public final Favorite getFavoriteOfType(FavoriteType type) {
        // Any type other than HOME is looked up as WORK.
        if (type == FavoriteType.HOME) {
            return findFavoriteByType(FavoriteType.HOME);
        } else {
            return findFavoriteByType(FavoriteType.WORK);
        }
    }

    @Override
    public final void addListener(FavoriteRepositoryListener listener) {
        if (!listeners.add(listener)) {
            // Duplicates are not filtered, so adding the same listener twice makes it receive each
            // event twice.
            throw new IllegalStateException("failed to add listener");
        }
    }

    @Override
    public final void removeListener(FavoriteRepositoryListener listener) {
        if (!listeners.remove(listener)) {
            // Removing a listener that is not registered throws rather than being ignored.
            throw new IllegalStateException("failed to remove listener");
        }
    }

    @Nullable
    private Favorite findFavoriteByType(FavoriteType favoriteType) {
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> favorite.getType() == favoriteType).findFirst().orElse(null);
    }

    @Override
    public final boolean hasWorkFavorite() {
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> favorite.getType() == FavoriteType.WORK).findFirst().orElse(null) != null;
    }

    @Override
    public final boolean hasHomeFavorite() {
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> favorite.getType() == FavoriteType.HOME).findFirst().orElse(null) != null;
    }

    @Override
    public final boolean hasFavoriteOfType(FavoriteType type) {
        return findFavoriteByType(type) != null;
    }

    @Override
    public final List<Favorite> findFavoritesWithTag(String tag) {
        // Collects every match in sort order, giving an empty list when none match.
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> favorite.getTags().contains(tag)).collect(Collectors.toList());
    }

    @Override
    public final Favorite getFavoriteByDestination(final Destination destination) {
        // Matching relies on the favorite destination's equals; the first match in sort order
        // wins, or null.
        return StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite -> favorite.getDestination().equals(destination)).findFirst().orElse(null);
    }

    @Override
    public final Favorite getHomeFavorite() {
        return accessor.getHomeFavorite();
    }

    @Override
    public final Favorite getWorkFavorite() {
        return accessor.getWorkFavorite();
    }

    @Override
    public final void clearCache() {
        // Only drops the cache; nothing is reloaded or notified until the next read.
        favorites = null;
    }

    @Override
    public final boolean hasFavoriteForDestination(Destination destination) {
        // Stops at the first favorite whose destination equals the given one.
        return StreamSupport.stream(getFavoriteList()).anyMatch(favorite -> favorite.getDestination().equals(destination));
    }

    @Override
    public final void onFavoriteRemovedById(String favoriteId) {
        // get favorite
        List<Favorite> favoriteList = this.getFavoriteList();
        // The match is found and removed in the cached list itself, without asking the accessor
        // again.
        Favorite poidToRemove = (StreamSupport.stream(getFavoriteList()).filter((Predicate<Favorite>) favorite1 -> favorite1.getId().equals(favoriteId)).findFirst().orElse(null));
        if (poidToRemove != null) {
            favoriteList.remove(poidToRemove);
            // notif only if object exists
            for (FavoriteRepositoryListener listener : listeners) {
                listener.onFavoriteRemovedById();
            }
        }
    }

    @Override
    public final void onFavoriteRemoved(Favorite favorite) {
        // The cache is left unchanged here; only listeners are told.
        for (FavoriteRepositoryListener listener : listeners) {
            listener.onFavoriteRemoved(favorite);
        }
    }

    @Override
    public final void onFavoriteAdded(Favorite createdFavorite) {
        final List<Favorite> favoriteList = this.getFavoriteList();
        if (favoriteList.add(createdFavorite)) {
            Collections.sort(favoriteList, DefaultFavoriteRepository::compareOrder); // sort to keep home and work favorite order;
            // maybe favorite type change (if a same type already exists)
            if (createdFavorite.isHome() || createdFavorite.isWork()) {
                // Type-change events go out before the added event, and only for home or work
                // favorites.
                for (FavoriteRepositoryListener listener : listeners) { // notify favorite type changed
                    listener.onFavoriteTypeChanged(createdFavorite.getType());
                }
            }
            for (FavoriteRepositoryListener listener : listeners) { // notify favorite added
                listener.onFavoriteAdded(createdFavorite);
            }
        }
    }

    @Override
    public final void onFavoriteListUpdated() {
        // in the list, an update could be done on a favorite. So, update it by reloading all the
        // favorites.
        logger.debug("on favorite list updated");
        // The cache is replaced before listeners run, so onFavoritesReloaded handlers read the
        // fresh list.
        reloadFavorites();
        for (FavoriteRepositoryListener listener : listeners) {
            listener.onFavoritesReloaded();
        }
    }

    private void reloadFavorites() {
        favorites = accessor.getAllFavorites();
        // Sorts the accessor's list in place and keeps it as the cache, so that list must be
        // modifiable for sorting and later add or remove calls.
        Collections.sort(favorites, DefaultFavoriteRepository::compareOrder);
    }

    // ascending order of the favorites' sort order value
    private static int compareOrder(Favorite favorite, Favorite otherFavorite) {
        // Example: orders 1 and 3 give -1, so order 1 sorts first. Equal orders give 0, and since
        // Collections.sort is stable such favorites keep their current relative position.
        int order = favorite.getOrder();
        int otherOrder = otherFavorite.getOrder();
        if (order < otherOrder) {
            return -1;
        }
        if (order == otherOrder) {
            return 0;
        }
        return 1;
    }
}
