package app.favorites;

import androidx.databinding.Observable;

import app.measure.Duration2;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

/**
 * Display type favorite  Properties are observable
 */
public interface FavoriteViewState extends Observable {

    /**
     * @return true if a favorite of this type exists.
     */
    boolean isFavorite();



    /**
     * Callback method to add or remove favorite
     */
    void onPrimaryClick();

    /**
     * Callback method to add or edit favorite
     */
    void onSecondaryClick();


    /**
     * @return get the traffic level
     */
    TrafficLevelComputer.TrafficLevel getTrafficLevel();

    /**
     * @return return the route info
     */
    Duration2 getRoute();

    /**
     * Interface Strategy for add, remove or edit a FAVORITE
     */
    interface FavoriteActions {

        /**
         * request to create a new favorite of type FavoriteType
         *
         * @param favoriteType the type of the favorite to create
         */
        void addFavorite(Favorite.FavoriteType favoriteType);

        /**
         * Request to edit a favorite
         *
         * @param favoriteType the type of the favorite to edit
         */
        void editFavorite(Favorite.FavoriteType favoriteType);

        /**
         * Request to remove a favorite
         *
         * @param favoriteType the type of the favorite to remove
         */
        void removeFavorite(Favorite.FavoriteType favoriteType);
    }
}
