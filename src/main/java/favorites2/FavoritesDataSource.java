/*
 * Adapts the host DestinationManagerAPI to the app's FavoriteEditor. It turns host favorites into
 * app favorites through the FavoriteConverter and forwards host change events to a single
 * callback. The API exists only after onServiceBound; until then edits return false or null, and
 * getFavorites returns an empty list and sets refreshPending. onServiceBound registers this object
 * as repository listener and, if a fetch was missed, runs getFavorites again, which then tells the
 * callback the list changed. Every notification casts the callback to FavoritesManager, so it must
 * be one.
 */
package favorites2;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteEditor;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.DestinationManagerAPI;
import com.fenlerix.library.FavoriteRepositoryListener;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import java.util.ArrayList;
import java.util.List;

import asset.copy.ScoutSourceProvider;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;
import log.LogDelegate;

public final class FavoritesDataSource implements FavoriteEditor, FavoriteRepositoryListener, ScoutSourceProvider.ServiceBindingListener {
    /**
     * Null until onServiceBound. Each method copies it to a local before the null check and uses
     * only that local afterwards.
     */
    private DestinationManagerAPI destinationApi;
    private final FavoriteConverter converter;
    /**
     * Set once through setListener; all notifications are skipped while it is null.
     */
    private FavoriteEditor.Callback listener;
    /**
     * Set when getFavorites ran without an API, and cleared by the next successful fetch, which
     * then announces a list update.
     */
    private boolean refreshPending;

    /**
     * Instantiate a DataSource for favorites, using the {@link DestinationManagerAPI} to retrieve & edit
     * host data.
     *
     * @param converter Converter to translate host data into app-usable data.
     */
    public FavoritesDataSource(FavoriteConverter converter) {
        this.converter = converter;
    }

    /**
     * @param favorite the object to delete
     * @return true if successful
     */
    @Override
    public boolean removeFavorite(Favorite favorite) {
        // Failures are logged and reported as false, never thrown. true means only that the host
        // call did not throw.
        DestinationManagerAPI api = destinationApi;
        if (api == null) {
            LogDelegate.INSTANCE.warn("Unable to delete favorite due to null DestinationManagerAPI");
            return false;
        }
        try {
            api.deleteFavorite(favorite.getUniqueId());
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to delete favorite : ", e);
            return false;
        }
        return true;
    }

    /**
     * @param destination the address to save
     * @param name        name of the favorite
     * @param type        the type of favorite to set
     * @return the unique id generated, or null on failure
     */
    @Override
    public String createUniqueId(Destination destination, String name, Favorite.FavoriteType type) {
        DestinationManagerAPI api = destinationApi;
        if (api == null) {
            LogDelegate.INSTANCE.warn("Unable to add favorite due to null DestinationManagerAPI");
            return null;
        }
        // The address goes through the converter, and the type is sent as the host type's integer
        // value. An unmapped type throws IllegalStateException, which the catch below does not
        // cover.
        final AddressModel addressModel = converter.toAddressModel(destination.getAddress());
        String uniqueId;
        try {
            // The host generates the id and returns it; a failed host call yields null instead.
            uniqueId = api.addFavorite(
                    addressModel,
                    destination.getPosition().getLatitude(),
                    destination.getPosition().getLongitude(),
                    converter.getModelType(type).getValue(),
                    name);
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to add favorite : ", e);
            return null;
        }
        return uniqueId;
    }

    /**
     * @param favorite    the favorite to update
     * @param destination target to save
     * @param name        name of the favorite
     * @param type        the type of favorite to set
     * @return true if successful
     */
    @Override
    public boolean updateFavorite(Favorite favorite, Destination destination, String name, Favorite.FavoriteType type) {
        DestinationManagerAPI api = destinationApi;
        if (api == null) {
            LogDelegate.INSTANCE.warn("Unable to update favorite due to null DestinationManagerAPI");
            return false;
        }
        // The favorite must be a DefaultFavorite, since its order and unique id are read through
        // that cast; both are sent unchanged.
        final DestinationModel destinationModel = converter.toDestinationModel(destination, name, type, ((DefaultFavorite) favorite).getOrder(), ((DefaultFavorite) favorite).getUniqueId());
        DestinationModel model;
        try {
            // The local favorite is changed only after the host accepts the update, so a failure
            // leaves it as it was. The callback receives a conversion of the model the host
            // returned, not of the one sent.
            model = api.updateFavorite(destinationModel);
            ((DefaultFavorite) favorite).setDestination(destination);
            ((DefaultFavorite) favorite).setFavoriteName(name);
            ((DefaultFavorite) favorite).setFavoriteType(type);
            if (listener != null) {
                final DefaultFavorite updatedFavorite = this.converter.toFavorite(model);
                ((FavoritesManager)listener).notifyUpdated(updatedFavorite);
            }
        } catch (CoyoteNativeLibException e) {
            LogDelegate.INSTANCE.logError("Unable to update favorite : ", e);
            return false;
        }
        return true;
    }

    public void setListener(FavoriteEditor.Callback listener) {
        // A second call throws. FavoritesManager calls this from its constructor, so each data
        // source serves one manager.
        if (this.listener != null) {
            throw new IllegalStateException("Listener has already been set - check if it's not called twice");
        }
        this.listener = listener;
    }

    /**
     * Retrieve full list of favorites.
     * @return list of favorites from host, or empty list if unavailable
     */
    @Override
    public List<Favorite> getFavorites() {
        final DestinationManagerAPI api = this.destinationApi;

        if (api == null) {
            LogDelegate.INSTANCE.warn("Unable to get favorite due to null DestinationManagerAPI");
            refreshPending = true;
            return new ArrayList<Favorite>();
        }

        List<Favorite> favorites;
        try {
            // Each host model goes through toFavorite, so a host favorite with an unmapped type
            // makes this method throw IllegalStateException.
            favorites = StreamSupport
                    .stream(api.getFavorites())
                    .map(this.converter::toFavorite)
                    .collect(Collectors.toList());

            // The flag is cleared before notifying because notifyListUpdated fetches the list
            // again through this method; with the flag still set, that call would notify again.
            // For example, a call before binding sets the flag, and the call from onServiceBound
            // clears it and fires a single update.
            if (this.refreshPending) {
                this.refreshPending = false;
                LogDelegate.INSTANCE.warn("notifyFavoritesUpdated");
                if(listener != null) {
                    ((FavoritesManager) listener).notifyListUpdated();
                }
            }
        } catch (CoyoteNativeLibException e) {
            // Host errors yield an empty list and leave refreshPending unchanged.
            LogDelegate.INSTANCE.debug("error while retrieving favorites");
            favorites = new ArrayList<Favorite>();
        }

        return favorites;
    }

    /**
     * @return default Favorite representing the Home
     */
    @Override
    public Favorite getHomeFavorite(){
        return this.converter.getHome();
    }


    /**
     * @return default Favorite representing the Work
     */
    @Override
    public Favorite getWorkFavorite(){
        return this.converter.getWork();
    }


    @Override
    public void onServiceBound(final Object service) {
        // The service must be a ValriLin. The repository listener is registered before any
        // pending fetch runs.
        this.destinationApi = ((ValriLin) service).getDestinationManager();
        try
        {
            this.destinationApi.addFavoriteRepositoryListener(this);

            if(this.refreshPending) {
                this.getFavorites();
            }
        }
        catch (CoyoteNativeLibException e)
        {
            // If registration throws, the pending fetch is skipped and refreshPending stays set,
            // so a later getFavorites call still sends the list update.
            LogDelegate.INSTANCE.debug("failed to add a listener");
        }
    }

    @Override
    public void onFavoriteAdded(final DestinationModel destinationModel) {
        LogDelegate.INSTANCE.warn("onFavoriteAdded");
        // The host model is converted with toFavorite, so it must carry a mapped favorite type.
        if(this.listener != null) {
            DefaultFavorite favorite = this.converter.toFavorite(destinationModel);
            ((FavoritesManager) this.listener).notifyAdded(favorite);
        }
    }

    @Override
    public void onFavoriteListUpdated() {
        LogDelegate.INSTANCE.warn("onFavoriteListUpdated");
        LogDelegate.INSTANCE.warn("notifyFavoritesUpdated");
        // Only forwards the event; the manager fetches the list again itself.
        if(this.listener != null) {
            ((FavoritesManager) this.listener).notifyListUpdated();
        }
    }

    @Override
    public void onFavoriteRemoved(final DestinationModel destinationModel) {
        LogDelegate.INSTANCE.warn("onFavoriteRemoved");
        // Only the unique id is forwarded; the manager finds the favorite in its own cached list.
        if(this.listener != null) {
            String uniqueId = destinationModel.getUniqueId();
            ((FavoritesManager) this.listener).notifyDeleted(uniqueId);
        }
    }

    @Override
    public void onFavoriteUpdated(final DestinationModel destinationModel) {
        LogDelegate.INSTANCE.warn("onFavoriteUpdated");
        // Filtering here also keeps toFavorite from throwing on a NONE or null type.
        if(destinationModel.getFavoriteType() == null || destinationModel.getFavoriteType() == DestinationModel.FavoriteType.NONE){
            // Not a favorite: nothing to notify
            return;
        }
        if(this.listener != null) {
            DefaultFavorite favorite = this.converter.toFavorite(destinationModel);
            ((FavoritesManager) this.listener).notifyUpdated(favorite);
        }
    }

}
