/*
 * Holds the editable state of one favorite (destination, name and type) for a data-bound form and
 * forwards the form's buttons to a listener. The constructor seeds every field from a
 * FavoriteEdition. A null favorite id makes save create a new entry; otherwise save updates the
 * existing one. save calls the listener itself only on failure. A successful save is reported
 * through the repository callbacks onFavoriteAdded and onFavoriteRemoved, which reach this object
 * only between register and unregister.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

import com.fenlerix.navigation.viewmodels.favorites.FavoriteEdition;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.repositories.favorite.FavoriteRepository.FavoriteRepositoryListener;
import com.fenlerix.coyote.services.destination.Destination;

import tools.netsense.com.offlineMaps.BR;

public class EditFavoriteViewModel extends BaseObservable implements FavoriteRepository.FavoriteRepositoryListener {
    public final String tag = EditFavoriteViewModel.class.getSimpleName();

    private EditFavoriteViewModel$EditFavoriteViewModelListener listener;
    private FavoriteRepository repository;
    private String favoriteId;
    private boolean editable;

    private Destination destination;
    private Favorite.FavoriteType type = Favorite.FavoriteType.OTHERS;
    private boolean hasType = false;
    private String name;

    public EditFavoriteViewModel(EditFavoriteViewModel$EditFavoriteViewModelListener listener, FavoriteRepository repository, FavoriteEdition edition, boolean editable) {
        // A favorite with a specific type may be saved without a name (see isSaveEnabled), so this
        // is true for any type other than OTHERS.
        this.hasType = edition.getType() != Favorite.FavoriteType.OTHERS;
        this.name = edition.getName();
        this.destination = edition.getDestination();
        this.type = edition.getType();
        this.favoriteId = edition.getFavoriteId();
        this.editable = editable;
        this.repository = repository;
        this.listener = listener;
        notifyPropertyChanged(BR.Q);
    }

    public final void register() {
        repository.addListener(this);
    }

    public final void unregister() {
        repository.removeListener(this);
    }

    /**
     * The address lines, save-enabled state and empty-address state all derive from destination,
     * so several property ids are notified, not just the destination's.
     */
    public final void setDestination(Destination destination) {
        this.destination = destination;
        notifyPropertyChanged(BR.c);
        notifyPropertyChanged(BR.d);
        notifyPropertyChanged(BR.Q);
        notifyPropertyChanged(BR.O);
        notifyPropertyChanged(BR.aU);
    }

    public final void cancel() {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    /**
     * Takes the update path when an id exists and the create path otherwise. For example, if
     * createFavorite returns null, failed is true and the listener gets onFavoriteSaved(null,
     * false, true). On success nothing is sent from here.
     */
    public final void save() {
        boolean failed;
        if (favoriteId != null) {
            boolean ok = repository.updateFavorite(favoriteId, destination, name, type);
            failed = !ok;
        } else {
            // The new id is kept, so a second save on this object goes through the update branch.
            favoriteId = repository.createFavorite(destination, name, type);
            failed = favoriteId == null;
        }
        if (failed && listener != null) {
            listener.onFavoriteSaved(favoriteId, false, true);
        }
    }

    public final void delete() {
        if (listener != null) {
            listener.onDeleted();
        }
    }

    public final void pickOnMap() {
        if (listener != null) {
            listener.onPickOnMap();
        }
    }

    /**
     * Api
     */
    @Bindable
    public final boolean isEditable() {
        return editable;
    }

    @Bindable
    public final boolean isSaveEnabled() {
        // Saving needs two things: a type other than OTHERS or a non-empty name, and a destination
        // with at least one non-empty address line. For example, type OTHERS with name "" gives
        // false whatever the address. The address and both lines are read without null checks.
        return (hasType || (name != null && !name.isEmpty())) && destination != null &&
               (!destination.getAddress().getLine1().isEmpty() || !destination.getAddress().getLine2().isEmpty());
    }

    @Bindable
    public final boolean isAddressEmpty() {
        // True when there is no destination at all, or when both address lines are empty.
        return destination == null ? true : destination.getAddress().getLine1().isEmpty() &&
                                              destination.getAddress().getLine2().isEmpty();
    }

    @Bindable
    public final String getAddressLine1() {
        return destination != null ? destination.getAddress().getLine1() : "";
    }

    @Bindable
    public final Destination getDestination() {
        return destination;
    }

    @Bindable
    public final String getName() {
        return name;
    }

    @Bindable public final Favorite.FavoriteType getType() {
        return type;
    }

    public final void setName(String name) {
        // name must be non-null, since equals is called on it. An unchanged value returns before
        // any property notification.
        if (name.equals(this.name)) {
            return;
        }
        this.name = name;
        notifyPropertyChanged(BR.Q);
        notifyPropertyChanged(BR.O);
        notifyPropertyChanged(BR.P);
    }

    @Bindable
    public final String getAddressLine2() {
        return destination != null ? destination.getAddress().getLine2() : "";
    }

    /**
     * FavoriteRepositoryListener
     */
    @Override
    public final void onFavoriteTypeChanged(Favorite.FavoriteType favoriteType) {
        // ignore
    }

    @Override
    public final void onFavoriteAdded(Favorite addedFav) {
        if (listener != null) {
            // Fires for any favorite the repository adds, with no id check. The second argument is
            // true when the added favorite is home or work.
            listener.onFavoriteSaved(addedFav.getId(), addedFav.isHome() || addedFav.isWork(), false);
        }
    }

    @Override
    public final void onFavoritesReloaded() {

    }

    @Override
    public final void onFavoriteRemovedById() {
        // Throws if the repository ever delivers this callback while this object is registered.
        throw new IllegalStateException("Should never be called here");
    }

    @Override
    public final void onFavoriteRemoved(Favorite favorite) {
        // Reacts only when the removed favorite has this editor's id, and reports it as saved with
        // the second argument true.
        if (favoriteId != null && favoriteId.equals(favorite.getId()) && listener != null) {
            listener.onFavoriteSaved(favorite.getId(), true, false);
        }
    }
}
