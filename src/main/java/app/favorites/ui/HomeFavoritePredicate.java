package app.favorites.ui;

import com.fenlerix.coyote.model.favorites.Favorite;

import predicate.ErrorCallback;

/**
 * Stateless shared instance. A non-Favorite argument throws ClassCastException, and null throws
 * NullPointerException.
 */
public final class HomeFavoritePredicate implements ErrorCallback {

    public static final HomeFavoritePredicate INSTANCE = new HomeFavoritePredicate();

    private HomeFavoritePredicate() {
    }


    @Override
    public boolean test(Object param) {
        Favorite favorite = (Favorite) param;
        return favorite.getType() == Favorite.FavoriteType.HOME;
    }
}
