/*
 * Wraps one favorite for a data-bound list row. It exposes the favorite's address lines, a
 * highlight flag and a position. Row actions (edit, delete, select) go to a listener together with
 * the wrapped favorite, while add carries no favorite. The address getters return empty strings
 * when the favorite has no destination or no address.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;

import tools.netsense.com.offlineMaps.BR;

public class FavoriteListEntryViewModel extends BaseObservable {
    private final String tag = FavoriteListEntryViewModel.class.getSimpleName();

    private Favorite favorite;
    private int index;
    private FavoriteListEntryType type;
    private FavoriteListEntryViewModel.FavoriteListEntryViewModelListener listener;
    private boolean highlighted;


    public FavoriteListEntryViewModel(FavoriteListEntryViewModel.FavoriteListEntryViewModelListener listener, FavoriteListEntryType type, Favorite favorite, int index, int flags) {
        this.listener = listener;
        this.type = type;
        this.favorite = favorite;
        // lowest flag bit marks a highlighted entry
        this.highlighted = (flags & 1) != 0;
        this.index = index;
    }

    @Bindable
    public final boolean isHighlighted() {
        return highlighted;
    }

    @Bindable
    public final String getAddressLine1() {
        if (favorite.getDestination() != null && favorite.getDestination().getAddress() != null) {
            return favorite.getDestination().getAddress().getLine1();
        }
        return "";
    }

    @Bindable
    public final String getAddressLine2() {
        if (favorite.getDestination() != null && favorite.getDestination().getAddress() != null) {
            return favorite.getDestination().getAddress().getLine2();
        }
        return "";
    }

    @Bindable
    public final int getIndex() {
        // Rows without an address report 0. For example, index 3 with both lines empty returns 0.
        return hasAddress() ? index : 0;
    }

    public final void setIndex(int index) {
        this.index = index;
        // _all makes every bound getter on this row re-read, not only the index.
        notifyPropertyChanged(BR._all); // no BR id is generated for index
    }

    @Bindable
    public final boolean isAddressEmpty() {
        // Returns true when there is no destination and false when the destination has no address.
        // Otherwise it returns true only if both lines are empty.
        return favorite.getDestination() == null ? true : favorite.getDestination() == null ? false :
                favorite.getDestination().getAddress() == null ? false :
               favorite.getDestination().getAddress().getLine1().isEmpty() &&
               favorite.getDestination().getAddress().getLine2().isEmpty();
    }

    @Bindable
    public final boolean hasAddress() {
        // False without a destination, otherwise true if either line is non-null and non-empty. A
        // null address makes both getters return "", so the result is false.
        return favorite.getDestination() == null ? false :
        !((getAddressLine1() == null || getAddressLine1().isEmpty()) &&
               (getAddressLine2() == null || getAddressLine2().isEmpty()));
    }

    public final Favorite getFavorite() {
        return favorite;
    }

    /**
     * API
     */
    public final void edit() {
        if (listener != null) {
            listener.onEdit(favorite);
        }
    }

    public final void delete() {
        if (listener != null) {
            listener.onDelete(favorite);
        }
    }

    public final void select() {
        if (listener != null) {
            listener.onSelect(favorite);
        }
    }

    public final void add() {
        if (listener != null) {
            listener.onAdd();
        }
    }

    /**
     * The edit, delete and select callbacks receive the row's favorite; onAdd has no argument.
     */
    public interface FavoriteListEntryViewModelListener {
        void onEdit(Favorite favorite);

        void onDelete(Favorite favorite);

        void onSelect(Favorite favorite);

        void onAdd();
    }
}
