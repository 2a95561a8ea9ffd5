/*
 * Adapts a favorite to the search-result interface. The address, destination, name and position
 * are read through the favorite's destination, and the home/work flags are delegated to the
 * favorite. It reports type FAVORITE, is a favorite and is never a contact or history. Equality
 * and hash depend only on the wrapped favorite, so two wrappers of equal favorites collapse in
 * sets.
 */
package com.fenlerix.coyote.services.search;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.Destination;

public class FavoriteSearchResult implements SearchResult {
    private Favorite mFavorite;

    public FavoriteSearchResult(Favorite favorite) {
        mFavorite = favorite;
    }

    @Override
    public Address getAddress() {
        // A null favorite or a favorite without a destination throws NullPointerException here and
        // in the other destination getters.
        return mFavorite.getDestination().getAddress();
    }

    @Override
    public Destination getDestination() {
        return mFavorite.getDestination();
    }

    public Favorite getFavorite() {
        return mFavorite;
    }

    @Override
    public String getName() {
        return mFavorite.getName();
    }

    @Override
    public Position getPosition() {
        return mFavorite.getDestination().getPosition();
    }

    @Override
    public SearchResultType getType() {
        return SearchResultType.FAVORITE;
    }

    @Override
    public boolean isContact() {
        return false;
    }

    @Override
    public boolean isFavorite() {
        return true;
    }

    @Override
    public boolean isHistory() {
        // Returns false, unlike the favorite-plus-recent result, which reports true for the same
        // favorite.
        return false;
    }

    @Override
    public boolean isHomeFavorite() {
        return mFavorite.isHomeFavorite();
    }

    @Override
    public boolean isWorkFavorite() {
        return mFavorite.isWorkFavorite();
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        FavoriteSearchResult that = (FavoriteSearchResult) o;

        return mFavorite != null ? mFavorite.equals(that.mFavorite) : that.mFavorite == null;
    }

    @Override
    public int hashCode() {
        // A null favorite hashes to 0, matching equals, where two null favorites count as equal.
        return mFavorite != null ? mFavorite.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FavoriteSearchResult{" +
                "mFavorite=" + mFavorite +
                '}';
    }
}
