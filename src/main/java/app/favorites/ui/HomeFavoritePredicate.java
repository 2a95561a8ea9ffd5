/*
 * Shared stateless predicate that is true for favorites of type HOME; the list view model uses it
 * to count home entries when placing the work favorite.
 */
package app.favorites.ui;

import com.fenlerix.coyote.model.favorites.Favorite;

import java8.util.function.Predicate;

public final class HomeFavoritePredicate implements Predicate<Favorite> {

    public static final HomeFavoritePredicate INSTANCE = new HomeFavoritePredicate();

    private HomeFavoritePredicate() {
    }


    @Override
    public boolean test(Favorite favorite) {
        return favorite.getType() == Favorite.FavoriteType.HOME;
    }
}
