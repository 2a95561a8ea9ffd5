/*
 * Backs the favorite edit screen through data binding by holding a draft destination, label and
 * type copied from a FavoriteDraft and reporting whether the draft can be saved. A save either
 * updates an existing favorite id or creates a new one. Results reach the screen through the view,
 * which every call casts to EditFavoriteActivity. Success dialogs come from the onFavoriteAdded
 * callback, which reaches this presenter only between registerListener and unregisterListener.
 */
package app.favorites.ui;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.navigation.activities.EditFavoriteActivity;

import app.navigation3.DestinationManager;
import logging.LoggerFacade;

import org.koin.java.KoinJavaComponent;

public final class FavoriteEditPresenter extends BaseObservable implements FavoritesManager.FavoritesListener {
    private FavoriteEditView view;
    private FavoritesManager favoritesRepository;
    /**
     * True for any draft type other than OTHERS; such favorites may be saved without a label.
     */
    private boolean hasType = false;

    // draft data
    private Destination mDestination;

    private String mLabel;

    private Favorite.FavoriteType mFavoriteType;

    /**
     * Null for a new favorite; otherwise it is the id of the favorite being edited, taken from the
     * draft's address value.
     */
    private String favoriteId;

    public FavoriteEditPresenter(FavoriteEditView view, FavoritesManager favoritesRepository, FavoriteDraft favoriteDraft) {
        hasType = favoriteDraft.getType() != Favorite.FavoriteType.OTHERS;

        mLabel = favoriteDraft.getLabel();
        mDestination = favoriteDraft.getDestination();
        mFavoriteType = favoriteDraft.getType();
        favoriteId = favoriteDraft.getAddress();
        this.favoritesRepository = favoritesRepository;
        this.view = view;
        // Fires binding id 271 once the draft is copied, so bound views read the initial values.
        notifyPropertyChanged(271);
    }

    public void onDeleteClicked() {
        if (view != null) {
            ((EditFavoriteActivity) view).focusNameInput();
        }
    }

    public void onClose() {
        if (view != null) {
            ((EditFavoriteActivity) view).saveOrFinish();
        }
    }

    public boolean isAddressEmpty() {
        // A null destination counts as empty; otherwise both address lines must be empty, which
        // requires a non-null address and lines.
        return mDestination == null ||
                (mDestination.getAddress().getLine1().isEmpty() && mDestination.getAddress().getLine2().isEmpty());
    }

    public boolean canSave() {
        // Example: a HOME type with a null label and line1 "A" gives true, while OTHERS with label
        // "" gives false whatever the address.
        boolean isLabelValid = hasType ||
                (mLabel != null && !mLabel.isEmpty());
        boolean hasValidAddress = mDestination != null &&
                (!mDestination.getAddress().getLine1().isEmpty() || !mDestination.getAddress().getLine2().isEmpty());
        return isLabelValid && hasValidAddress;
    }

    public void onSaveClicked() {
        // Existing id: addFavorite is called with it, and only a false return shows the result
        // dialog, with the flags false and true.
        if (favoriteId != null) {
            // This is a favorite modification
            if (!favoritesRepository.addFavorite(favoriteId, mDestination, mLabel, mFavoriteType)) {
                if (view != null) {
                    ((EditFavoriteActivity) view).showFavoriteResultDialog(favoriteId, false, true);
                }
            }
        } else {
            // New favorite: the created id is kept in favoriteId, so a later save takes the update
            // branch with that id; a null id shows the result dialog with a null id.
            favoriteId = favoritesRepository.createUniqueId(mDestination, mLabel, mFavoriteType);
            if (favoriteId == null) {
                if (view != null) {
                    ((EditFavoriteActivity) view).showFavoriteResultDialog(favoriteId, false, true);
                }
            }
        }
    }

    public void onSearchPlace() {
        if (view != null) {
            EditFavoriteActivity activity = (EditFavoriteActivity) view;
            // The DestinationManager is looked up from Koin on each call, and the pick result goes
            // to EditFavoriteActivity.onDestinationPicked with the activity captured here.
            KoinJavaComponent.get(DestinationManager.class).requestRoute((resultCode, intent) -> EditFavoriteActivity.onDestinationPicked(activity, resultCode, intent));
        }
    }

    @Override
    public void onFavoriteAdded(Favorite favorite) {
        // Shows the result dialog for any added favorite, passing true as the second flag for a
        // home or work favorite; the cast requires a DefaultFavorite.
        if (view != null) {
            ((EditFavoriteActivity) view).showFavoriteResultDialog(((DefaultFavorite) favorite).getUniqueId(), ((DefaultFavorite) favorite).isHomeFavorite() || ((DefaultFavorite) favorite).isWorkFavorite(), false);
        }
    }

    public void setLabel(String name) {
        // A null name throws here because equals is called on it; an unchanged label returns early
        // without notifications.
        if (name.equals(mLabel)) {
            return;
        }

        // update the draft data and notify the bound properties
        mLabel = name;
        notifyPropertyChanged(271);
        notifyPropertyChanged(265);
        notifyPropertyChanged(268);
    }

    public void setDestination(Destination destination) {
        // There is no equality check, so every call fires all four notifications, even for the
        // same destination.
        mDestination = destination;
        notifyPropertyChanged(18);
        notifyPropertyChanged(19);
        notifyPropertyChanged(271);
        notifyPropertyChanged(265);
    }

    @Override
    public void onFavoritesReset() {
        // A reset delivered while this presenter is registered throws IllegalStateException.
        throw new IllegalStateException("Should never be called here");
    }

    @Override
    public void onFavoriteRemoved(Favorite unFav) {
        // Only removal of the favorite being edited shows the dialog; with a null favoriteId, as
        // for an unsaved favorite, nothing happens.
        if (favoriteId != null && favoriteId.equals(unFav.getUniqueId())) {
            if (view != null) {
                ((EditFavoriteActivity) view).showFavoriteResultDialog(unFav.getUniqueId(), true, false);
            }
        }
    }

    @Override
    public void onFavoriteListUpdated() {
        // NO-OP
    }

    @Override
    public void onFavoriteTypeChanged(Favorite.FavoriteType type) {
        // NO-OP
    }

    public void registerListener() {
        // Pair this with unregisterListener so callbacks stop once the screen goes away.
        favoritesRepository.addListener(this);
    }

    public void unregisterListener() {
        favoritesRepository.removeListener(this);
    }

    public String getDestinationName() {
        // Returns an empty string when there is no destination; otherwise LoggerFacade formats the
        // title.
        return mDestination != null ? LoggerFacade.destinationTitle(mDestination) : "";
    }

    public String getDestinationAddress() {
        return mDestination != null ? LoggerFacade.destinationDetails(mDestination) : "";
    }

    public Destination getDestination() {
        return mDestination;
    }

    public String getLabel() {
        return mLabel;
    }

    public Favorite.FavoriteType getFavoriteType() {
        return mFavoriteType;
    }

    public interface FavoriteEditView {
    }

}
