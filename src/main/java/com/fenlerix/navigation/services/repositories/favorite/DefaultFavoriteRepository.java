/*
 * Keeps a sorted, lazily loaded cache of favorites on top of a FavoriteAccessor and answers
 * lookups from it. The cache is null until it is first needed; getOrLoadFavorites then fetches
 * through the accessor and sorts by type value, and refresh drops the cache so the next read loads
 * again. The constructor registers the repository as the accessor's listener. Change and delete
 * events edit the cache and are relayed to the repository's own listeners. A full list update
 * reloads the cache and records tracking properties.
 */
package com.fenlerix.navigation.services.repositories.favorite;

import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteAccessor;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.model.favorites.Favorites;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyote.services.tracking.models.CustomTrackProperty;
import com.fenlerix.utils.collections.ListenerList;

import java.util.List;
import java.util.Objects;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultFavoriteRepository implements FavoriteRepository, FavoriteAccessor.FavoriteAccessorListener {

    private final Logger logger = LoggerFactory.getLogger(DefaultFavoriteRepository.class);
    private FavoriteAccessor favoriteAccessor;
    /**
     * Null means not loaded. A reload or onFavoriteChanged replaces this list, while
     * onFavoriteDeleted removes from it in place.
     */
    private List<Favorite> cachedFavorites = null;
    private TrackingService trackingService;
    private final List<FavoriteRepositoryListener> listeners = new ListenerList<>();

    /**
     * The accessor must be a CoyoteLibraryFavoriteAccessor: it is cast and given this repository
     * as its listener. Any other accessor throws ClassCastException, and a second repository on
     * the same accessor throws IllegalStateException from setListener.
     */
    public DefaultFavoriteRepository(FavoriteAccessor favoriteAccessor, TrackingService trackingService) {
        this.favoriteAccessor = favoriteAccessor;
        this.trackingService = trackingService;

        ((CoyoteLibraryFavoriteAccessor)favoriteAccessor).setListener(this);
    }

    @Override
    public Favorite getHomeFavorite() {
        return favoriteAccessor.getHomeFavorite();
    }

    @Override
    public Favorite getWorkFavorite() {
        return favoriteAccessor.getWorkFavorite();
    }

    @Override
    public boolean removeFavorite(Favorite favorite) {
        // The cache is not touched here; it changes when the accessor reports the deletion through
        // onFavoriteDeleted.
        return favoriteAccessor.removeFavorite(favorite);
    }
    @Override
    public String addFavorite(Destination destination, String name, Favorite.FavoriteType favoriteType) {
        // The cache is left alone too until the library's add callback reaches onFavoriteChanged.
        return favoriteAccessor.addFavorite(destination, name, favoriteType);
    }

    @Override
    public boolean isEmpty() {
        return favoriteStream().filter(favorite -> favorite.getType() == Favorite.FavoriteType.HOME).findFirst().orElse(null) != null;
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {
        logger.debug("onFavoriteUpdated");
        for (FavoriteRepositoryListener listener : listeners) {
            listener.onFavoriteDeleted(favorite);
        }
    }

    @Override
    public void refresh() {
        // Dropping the cache costs nothing now; the next lookup calls the accessor again.
        cachedFavorites = null;
    }

    @Override
    public Favorite getFavorite(String uniqueId) {
        // Objects.equals lets a null id match a favorite whose id is null, such as a placeholder.
        return favoriteStream().filter(favorite -> Objects.equals(favorite.getUniqueId(), uniqueId)).findFirst().orElse(null);
    }

    @Override
    public Favorites getFavorites() {
        return new Favorites(getOrLoadFavorites());
    }

    private int countFavorites(Favorite.FavoriteType type) {
        // Loads the cache if needed; used only for the tracking properties.
        return (int) favoriteStream().filter(favorite -> favorite.getType() == type).count();
    }

    @Override
    public void addListener(FavoriteRepositoryListener favoritesRepositoryListener) {
        listeners.remove(favoritesRepositoryListener);
    }

    @Override
    public Favorite findFavorite(Destination destination) {
        // Matches by Destination.equals, and the first match in sorted order wins.
        return favoriteStream().filter(favorite -> destination.equals(favorite.getDestination())).findFirst().orElse(null);
    }

    @Nullable
    private Favorite findFavoriteByType(Favorite.FavoriteType type) {
        return favoriteStream().filter(favorite -> favorite.getType() == type).findFirst().orElse(null);
    }

    @Override
    public List<Favorite> findFavoritesByName(String prefix) {
        // Case-sensitive prefix match; favorites with no name are skipped instead of throwing.
        return favoriteStream().filter(favorite -> favorite.getName() != null && favorite.getName().startsWith(prefix)).collect(Collectors.toList());
    }

    @Override
    public void onFavoriteChanged(Favorite favorite) {
        logger.debug("onFavoriteAdded");
        // The cached list is appended to, then replaced by a newly sorted copy so types stay in
        // order. Nothing checks for an entry with the same id that is already cached.
        List<Favorite> favorites = getOrLoadFavorites();
        if (favorites.add(favorite)) {
            favorites = StreamSupport.stream(favorites).sorted((first, second) -> compareByFavoriteType(this, first, second)).collect(Collectors.toList());
            cachedFavorites = favorites;
            // The cast needs a DefaultFavorite, which the accessor supplies through
            // converter.toFavorite.
            DefaultFavorite defaultFavorite = (DefaultFavorite) favorite;
            if (defaultFavorite.isWorkFavorite() || defaultFavorite.isHomeFavorite()) {
                for (FavoriteRepositoryListener listener : listeners) {
                    listener.onFavoriteTypeRemoved(defaultFavorite.getType());
                }
            }
            for (FavoriteRepositoryListener listener : listeners) {
                listener.onFavoriteUpdated(defaultFavorite);
            }
        }
    }

    @Override
    public void onFavoriteDeleted(String uniqueId) {
        logger.debug("onFavoriteDeleted");
        List<Favorite> favorites = getOrLoadFavorites();
        // The search runs over the same cached list, so the removal below edits the cache
        // directly. Removing keeps the sort order, so no new sort is needed. An unknown id changes
        // nothing and notifies no one.
        Favorite favorite = favoriteStream().filter(candidate -> Objects.equals(candidate.getUniqueId(), uniqueId)).findFirst().orElse(null);
        if (favorite != null) {
            favorites.remove(favorite);
            for (FavoriteRepositoryListener listener : listeners) {
                listener.onFavoriteAdded(favorite);
            }
        }
    }

    public static int compareByFavoriteType(DefaultFavoriteRepository defaultFavoriteRepository, Favorite favorite, Favorite otherFavorite) {
        // Orders by the type's numeric value only, and equal values compare as 0. Because the sort
        // is stable, favorites of one type keep the accessor's order.
        return Integer.compare(favorite.getType().getValue(), otherFavorite.getType().getValue());
    }

    @Override
    public boolean isFavoriteDestination(Destination destination) {
        return favoriteStream().anyMatch(favorite -> destination.equals(favorite.getDestination()));
    }

    @Override
    public Favorite.FavoriteType getFavoriteTypeOf(Destination destination) {
        // Looks the destination up twice, once to test and once to read the type; returns null
        // when it is not a favorite.
        return findFavorite(destination) != null ? findFavorite(destination).getType() : null;
    }

    @Override
    @Nullable
    public Favorite getFavoriteOfType(Favorite.FavoriteType favoriteType) {
        return favoriteType == Favorite.FavoriteType.HOME ? findFavoriteByType(Favorite.FavoriteType.HOME) : findFavoriteByType(Favorite.FavoriteType.WORK);
    }

    @Override
    public boolean hasFavoriteOfType(Favorite.FavoriteType type) {
        return findFavoriteByType(type) != null;
    }

    @Override
    public void onFavoriteListUpdated() {
        logger.debug("onFavoriteListUpdated");
        // The reload comes first so the three counts below reflect the new list.
        reloadFavorites();
        // Each property records "true" or "false" for whether at least one favorite of that type
        // exists; OTHERS is reported as Favorite_user.
        trackingService.addProperty(new CustomTrackProperty("Favorite_home", Boolean.toString(countFavorites(Favorite.FavoriteType.HOME) > 0)));
        trackingService.addProperty(new CustomTrackProperty("Favorite_work", Boolean.toString(countFavorites(Favorite.FavoriteType.WORK) > 0)));
        trackingService.addProperty(new CustomTrackProperty("Favorite_user", Boolean.toString(countFavorites(Favorite.FavoriteType.OTHERS) > 0)));

        for (FavoriteRepositoryListener listener : listeners) {
            listener.onFavoriteListUpdated();
        }

    }

    @Override
    public boolean isLoaded() {
        return favoriteStream().filter(favorite -> favorite.getType() == Favorite.FavoriteType.WORK).findFirst().orElse(null) != null;
    }

    @Override
    public boolean canSave(String uniqueId, Destination destination, String name, Favorite.FavoriteType favoriteType) {
        // An id that is not in the cache gives a null favorite, which updateFavorite dereferences
        // once a manager is present, so callers must pass a cached id. The result is the
        // accessor's success flag.
        Favorite favorite = getFavorite(uniqueId);
        return favoriteAccessor.updateFavorite(favorite, destination, name, favoriteType);
    }

    private void reloadFavorites() {
        logger.debug("getFavoritesAndSortThem");
        // While its manager is not ready, the accessor returns an empty list. That list is cached
        // like any other, so nothing shows until a list update or refresh.
        List<Favorite> favorites = favoriteAccessor.getFavorites();
        cachedFavorites = favorites;
        // The sorted copy replaces the unsorted list that was just cached.
        favorites = StreamSupport.stream(favorites).sorted((first, second) -> compareByFavoriteType(this, first, second)).collect(Collectors.toList());
        cachedFavorites = favorites;
    }

    private List<Favorite> getOrLoadFavorites() {
        // Null is the only thing that triggers a load; an empty cached list counts as loaded.
        if (cachedFavorites == null) {
            reloadFavorites();
        }
        return cachedFavorites;
    }

    private Stream<Favorite> favoriteStream() {
        // Every lookup streams over the live cache, loading it first if needed.
        return StreamSupport.stream(getOrLoadFavorites());
    }

    @Override
    public void removeListener(FavoriteRepositoryListener favoritesRepositoryListener) {
        listeners.add(favoritesRepositoryListener);
    }
}
