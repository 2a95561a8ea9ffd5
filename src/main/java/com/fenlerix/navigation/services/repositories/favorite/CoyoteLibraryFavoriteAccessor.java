/*
 * Bridges the favorites stored by the native library to the app's favorite model. Every read and
 * write goes through a DestinationManagerAPI that stays null until onValueReady supplies it, so
 * earlier calls return false, null or an empty list without touching the library. A getFavorites
 * call made while the manager is missing sets favoritesUpdatePending. Once the manager arrives,
 * the list is fetched again and the single registered listener is told the list changed. Native
 * repository callbacks are converted through the FavoriteConverter and passed on to that listener.
 */
package com.fenlerix.navigation.services.repositories.favorite;

import androidx.annotation.NonNull;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteAccessor;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.FavoriteRepositoryListener;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.utils.CoyoteFuture;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The {@link FavoriteAccessor} is based on Coyote Library favorite repository.
 */
public class CoyoteLibraryFavoriteAccessor implements FavoriteAccessor,  FavoriteRepositoryListener,
    CoyoteFuture.CoyoteFutureListener {

    private Logger logger = LoggerFactory.getLogger(CoyoteLibraryFavoriteAccessor.class);
    /**
     * Null until onValueReady runs, and every library-backed operation checks it first.
     */
    private DestinationManagerAPI destinationManager;
    /**
     * Set at most once through setListener. Every forward to it is guarded by a null check, so
     * events that arrive before registration are dropped.
     */
    private FavoriteAccessorListener listener;
    private final FavoriteConverter converter;
    /**
     * Raised when getFavorites runs without a manager and cleared by the next successful fetch;
     * while it is set, that fetch also notifies the listener.
     */
    private boolean favoritesUpdatePending;

    public CoyoteLibraryFavoriteAccessor(FavoriteConverter converter) {
        this.converter = converter;
    }

    @Override
    public Favorite getHomeFavorite() {
        // No library call is made; the converter builds a fresh placeholder each time, so this
        // works before the manager is ready.
        return converter.createHomeFavorite();
    }

    @Override
    public Favorite getWorkFavorite() {
        return converter.createWorkFavorite();
    }

    @Override
    public boolean removeFavorite(Favorite favorite) {
        if (destinationManager == null) {
            logger.debug("Unable to delete favorite due to null DestinationManagerAPI");
            return false;
        }
        try {
            // The library deletes by unique id. A CoyoteNativeLibException is logged and reported
            // as false rather than rethrown.
            destinationManager.deleteFavorite(favorite.getUniqueId());
            return true;
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to delete favorite : ", e);
            return false;
        }
    }

    @Override
    public String addFavorite(Destination destination, String name, Favorite.FavoriteType type) {
        if (destinationManager == null) {
            logger.debug("Unable to add favorite due to null DestinationManagerAPI");
            return null;
        }
        // The address is converted outside the try block, so a converter failure here is not
        // caught.
        AddressModel addressModel = converter.toAddressModel(destination.getAddress());
        try {
            // The type goes through toModelFavoriteType, which throws IllegalStateException for a
            // type with no mapping; only CoyoteNativeLibException is caught. The library's String
            // result is returned unchanged.
            return destinationManager.addFavorite(addressModel, destination.getPosition().getLatitude(), destination.getPosition().getLongitude(), converter.toModelFavoriteType(type).getValue(), name);
        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to add favorite : ", e);
            return null;
        }
    }

    @Override
    public boolean updateFavorite(Favorite favorite, Destination destination, String name, Favorite.FavoriteType type) {
        if (destinationManager == null) {
            logger.debug("Unable to update favorite due to null DestinationManagerAPI");
            return false;
        }

        // Callers must pass a DefaultFavorite, or the cast throws ClassCastException. The object
        // is changed only after the native update succeeds.
        DefaultFavorite  defaultFavorite = (DefaultFavorite ) favorite;

        // Order and unique id are taken from the existing favorite, so only destination, name and
        // type change in the stored entry.
        DestinationModel destinationModel = converter.toDestinationModel(destination,
                name,
                type,
                defaultFavorite.getOrder(),
                defaultFavorite.getUniqueId());

        try {
            DestinationModel updatedDestinationModel = destinationManager.updateFavorite(destinationModel);

            // update object
            defaultFavorite.setDestination(destination);
            defaultFavorite.setFavoriteName(name);
            defaultFavorite.setFavoriteType(type);

            // The listener gets a favorite rebuilt from the model the library returned, not the
            // caller's object that was just changed.
            if (listener != null) {
                DefaultFavorite favoriteUpdated = converter.toFavorite(updatedDestinationModel);
                listener.onFavoriteAdded(favoriteUpdated);
            }

            return true;

        } catch (CoyoteNativeLibException e) {
            logger.warn("Unable to update favorite : ", e);
            return false;
        }
    }

    /**
     * A second call throws IllegalStateException, so only one listener is ever attached;
     * DefaultFavoriteRepository calls this from its constructor.
     */
    public void setListener(@NonNull FavoriteAccessorListener listener) {
        if (this.listener != null) {
            throw new IllegalStateException("Listener has already been set - check if it's not called twice");
        }
        this.listener = listener;
    }

    @Override
    public List<Favorite> getFavorites() {
        if (destinationManager == null) {
            logger.debug("Unable to get favorite due to null DestinationManagerAPI");
            // Records the missed fetch so onValueReady can repeat it; the caller gets a new empty
            // list.
            favoritesUpdatePending = true;
            return new ArrayList<>();
        }
        List<Favorite> favorites;
        try {
            // Each native model goes through converter.toFavorite, which throws
            // IllegalStateException for a model type with no mapping; that exception is not caught
            // here.
            favorites = StreamSupport.stream(destinationManager.getFavorites()).map(converter::toFavorite).collect(Collectors.toList());
            // The pending notice is sent only after a successful fetch. On a
            // CoyoteNativeLibException the flag stays set and an empty list is returned. The flag
            // is cleared before notifying, so if the listener reacts by calling getFavorites
            // again, the notice is not repeated.
            if(favoritesUpdatePending) {
                favoritesUpdatePending = false;
                logger.debug("notifyFavoritesUpdated");
                if(listener != null) {
                    listener.onFavoriteListUpdated();
                }
            }
        } catch (CoyoteNativeLibException e) {
            logger.error("error while retrieving favorites");
            favorites = new ArrayList<>();
        }
        return favorites;
    }

    @Override
    public void onValueReady(Object result) {
        // The result must be a ValriLin, or the cast throws ClassCastException.
        ValriLin valriLin = (ValriLin) result;
        // The manager is assigned before registration. If registration fails, the accessor can
        // still read and write, but it gets no repository callbacks and skips the pending fetch.
        this.destinationManager = valriLin.getDestinationManager();
        try {
            this.destinationManager.addFavoriteRepositoryListener(this);
            if(favoritesUpdatePending) {
                // Repeats the missed fetch. The returned list is discarded; what matters is the
                // listener notice this call sends.
                getFavorites();
            }
        } catch (CoyoteNativeLibException e) {
            logger.error("failed to add a listener");
        }
    }

    @Override
    public void onFavoriteAdded(DestinationModel favorite) {
        logger.debug("onFavoriteAdded");
        if (listener != null) {
            // An add in the library is forwarded as onFavoriteChanged with the converted favorite.
            listener.onFavoriteChanged(converter.toFavorite(favorite));
        }
    }

    @Override
    public void onFavoriteListUpdated() {
        logger.debug("onFavoriteListUpdated");

        logger.debug("notifyFavoritesUpdated");
        if(listener != null) {
            listener.onFavoriteListUpdated();
        }
    }

    @Override
    public void onFavoriteRemoved(DestinationModel favorite) {
        logger.debug("onFavoriteRemoved");
        if (listener != null) {
            // Only the unique id is forwarded for a removal, so no conversion is needed.
            listener.onFavoriteDeleted(favorite.getUniqueId());
        }
    }

    @Override
    public void onFavoriteUpdated(DestinationModel favorite) {
        logger.debug("onFavoriteUpdated");

        // Consider only favorites other than None
        if(favorite.getFavoriteType() != null
            && favorite.getFavoriteType() != DestinationModel.FavoriteType.NONE) {
            // Filtering out null and NONE first keeps converter.toFavorite from throwing, because
            // the converter maps only HOME, WORK and OTHERS.
            if (listener != null) {
                listener.onFavoriteAdded(converter.toFavorite(favorite));
            }
        }
    }

}
