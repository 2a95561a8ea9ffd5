/*
 * Declares favorite and recent-destination operations whose bodies are all native, so reads,
 * writes, deletion and listener registration all run in a native library. That library must
 * already be loaded when any of these methods is called, or the JVM throws UnsatisfiedLinkError.
 * Each method also declares CoyoteNativeLibException for failures raised on the native side.
 */
package com.fenlerix.library;

import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import java.util.List;

/**
 * The class has no fields, so no favorites, recent destinations or registered listeners are kept
 * in the Java object itself.
 */
public class DestinationManagerAPIImpl implements DestinationManagerAPI {

    @Override
    public native List<DestinationModel> getFavorites() throws CoyoteNativeLibException;

    @Override
    public native List<DestinationModel> getRecentDestinations() throws CoyoteNativeLibException;

    @Override
    public native DestinationModel getFavorite(String destinationId) throws CoyoteNativeLibException;

    @Override
    public native DestinationModel getHomeFavorite() throws CoyoteNativeLibException;

    @Override
    public native DestinationModel getWorkFavorite() throws CoyoteNativeLibException;

    @Override
    public native void deleteRecentDestination(String destinationId) throws CoyoteNativeLibException;

    @Override
    public native void deleteFavorite(String destinationId) throws CoyoteNativeLibException;

    @Override
    public native DestinationModel updateFavorite(DestinationModel destinationModel) throws CoyoteNativeLibException;

    /**
     * A favorite takes the address, the coordinates as separate doubles, and POI type and brand
     * values, and the call returns a String.
     */
    @Override
    public native String addFavorite(AddressModel addressModel, double latitude, double longitude, int poiType, String poiBrandCode) throws CoyoteNativeLibException;

    /**
     * A recent destination takes only the address and coordinates, with no POI type or brand.
     */
    @Override
    public native String addRecentDestination(AddressModel addressModel, double latitude, double longitude) throws CoyoteNativeLibException;

    @Override
    public native void clearDatabase() throws CoyoteNativeLibException;

    /**
     * Listener add and remove calls for both repositories are native as well.
     */
    @Override
    public native void addFavoriteRepositoryListener(FavoriteRepositoryListener favoriteRepositoryListener) throws CoyoteNativeLibException;

    @Override
    public native void removeFavoriteRepositoryListener(FavoriteRepositoryListener favoriteRepositoryListener) throws CoyoteNativeLibException;

    @Override
    public native void addRecentDestinationRepositoryListener(RecentDestinationRepositoryListener recentDestinationRepositoryListener) throws CoyoteNativeLibException;

    @Override
    public native void removeRecentDestinationRepositoryListener(RecentDestinationRepositoryListener recentDestinationRepositoryListener) throws CoyoteNativeLibException;
}
