/*
 * Binds one favorite row by exposing address lines and a display index to the layout. It forwards
 * edit, delete, select and done actions to a FavoriteItemListener and does nothing when no
 * listener was given.
 */
package app.favorites.ui;

import androidx.databinding.BaseObservable;

import com.fenlerix.coyote.model.favorites.Favorite;

import logging.LoggerFacade;

public final class FavoriteItemViewModel extends BaseObservable {

    private FavoriteItemListener listener;
    private Favorite favorite;
    private int displayIndex;
    private boolean editable;

    public interface FavoriteItemListener {

        void onEdit(Favorite item);

        void onDelete(Favorite item);

        void onSelect(Favorite item);

        void onDone();
    }

    public FavoriteItemViewModel(FavoriteItemListener listener, Favorite item, int displayIndex, int flags) {
        this.listener = listener;
        this.favorite = item;
        // Bit 0 of flags sets editable: flags 3 gives true, flags 2 gives false.
        this.editable = (flags & 1) != 0;
        this.displayIndex = displayIndex;
    }

    public void notifyEdit() {
        if (listener != null) {
            listener.onEdit(this.favorite);
        }
    }

    public void notifyDelete() {
        if (listener != null) {
            listener.onDelete(this.favorite);
        }
    }

    public void notifySelect() {
        if (listener != null) {
            listener.onSelect(this.favorite);
        }
    }

    public void notifyDone() {
        if (listener != null) {
            listener.onDone();
        }
    }

    public void setDisplayIndex(int index) {
        this.displayIndex = index;
        // Fires binding id 630 so views bound to the index re-read it.
        notifyPropertyChanged(630);
    }

    public String getAddressLine2() {
        return this.favorite.getDestination() != null ? LoggerFacade.destinationDetails(favorite.getDestination()) : "";
    }

    public String getAddressLine1() {
        return this.favorite.getDestination() != null ? LoggerFacade.destinationTitle(favorite.getDestination()) : "";
    }

    public boolean hasAddress() {
        // True when a destination exists and either line formatted by LoggerFacade is non-empty.
        boolean hasValidAddress = this.favorite.getDestination() != null &&
                ((getAddressLine1() != null && !getAddressLine1().isEmpty())
                        || (!getAddressLine2().isEmpty()));
        return hasValidAddress;
    }

    public boolean isAddressEmpty() {
        // A null destination counts as empty. A destination with a null address returns false, and
        // otherwise both lines must be empty.
        return this.favorite.getDestination() == null ||
                (this.favorite.getDestination() != null && this.favorite.getDestination().getAddress() != null
                    && this.favorite.getDestination().getAddress().getLine1().isEmpty() && this.favorite.getDestination().getAddress().getLine2().isEmpty());
    }
    public int getVisibleIndex() {
        // Rows without an address show index 0; for example, displayIndex 4 with a null
        // destination yields 0.
        return hasAddress() ? displayIndex : 0;
    }

    public Favorite getFavorite() {
        return favorite;
    }

    public boolean isEditable() {
        return editable;
    }
}
