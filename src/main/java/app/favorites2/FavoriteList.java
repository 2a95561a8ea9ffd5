/*
 * Wraps a list of favorites as an iterable whose equality ignores order; its hash is an order-free
 * sum that agrees with that rule.
 */
package app.favorites2;

import com.fenlerix.coyote.model.favorites.Favorite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public final class FavoriteList implements Iterable<Favorite> {

    private List<Favorite> favorites;

    public FavoriteList() {
        this.favorites = new ArrayList<>();
    }

    /**
     * Two null lists count as equal, and a null list never equals a non-null one.
     */
    @Override
    public final boolean equals(Object object) {
        boolean result = true;

        if (this == object) {
            return true;
        }

        if ((object == null) || (FavoriteList.class != object.getClass())) {
            return false;
        }

        FavoriteList favoriteList1 = (FavoriteList) object;
        List<Favorite> favoritesLocal1 = this.favorites;
        List<Favorite> favoritesLocal2 = favoriteList1.favorites;

        if (favoritesLocal1 != null) {
            // Compares element counts, not positions: [a, b] equals [b, a], but [a, a, b] does not
            // equal [a, b, b].
            result = favoritesLocal2 != null && CollectionUtils.isEqualCollection(favoritesLocal1, favoritesLocal2);
        } else if (favoritesLocal2 != null) {
            result = false;
        }

        return result;
    }

    /**
     * Keeps the given list as is; a null list works with equals and hashCode but makes iterator
     * throw NullPointerException.
     */
    public FavoriteList(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    @Override
    public final int hashCode() {
        // Null elements add 0, and an empty or null list hashes to 0.
        List<Favorite> favoritesLocal = this.favorites;

        int result = 0;
        if (favoritesLocal != null) {
            for (Favorite favorite : favoritesLocal) {
                result += (favorite != null) ? favorite.hashCode() : 0;
            }
        }
        return result;
    }

    @Override
    public final Iterator<Favorite> iterator() {
        return this.favorites.iterator();
    }
}
