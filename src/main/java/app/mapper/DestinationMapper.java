/*
 * Converts between service Destination objects and DestinationModel through a
 * DestinationModelMapper, and maps the model's favourite types onto Favorite types.
 */
package app.mapper;

import app.destination.recent2.DestinationModelMapper;
import com.fenlerix.coyote.services.recent.DefaultRecentDestination;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

public final class DestinationMapper implements app.destination.DestinationMapper {

    /**
     * Created once in the constructor and reused by both conversion directions.
     */
    private DestinationModelMapper converter;

    public DestinationMapper(){
        converter = new DestinationModelMapper();
    }

    /**
     * Maps HOME, WORK and OTHERS one to one; any other enum value returns null, and a null source
     * throws NullPointerException from the switch.
     */
    public static Favorite.FavoriteType toFavoriteType(DestinationModel.FavoriteType source) {
        switch (source) {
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
    public DestinationModel toModel(Destination destination) {
        return converter.toDestinationModel(destination);
    }

    @Override
    public Destination toDestination(DestinationModel destinationModel) {
        // Throws ClassCastException if the converter returns anything other than
        // DefaultRecentDestination.
        return ((DefaultRecentDestination)converter.toDestination(destinationModel)).getDestination();
    }
}
