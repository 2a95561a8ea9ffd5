/*
 * Bindable wrapper around a single favorite. setFavorite swaps it and calls notifyChange so every
 * binding re-reads.
 */
package com.fenlerix.androidCommons.viewModel.favorites;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.fenlerix.coyote.model.favorites.Favorite;

public class FavoriteViewModel extends BaseObservable {
    private Favorite favorite;

    public FavoriteViewModel(Favorite favorite) {
        this.favorite = favorite;
    }

    @Bindable
    public final Favorite getFavorite() {
        return favorite;
    }

    /**
     * API
     */

    public final void setFavorite(Favorite favorite) {
        this.favorite = favorite;
        notifyChange();
    }

    @Bindable
    public final String getFullAddress() {
        // Needs a favorite with a destination and an address. Lines "A" and "B" produce "A", a
        // newline, then "B".
        return favorite.getDestination().getAddress().getLine1() + "\n" + favorite.getDestination().getAddress().getLine2();
    }
}
