/*
 * Converts between library destination models and service destinations by delegating to a
 * DefaultRecentDestinationConverter that it creates itself. It also maps favorite types between
 * the two models.
 */
package com.fenlerix.navigation.services.converters;

import com.fenlerix.coyote.maps.services.destinationconverter.DestinationConverterService;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.recent.DefaultRecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.navigation.services.destination.DefaultRecentDestinationConverter;

/**
 * The default implementation of {@link DestinationConverterService}.
 */

public class DestinationConverter implements DestinationConverterService {
    private DefaultRecentDestinationConverter recentDestinationConverter;

    public DestinationConverter() {
        this.recentDestinationConverter = new DefaultRecentDestinationConverter();
    }

    /**
     * Maps HOME, WORK and OTHERS to the same-named favorite type; any other value, such as NONE,
     * gives null, and a null argument throws a NullPointerException from the switch.
     */
    public static Favorite.FavoriteType toFavoriteType(DestinationModel.FavoriteType type) {
        switch (type) {
            case HOME:
                return Favorite.FavoriteType.HOME;
            case WORK:
                return Favorite.FavoriteType.WORK;
            case OTHERS:
                return Favorite.FavoriteType.OTHERS;
            default:
                return null;
        }
    }

    @Override
    public DestinationModel toDestinationModel(Destination destination) {
        return recentDestinationConverter.toDestinationModel(destination);
    }

    @Override
    public Destination toDestination(DestinationModel addressModel) {
        // The model is first turned into a recent destination and then unwrapped; the cast holds
        // because the converter created in the constructor returns DefaultRecentDestination
        // instances.
        RecentDestination recentDestination = recentDestinationConverter.toRecentDestination(addressModel);
        return ((DefaultRecentDestination) recentDestination).getDestination();
    }
}
