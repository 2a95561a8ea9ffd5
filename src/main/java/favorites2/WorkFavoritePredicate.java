/*
 * A stateless singleton predicate that matches favorites of type WORK; FavoritesManager uses it in
 * stream filters.
 */
package favorites2;

import com.fenlerix.coyote.model.favorites.Favorite;

import java8.util.function.Predicate;

/**
 * Predicate matching the work favorite
 */
public final class WorkFavoritePredicate implements Predicate<Object> {
    public static final WorkFavoritePredicate INSTANCE = new WorkFavoritePredicate();

    private WorkFavoritePredicate() {
    }

    @Override
    public final boolean test(Object favorite) {
        // An argument that is not a Favorite throws ClassCastException.
        return ((Favorite) favorite).getType() == Favorite.FavoriteType.WORK;
    }
}
