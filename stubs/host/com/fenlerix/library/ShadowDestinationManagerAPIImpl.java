/*
 * Stand-in (Robolectric shadow) for the native methods of com.fenlerix.library.DestinationManagerAPIImpl,
 * whose implementation lives in the engine library (libvalriLin.so), not available here. Like the
 * engine's destination database it stores the favorites and recent destinations, lists them,
 * and tells the registered listeners of each change. The store is one per process, as the
 * engine's database file is; a test that stores some clears it (reset) when its app ends.
 */
package com.fenlerix.library;

import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

@Implements(DestinationManagerAPIImpl.class)
public class ShadowDestinationManagerAPIImpl {

    private static final Map<String, DestinationModel> favorites = new LinkedHashMap<>();
    private static final List<DestinationModel> recents = new ArrayList<>();
    private static final List<FavoriteRepositoryListener> favoriteListeners = new CopyOnWriteArrayList<>();
    private static final List<RecentDestinationRepositoryListener> recentListeners = new CopyOnWriteArrayList<>();

    @Resetter
    public static synchronized void reset() {
        favorites.clear();
        recents.clear();
        favoriteListeners.clear();
        recentListeners.clear();
    }

    private static DestinationModel copy(DestinationModel model) {
        return model == null ? null : new DestinationModel(model);
    }

    private static List<DestinationModel> copies(Iterable<DestinationModel> models) {
        List<DestinationModel> list = new ArrayList<>();
        for (DestinationModel model : models) {
            list.add(copy(model));
        }
        return list;
    }

    private static DestinationModel newDestination(AddressModel address, double latitude, double longitude) {
        if (address == null) {
            address = new AddressModel();
        }
        DestinationModel model = new DestinationModel(UUID.randomUUID().toString());
        DestinationModel.PoiCategory category = address.getPoiType() != null
                ? address.getPoiType() : DestinationModel.PoiCategory.NONE;
        model.setAdress(address.getAddressId(), address.getAddressName(), address.getAddress1(), address.getAddress2(),
                null, latitude, longitude, category);
        return model;
    }

    private static boolean sameAddress(DestinationModel a, DestinationModel b) {
        String idA = a.getAddressId();
        String idB = b.getAddressId();
        if (idA != null && !idA.isEmpty() && idB != null && !idB.isEmpty()) {
            return idA.equals(idB);
        }
        return a.getLatitude() == b.getLatitude() && a.getLongitude() == b.getLongitude()
                && a.getAddress1().equals(b.getAddress1());
    }

    @Implementation
    protected List<DestinationModel> getFavorites() {
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            return copies(favorites.values());
        }
    }

    @Implementation
    protected List<DestinationModel> getRecentDestinations() {
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            return copies(recents);
        }
    }

    @Implementation
    protected DestinationModel getFavorite(String destinationId) throws CoyoteNativeLibException {
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            DestinationModel model = favorites.get(destinationId);
            if (model == null) {
                throw new CoyoteNativeLibException("no favorite " + destinationId);
            }
            return copy(model);
        }
    }

    private static DestinationModel favoriteOfType(DestinationModel.FavoriteType type) {
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            for (DestinationModel model : favorites.values()) {
                if (model.getFavoriteType() == type) {
                    return copy(model);
                }
            }
            return null;
        }
    }

    /**
     * Null when no favorite is home.
     */
    @Implementation
    protected DestinationModel getHomeFavorite() {
        return favoriteOfType(DestinationModel.FavoriteType.HOME);
    }

    @Implementation
    protected DestinationModel getWorkFavorite() {
        return favoriteOfType(DestinationModel.FavoriteType.WORK);
    }

    /**
     * Adds a favorite: the address at the position, with its type (a FavoriteType value) and name.
     * A new home or work favorite takes the place of the one there was.
     *
     * @return the id given to it
     */
    @Implementation
    protected String addFavorite(AddressModel addressModel, double latitude, double longitude, int favoriteType, String name) {
        DestinationModel model = newDestination(addressModel, latitude, longitude);
        DestinationModel.FavoriteType type = DestinationModel.FavoriteType.getFavoriteType(favoriteType);
        model.setName(name);
        model.setFavoriteType(type);
        DestinationModel replaced = null;
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            if (type == DestinationModel.FavoriteType.HOME || type == DestinationModel.FavoriteType.WORK) {
                for (DestinationModel existing : favorites.values()) {
                    if (existing.getFavoriteType() == type) {
                        replaced = existing;
                    }
                }
                if (replaced != null) {
                    favorites.remove(replaced.getUniqueId());
                }
            }
            model.setFavoriteOrder(favorites.size() + 1);
            favorites.put(model.getUniqueId(), model);
        }
        for (FavoriteRepositoryListener listener : favoriteListeners) {
            if (replaced != null) {
                listener.onFavoriteRemoved(copy(replaced));
            }
            listener.onFavoriteAdded(copy(model));
            listener.onFavoriteListUpdated();
        }
        return model.getUniqueId();
    }

    @Implementation
    protected DestinationModel updateFavorite(DestinationModel destinationModel) throws CoyoteNativeLibException {
        DestinationModel stored;
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            if (destinationModel == null || !favorites.containsKey(destinationModel.getUniqueId())) {
                throw new CoyoteNativeLibException("no such favorite");
            }
            stored = copy(destinationModel);
            favorites.put(stored.getUniqueId(), stored);
        }
        for (FavoriteRepositoryListener listener : favoriteListeners) {
            listener.onFavoriteUpdated(copy(stored));
            listener.onFavoriteListUpdated();
        }
        return copy(stored);
    }

    @Implementation
    protected void deleteFavorite(String destinationId) throws CoyoteNativeLibException {
        DestinationModel removed;
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            removed = favorites.remove(destinationId);
        }
        if (removed == null) {
            throw new CoyoteNativeLibException("no favorite " + destinationId);
        }
        for (FavoriteRepositoryListener listener : favoriteListeners) {
            listener.onFavoriteRemoved(copy(removed));
            listener.onFavoriteListUpdated();
        }
    }

    /**
     * Puts the destination first among the recent ones; the same address given again moves up
     * rather than being listed twice.
     *
     * @return the id given to it
     */
    @Implementation
    protected String addRecentDestination(AddressModel addressModel, double latitude, double longitude) {
        DestinationModel model = newDestination(addressModel, latitude, longitude);
        List<DestinationModel> dropped = new ArrayList<>();
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            for (int i = recents.size() - 1; i >= 0; i--) {
                DestinationModel existing = recents.get(i);
                if (sameAddress(existing, model)) {
                    dropped.add(recents.remove(i));
                }
            }
            recents.add(0, model);
            for (int i = 0; i < recents.size(); i++) {
                recents.get(i).setRecentOrder(i + 1);
            }
        }
        for (RecentDestinationRepositoryListener listener : recentListeners) {
            for (DestinationModel old : dropped) {
                listener.onRecentDestinationRemoved(copy(old));
            }
            listener.onRecentDestinationAdded(copy(model));
            listener.onRecentDestinationListUpdated();
        }
        return model.getUniqueId();
    }

    @Implementation
    protected void deleteRecentDestination(String destinationId) throws CoyoteNativeLibException {
        DestinationModel removed = null;
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            for (int i = 0; i < recents.size(); i++) {
                if (recents.get(i).getUniqueId().equals(destinationId)) {
                    removed = recents.remove(i);
                    break;
                }
            }
        }
        if (removed == null) {
            throw new CoyoteNativeLibException("no recent destination " + destinationId);
        }
        for (RecentDestinationRepositoryListener listener : recentListeners) {
            listener.onRecentDestinationRemoved(copy(removed));
            listener.onRecentDestinationListUpdated();
        }
    }

    @Implementation
    protected void clearDatabase() {
        synchronized (ShadowDestinationManagerAPIImpl.class) {
            favorites.clear();
            recents.clear();
        }
        for (FavoriteRepositoryListener listener : favoriteListeners) {
            listener.onFavoriteListUpdated();
        }
        for (RecentDestinationRepositoryListener listener : recentListeners) {
            listener.onRecentDestinationListUpdated();
        }
    }

    @Implementation
    protected void addFavoriteRepositoryListener(FavoriteRepositoryListener listener) {
        if (listener != null && !favoriteListeners.contains(listener)) {
            favoriteListeners.add(listener);
        }
    }

    @Implementation
    protected void removeFavoriteRepositoryListener(FavoriteRepositoryListener listener) {
        favoriteListeners.remove(listener);
    }

    @Implementation
    protected void addRecentDestinationRepositoryListener(RecentDestinationRepositoryListener listener) {
        if (listener != null && !recentListeners.contains(listener)) {
            recentListeners.add(listener);
        }
    }

    @Implementation
    protected void removeRecentDestinationRepositoryListener(RecentDestinationRepositoryListener listener) {
        recentListeners.remove(listener);
    }
}
