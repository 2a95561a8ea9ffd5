/*
 * Keeps a cached list of favorites fetched from a FavoriteEditor, sorted by type, and answers
 * lookups from it. It also passes edits on to the editor and change notices on to registered
 * FavoritesListeners. The list loads lazily on first access and reload drops it; all queries go
 * through getFavoritesList, so the first query after reload fetches again. The constructor casts
 * the editor to FavoritesDataSource to register this object as its callback, and the data source
 * then calls the notify methods when the host reports changes.
 */
package favorites2;

import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteEditor;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.utils.collections.ListenerList;

import analytics.NamedValueProperty;
import app.favorites2.FavoriteList;
import java.util.Iterator;
import java.util.List;
import tracking.TrackingService;

import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;
import log.LogDelegate;

public final class FavoritesManager implements com.fenlerix.coyote.model.favorites.FavoritesManager, FavoriteEditor.Callback {
    private FavoriteEditor favoritesRepository;
    /**
     * Null means not loaded. sortFavorites fills it, notifyAdded replaces it with a re-sorted
     * copy, and notifyDeleted removes entries from it.
     */
    private List<Favorite> sortedFavorites = null;
    private final ListenerList<FavoritesListener> listeners = new ListenerList<>();
    private TrackingService analytics;

    public FavoritesManager(FavoriteEditor favoritesRepository, TrackingService analytics) {
        this.favoritesRepository = favoritesRepository;
        this.analytics = analytics;
        ((FavoritesDataSource) this.favoritesRepository).setListener(this);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite getFavoriteByType(final Favorite.FavoriteType type) {
        return type == Favorite.FavoriteType.HOME ? this.findFirstOfType(Favorite.FavoriteType.HOME) : this.findFirstOfType(Favorite.FavoriteType.WORK);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public void reload() {
        // Only drops the cache: the fetch happens on the next query, and listeners are not told.
        this.sortedFavorites = null;
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite getFavorite(String uniqueId) {
        // Returns the first match in type order, or null when no cached favorite has this id.
        return this.streamFavorites().filter(favorite -> favorite.getUniqueId().equals(uniqueId)).findFirst().orElse(null);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public FavoriteList getFavorites() {
        return new FavoriteList(this.getFavoritesList());
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite getHomeFavorite() {
        return this.favoritesRepository.getHomeFavorite();
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite getWorkFavorite() {
        return this.favoritesRepository.getWorkFavorite();
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite getFavoriteForDestination(Destination destination) {
        // Relies on Destination.equals; the first match in sorted order wins, and null means none.
        return this.streamFavorites().filter(favorite -> favorite.getDestination().equals(destination)).findFirst().orElse(null);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public Favorite.FavoriteType getFavoriteTypeFor(Destination destination) {
        return this.getFavoriteForDestination(destination) != null ? getFavoriteForDestination(destination).getType() : null;
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public List<Favorite> findFavoritesByName(String str) {
        // Objects.equals lets both names and the query be null; every match is returned, in type
        // order.
        return this.streamFavorites().filter(favorite -> java.util.Objects.equals(favorite.getName(), str)).collect(Collectors.toList());
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean hasFavorite(Destination destination) {
        return this.streamFavorites().anyMatch(favorite -> favorite.getDestination().equals(destination));
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean hasFavoriteType(Favorite.FavoriteType type) {
        return this.findFirstOfType(type) != null;
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean addFavorite(String uniqueId, Destination destination, String name, Favorite.FavoriteType type) {
        Favorite favorite = this.getFavorite(uniqueId);
        // The id must belong to a cached favorite, because the data source reads the found
        // favorite's order and id. createUniqueId is where the host adds a favorite and returns
        // that id.
        return this.favoritesRepository.updateFavorite(favorite, destination, name, type);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean removeFavorite(Favorite favorite) {
        return this.favoritesRepository.removeFavorite(favorite);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public String createUniqueId(Destination destination, String name, Favorite.FavoriteType type) {
        return this.favoritesRepository.createUniqueId(destination, name, type);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean isFull() {
        return this.streamFavorites().filter(HomeFavoritePredicate.INSTANCE).findFirst().orElse(null) != null;
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public boolean isEmpty() {
        return this.streamFavorites().filter(WorkFavoritePredicate.INSTANCE).findFirst().orElse(null) != null;
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public void addListener(FavoritesListener favoritesListener) {
        this.listeners.add(favoritesListener);
    }

    @Override // com.fenlerix.coyote.model.favorites.FavoritesManager
    public void removeListener(FavoritesListener favoritesListener) {
        this.listeners.remove(favoritesListener);
    }

    public void notifyAdded(Favorite favorite) {
        LogDelegate.INSTANCE.warn("onFavoriteAdded");
        List<Favorite> list = this.getFavoritesList();
        // The list is re-sorted after adding so types stay in order. Home and Work additions first
        // send onFavoriteTypeChanged, then every addition sends onFavoriteAdded; the favorite must
        // be a DefaultFavorite.
        if (list.add(favorite)) {
            this.sortedFavorites = StreamSupport.stream(list).sorted((first, second) -> compareByType(this, first, second)).collect(Collectors.toList());
            DefaultFavorite defaultFavorite = (DefaultFavorite) favorite;
            if (defaultFavorite.isWorkFavorite() || defaultFavorite.isHomeFavorite()) {
                Iterator<FavoritesListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onFavoriteTypeChanged(defaultFavorite.getType());
                }
            }
            Iterator<FavoritesListener> it2 = this.listeners.iterator();
            while (it2.hasNext()) {
                it2.next().onFavoriteAdded(defaultFavorite);
            }
        }
    }

    public void notifyUpdated(Favorite favorite) {
        LogDelegate.INSTANCE.warn("onFavoriteUpdated");
        Iterator<FavoritesListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFavoriteRemoved(favorite);
        }
    }

    public void notifyDeleted(String str) {
        LogDelegate.INSTANCE.warn("onFavoriteDeleted");
        // Removes the favorite with this id from the cached list and then asks listeners to reset.
        // An unknown id changes nothing and notifies no one.
        List<Favorite> list = this.getFavoritesList();
        Favorite favorite = this.streamFavorites().filter(candidate -> candidate.getUniqueId().equals(str)).findFirst().orElse(null);
        if (favorite != null) {
            list.remove(favorite);
            Iterator<FavoritesListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onFavoritesReset();
            }
        }
    }

    private int countFavorites(Favorite.FavoriteType type) {
        // Counts in the cached list; used only for the analytics properties below.
        return (int) this.streamFavorites().filter(favorite -> favorite.getType() == type).count();
    }

    private Favorite findFirstOfType(Favorite.FavoriteType favoriteType) {
        return this.streamFavorites().filter(favorite -> favorite.getType() == favoriteType).findFirst().orElse(null);
    }

    public void notifyListUpdated() {
        LogDelegate.INSTANCE.warn("onFavoriteListUpdated");
        // Refetches from the editor straight away rather than waiting for the next query, so the
        // counts below see the new list.
        this.sortFavorites();
        // Sends each property as the text true or false. For example, one Home favorite and no
        // Work favorite give Favorite_home true and Favorite_work false.
        this.analytics.trackProperty(new NamedValueProperty("Favorite_home", Boolean.toString(this.countFavorites(Favorite.FavoriteType.HOME) > 0)));
        this.analytics.trackProperty(new NamedValueProperty("Favorite_work", Boolean.toString(this.countFavorites(Favorite.FavoriteType.WORK) > 0)));
        this.analytics.trackProperty(new NamedValueProperty("Favorite_user", Boolean.toString(this.countFavorites(Favorite.FavoriteType.OTHERS) > 0)));
        Iterator<FavoritesListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFavoriteListUpdated();
        }
    }

    private Stream<Favorite> streamFavorites() {
        return StreamSupport.stream(this.getFavoritesList());
    }

    private List<Favorite> getFavoritesList() {
        if (this.sortedFavorites == null) {
            this.sortFavorites();
        }
        return this.sortedFavorites;
    }

    private void sortFavorites() {
        LogDelegate.INSTANCE.warn("getFavoritesAndSortThem");
        // sorted on an ordered stream is stable, so favorites of the same type keep the editor's
        // order.
        this.sortedFavorites = this.favoritesRepository.getFavorites();
        this.sortedFavorites = StreamSupport.stream(this.sortedFavorites).sorted((first, second) -> compareByType(this, first, second)).collect(Collectors.toList());
    }

    public static int compareByType(final FavoritesManager favoritesManager, final Favorite favorite, final Favorite favorite2) {
        // Orders by each type's integer value, lowest first; for example, a value of 0 sorts
        // before a value of 1.
        return Integer.compare(favorite.getType().getValue(), favorite2.getType().getValue());
    }
}
