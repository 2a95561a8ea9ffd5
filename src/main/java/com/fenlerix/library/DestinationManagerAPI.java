/*
 * Interface to the engine library's store of favorites and recent destinations. Reads return
 * DestinationModel entries. The add methods take an AddressModel with coordinates and return the
 * new id. Listener pairs let callers follow repository changes. Every method can throw
 * CoyoteNativeLibException when the call into the engine fails.
 */
package com.fenlerix.library;

import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import java.util.List;

/**
 * Favorites and recent destinations kept by the engine library.
 */
public interface DestinationManagerAPI {

    List<DestinationModel> getFavorites() throws CoyoteNativeLibException;

    List<DestinationModel> getRecentDestinations() throws CoyoteNativeLibException;

    /**
     * Takes an id such as the one addFavorite returns.
     */
    DestinationModel getFavorite(String destinationId) throws CoyoteNativeLibException;

    DestinationModel getHomeFavorite() throws CoyoteNativeLibException;

    DestinationModel getWorkFavorite() throws CoyoteNativeLibException;

    /**
     * Deletion is by id, as for favorites; recent destinations and favorites are separate, each
     * with its own add, delete and listener methods.
     */
    void deleteRecentDestination(String destinationId) throws CoyoteNativeLibException;

    void deleteFavorite(String destinationId) throws CoyoteNativeLibException;

    /**
     * Returns the favorite as stored.
     */
    DestinationModel updateFavorite(DestinationModel destinationModel) throws CoyoteNativeLibException;

    /**
     * Returns the id given to the new favorite.
     */
    String addFavorite(AddressModel addressModel, double latitude, double longitude, int poiType, String poiBrandCode) throws CoyoteNativeLibException;

    /**
     * Returns the id given to the new recent destination.
     */
    String addRecentDestination(AddressModel addressModel, double latitude, double longitude) throws CoyoteNativeLibException;

    void clearDatabase() throws CoyoteNativeLibException;

    /**
     * Each add-listener call should be paired with the matching remove call once the caller no
     * longer wants updates.
     */
    void addFavoriteRepositoryListener(FavoriteRepositoryListener favoriteRepositoryListener) throws CoyoteNativeLibException;

    void removeFavoriteRepositoryListener(FavoriteRepositoryListener favoriteRepositoryListener) throws CoyoteNativeLibException;

    void addRecentDestinationRepositoryListener(RecentDestinationRepositoryListener recentDestinationRepositoryListener) throws CoyoteNativeLibException;

    void removeRecentDestinationRepositoryListener(RecentDestinationRepositoryListener recentDestinationRepositoryListener) throws CoyoteNativeLibException;
}
