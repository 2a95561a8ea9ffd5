package app.navigation3;

import android.content.Intent;

import app.activity2.ActivityResultListener;

import asset.copy.Consumer;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;

/**
 * Interface pour facilité la gestion de la navigation.
 */
public interface DestinationManager {
    /**
     * @param intentCallback to received intent
     */
    void registerIntentCallback(Consumer<Intent> intentCallback);

    /**
     * Counterpart of registerIntentCallback. Pass the same instance that was registered.
     */
    void unregisterIntentCallback(Consumer<Intent> intentCallback);

    /**
     * Permet d'ajouter une destination.
     * @param activityResultListener callback indiquant le résultat de l'ajout de destination
     */
    void addDestination(Destination destination, ActivityResultListener activityResultListener);

    /**
     * Permet de supprimer une destination.
     */
    void removeDestination(Destination destination);

    /**
     * Permet de sélectionner une destination
     */
    void selectDestination(Destination destination);

    /**
     * Permet de naviguer vers une destination
     * @param activityResultListener callback indiquant le résultat de la calculation de route.
     */
    void navigateTo(Destination destination, ActivityResultListener activityResultListener);

    /**
     * Permet d'arrêter la navigation
     */
    void cancelNavigation();

    /**
     * Starts a route request. The outcome is reported through the given listener.
     */
    void requestRoute(ActivityResultListener activityResultListener);

    /**
     * Permet de supprimer toutes les destinations en mémoire/base de données
     */
    void clearDestinations();

    void addFavorite(Favorite lastDestin);
}
