/*
 * Holds the editable state of one favorite (name, type, destination and id), seeded from a
 * FavoriteEdition, and exposes bindable values for an edit screen. UI actions such as cancel,
 * delete and choose address are forwarded to an EditFavoriteViewModelListener. save either checks
 * an existing favorite with the repository or adds a new one and keeps the returned id. Repository
 * callbacks about deleted or updated favorites become onFavoriteSaved calls on the same listener.
 * Registration with FavoriteRepository is tied to onPause and onResume.
 */
package com.fenlerix.navigation.viewmodels.favorites;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.services.destination.Destination;

/**
 * Used to display and edit information of a particular favorite.
 *
 */
public class EditFavoriteViewModel extends BaseObservable implements FavoriteRepository.FavoriteRepositoryListener {

    private Destination destination;
    private String name;
    private Favorite.FavoriteType favoriteType;
    private String favoriteId;
    /**
     * True for every type other than OTHERS. In that case isSaveEnabled does not require a name.
     */
    private boolean nameNotRequired = false;

    private FavoriteRepository favoriteRepository;
    private EditFavoriteViewModel.EditFavoriteViewModelListener listener;

    /**
     *
     * @param listener the view model listener
     * @param favoriteRepository the favorite repository
     * @param favoriteEdition the favorite to edit (if new, empty or default values)
     */
    public EditFavoriteViewModel(EditFavoriteViewModel.EditFavoriteViewModelListener listener, FavoriteRepository favoriteRepository, FavoriteEdition favoriteEdition) {
        nameNotRequired = favoriteEdition.getFavoriteType() != Favorite.FavoriteType.OTHERS;
        this.name = favoriteEdition.getName();
        this.destination = favoriteEdition.getDestination();
        this.favoriteType = favoriteEdition.getFavoriteType();
        // A null id marks a new favorite: save then adds it instead of checking an existing one.
        this.favoriteId = favoriteEdition.getId();

        this.favoriteRepository = favoriteRepository;
        this.listener = listener;

        // Raises a change notification for one bound property id once the initial values are in
        // place.
        notifyPropertyChanged(275);
    }

    @Bindable
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        // The new name must be non-null, because equals is called on it. An unchanged name returns
        // early without any notification.
        if (name.equals(this.name)) {
            return;
        }
        this.name = name;
        notifyPropertyChanged(275);
        notifyPropertyChanged(269);
        notifyPropertyChanged(272);
    }

    @Bindable
    public Favorite.FavoriteType getFavoriteType() {
        return this.favoriteType;
    }

    /**
     * Used to display the first line of the address
     *
     */
    @Bindable
    public String getFormattedAddress() {
        // Without a destination, both address getters bind to an empty string rather than null.
        if (this.destination != null) {
            return AddressFormatter.getFirstLine(this.destination);
        } else {
            return "";
        }
    }

    /**
     * Used to display the second line of the address
     *
     */
    @Bindable
    public String getFormattedCity() {
        if (this.destination != null) {
            return AddressFormatter.getSecondaryLines(this.destination);
        } else {
            return "";
        }
    }

    public void onPause() {
        this.favoriteRepository.addListener(this);
    }

    public void onResume() {
        this.favoriteRepository.removeListener(this);
    }

    @Bindable
    public Destination getDestination() {
        return this.destination;
    }

    @Bindable
    public boolean isAddressEmpty() {
        // A non-null destination is assumed to have an address whose two lines are non-null. The
        // address counts as empty only when both lines are empty.
        return this.destination == null || (this.destination.getAddress().getLine1().isEmpty() && this.destination.getAddress().getLine2().isEmpty());
    }

    /**
     * Allows to save the favorite, name and type should have been set
     */
    @Bindable
    public boolean isSaveEnabled() {
        // Saving needs a name unless the type exempts it, plus a destination with at least one
        // non-empty address line. Example: type OTHERS, name "" and line1 "1 Main St" gives false;
        // the same values with any other type give true.
        return (this.nameNotRequired || (this.name != null && !this.name.isEmpty()))
                && this.destination != null && (!this.destination.getAddress().getLine1().isEmpty() || !this.destination.getAddress().getLine2().isEmpty());
    }

    public void cancel() {
        if (this.listener != null) {
            this.listener.onClose();
        }
    }

    public void setDestination(Destination destination) {
        this.destination = destination;

        // Raises change notifications on four bound property ids after the destination is
        // replaced. A null destination is accepted and makes the address getters return empty
        // strings.
        notifyPropertyChanged(18);
        notifyPropertyChanged(19);
        notifyPropertyChanged(275);
        notifyPropertyChanged(269);
    }

    public void delete() {
        if (this.listener != null) {
            this.listener.onDeleted();
        }
    }

    public void selectAddress() {
        if (this.listener != null) {
            this.listener.onSelectAddress();
        }
    }

    /**
     * With an existing id, the favorite is only checked through canSave, and a false result is
     * reported to the listener as onFavoriteSaved with false and true. Without an id, a new
     * favorite is added and the returned id is kept, so a later save takes the existing-id path.
     */
    public void save() {
        if (this.favoriteId != null) {
            if (!this.favoriteRepository.canSave(this.favoriteId, this.destination, this.name, this.favoriteType)) {
                if (this.listener != null) {
                    this.listener.onFavoriteSaved(this.favoriteId, false, true);
                }
            }
        } else {
            this.favoriteId = this.favoriteRepository.addFavorite(this.destination, this.name, this.favoriteType);
            // If addFavorite returns null, favoriteId stays null and the listener is told the same
            // way as in the existing-id branch.
            if (this.favoriteId == null) {
                if (this.listener != null) {
                    this.listener.onFavoriteSaved(this.favoriteId, false, true);
                }
            }
        }
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {
        // Adds are not expected while this view model is registered; receiving one throws
        // IllegalStateException.
        throw new IllegalStateException("Should never be called here");
    }

    @Override
    public void onFavoriteDeleted(Favorite favorite) {
        // Only the deletion of the favorite being edited is reported, with isHomeOrWork true and
        // isCreated false.
        if (this.favoriteId != null && this.favoriteId.equals(favorite.getUniqueId())) {
            if (this.listener != null) {
                this.listener.onFavoriteSaved(favorite.getUniqueId(), true, false);
            }
        }
    }

    @Override
    public void onFavoriteUpdated(Favorite favorite) {
        if (this.listener != null) {
            // Every update is reported, whichever favorite it concerns. isHomeOrWork comes from
            // the updated favorite's own home and work flags.
            this.listener.onFavoriteSaved(favorite.getUniqueId(), favorite.isHomeFavorite() || favorite.isWorkFavorite(), false);
        }
    }

    /**
     * List refreshes and type removals need no reaction here.
     */
    @Override
    public void onFavoriteListUpdated() {

    }

    @Override
    public void onFavoriteTypeRemoved(Favorite.FavoriteType favoriteType) {

    }

    /**
     * Callbacks implemented by the edit screen. Every call site in this class checks for a null
     * listener first.
     */
    public interface EditFavoriteViewModelListener {
        void onSelectAddress();

        void onClose();

        void onFavoriteSaved(String id, boolean isHomeOrWork, boolean isCreated);

        void onDeleted();
    }
}
