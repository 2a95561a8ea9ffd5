/*
 * Static helpers that convert between Destination and DestinationModel through
 * DefaultRecentDestinationConverter, plus a mapping between the two favorite-type enums.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.icoyote.repositories.recent.DefaultRecentDestinationConverter;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

public class DestinationConverter {

    public static DestinationModel toDestinationModel(Destination destination) {

        // A new converter is created on every call, so nothing is kept between calls.
        DefaultRecentDestinationConverter converter = new DefaultRecentDestinationConverter();
        return converter.toDestinationModel(destination);
    }

    public static Destination toDestination(DestinationModel destinationModel) {

        DefaultRecentDestinationConverter converter = new DefaultRecentDestinationConverter();
        // The model is first turned into a recent-destination wrapper, and that wrapper's
        // Destination is returned.
        return converter.toRecentDestination(destinationModel).getDestination();
    }

    public static Favorite.FavoriteType toFavoriteType(DestinationModel.FavoriteType favoriteType) {

        Favorite.FavoriteType result = null;

        // Only HOME, WORK and OTHERS map to a value, so any other constant such as NONE returns
        // null. A null argument makes the switch throw NullPointerException.
        switch (favoriteType) {
            case HOME:
                result = Favorite.FavoriteType.HOME;
                break;
            case WORK:
                result = Favorite.FavoriteType.WORK;
                break;
            case OTHERS:
                result = Favorite.FavoriteType.OTHERS;
                break;
        }
        return result;
    }
}
