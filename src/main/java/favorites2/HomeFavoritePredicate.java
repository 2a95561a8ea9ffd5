/*
 * A stateless singleton predicate that matches favorites of type HOME; FavoritesManager uses it in
 * stream filters.
 */
package favorites2;

import com.fenlerix.coyote.model.favorites.Favorite;

import java8.util.function.Predicate;

/**
 * Predicate matching the home favorite
 */
public final class HomeFavoritePredicate implements Predicate<Object> {
    public static final HomeFavoritePredicate INSTANCE = new HomeFavoritePredicate();

    private HomeFavoritePredicate() {
    }

    @Override
    public final boolean test(Object favorite) {
        // An argument that is not a Favorite throws ClassCastException.
        return ((Favorite) favorite).getType() == Favorite.FavoriteType.HOME;
    }
}
