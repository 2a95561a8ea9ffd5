/*
 * Wraps one Favorite for a list row and forwards row actions to a
 * FavoriteListEntryViewModelListener. It derives bindable address text and an address-empty flag
 * from the favorite's destination. The selection flag is fixed at construction from a bit in
 * displayFlags. The display value can be replaced later and reads as 0 whenever the favorite has
 * no address text.
 */
package com.fenlerix.navigation.viewmodels.favorites;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fenlerix.coyote.commons.AddressFormatter;
import com.fenlerix.coyote.model.favorites.Favorite;

/**
 * View Model referencing a favorite.
 *
 */
public class FavoriteListEntryViewModel extends BaseObservable {

    private boolean selected;
    private Favorite favorite;
    private int displayValue;

    private FavoriteListEntryViewModelListener listener;

    public FavoriteListEntryViewModel(FavoriteListEntryViewModelListener listener, FavoriteListEntryType type, Favorite favorite, int displayValue, int displayFlags) {
        this.listener = listener;
        this.favorite = favorite;
        // Only the lowest bit of displayFlags is read. Example: flags 1 or 3 select the row, while
        // 0 or 2 do not.
        this.selected = (displayFlags & 1) != 0;
        this.displayValue = displayValue;
    }

    public void onClick() {
        if (this.listener != null) {
            this.listener.onClick();
        }
    }

    @Bindable
    public boolean isSelected() {
        return this.selected;
    }

    @Bindable
    public String getFormattedAddress() {
        // A null destination gives an empty string for both address lines, so the row never binds
        // null text.
        return this.favorite.getDestination() != null ? AddressFormatter.getFirstLine(this.favorite.getDestination()) : "";
    }

    @Bindable
    public String getFormattedCity() {
        return this.favorite.getDestination() != null ? AddressFormatter.getSecondaryLines(this.favorite.getDestination()) : "";
    }

    public Favorite getFavorite() {
        return this.favorite;
    }

    @Bindable
    public int getDisplayValue() {
        // The stored value is masked to 0 when there is no address text. Example: a stored value
        // of 5 with both address lines empty reads as 0.
        return this.hasAddressText() ? this.displayValue : 0;
    }

    @Bindable
    public boolean isAddressEmpty() {
        // A null destination counts as empty. A destination whose address is null counts as not
        // empty, because that clause then short-circuits to false.
        return this.favorite.getDestination() == null ||  (this.favorite.getDestination() != null && this.favorite.getDestination().getAddress() != null && this.favorite.getDestination().getAddress().getLine1().isEmpty() && this.favorite.getDestination().getAddress().getLine2().isEmpty());
    }

    @Bindable
    public boolean hasAddressText() {
        // Since && binds tighter than ||, this reads as: destination present and (first line
        // non-empty or secondary lines non-empty).
        return this.favorite.getDestination() != null && (this.getFormattedAddress() != null && !(this.getFormattedAddress().isEmpty()) || !this.getFormattedCity().isEmpty());
    }

    public void navigate() {
        if (this.listener != null) {
            this.listener.onNavigate(this.favorite);
        }
    }

    public void edit() {
        if (this.listener != null) {
            this.listener.onEdit(this.favorite);
        }
    }

    public void remove() {
        if (this.listener != null) {
            this.listener.onRemove(this.favorite);
        }
    }

    public void setDisplayValue(int displayValue) {
        this.displayValue = displayValue;
        // Raises a change notification for one bound property id. The bound value still goes
        // through the mask in getDisplayValue.
        notifyPropertyChanged(629);
    }

    /**
     * Row actions. Each is delivered only when a listener was supplied at construction.
     */
    public interface FavoriteListEntryViewModelListener {
        void onClick();
        void onNavigate(Favorite favorite);
        void onEdit(Favorite favorite);
        void onRemove(Favorite favorite);
    }

}
