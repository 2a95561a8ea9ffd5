/*
 * Turns each DestinationManager call into one or two activity starts through RequestDispatcher.
 * Calls about a single destination first write it into the shared DestinationHolder2 and set no
 * Intent extras, so the holder is the only way the destination travels with them. Edition calls
 * instead put their data into Intent extras through a Consumer. Some calls first bring the
 * activity class from ActivityClassProvider to the front and then start another activity, so both
 * starts are issued in that order.
 */
package com.fenlerix.navigation.activities

import app.activity2.ActivityResultListener
import android.content.Intent
import asset.copy.Consumer
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.services.destination.Destination
import app.navigation3.DestinationManager
import app.destinationsearch.DestinationHolder2
import destination.ActivityClassProvider
import app.activityrequest.RequestDispatcher

/**
 * Opens the route detail, search, favorites and favorite edition activities.
 */
class SearchNavigator(private val asyncActivityOperationService: RequestDispatcher,
                             private val destinationHolder: DestinationHolder2,
                             private val mainClassDispatcher: ActivityClassProvider): DestinationManager {
    /**
     * A null destination is stored as well. The route detail result is delivered to callback,
     * which may also be null.
     */
    override fun navigateTo(destination: Destination?, callback: ActivityResultListener?) {
        this.destinationHolder.destination = destination
        asyncActivityOperationService.startActivityClassForResult(RouteDetailActivity::class.java, callback)
    }

    /**
     * Same holder write as navigateTo, but RouteDetailActivity is started without a result
     * listener.
     */
    override fun removeDestination(destination: Destination) {
        this.destinationHolder.destination = destination
        asyncActivityOperationService.startActivityClass(RouteDetailActivity::class.java, false)
    }

    /**
     * The holder is written before either start, so it already holds the destination when the
     * route detail activity is started.
     */
    override fun selectDestination(destination: Destination) {
        this.destinationHolder.destination = destination
        // bring main class in front
        asyncActivityOperationService.startActivityWithIntent(this.mainClassDispatcher.activityClass, true, null)
        // then push the route detail activity on top
        asyncActivityOperationService.startActivityClass(RouteDetailActivity::class.java, false)
    }

    /**
     * Same two-step order as selectDestination, but SearchActivity is pushed on top and callback
     * is handed to the dispatcher with it.
     */
    override fun unregisterIntentCallback(callback: Consumer<Intent>?) {
        // bring main class in front
        asyncActivityOperationService.startActivityWithIntent(this.mainClassDispatcher.activityClass, true, null)
        // then push the search activity on top
        asyncActivityOperationService.startActivityWithIntent(SearchActivity::class.java, false, callback)

    }

    /**
     * Opens FavoritesActivity with no extras and no result listener.
     */
    override fun clearDestinations() {
        asyncActivityOperationService.startActivityClass(FavoritesActivity::class.java, false)
    }

    /**
     * Starts SearchActivity directly, without first bringing the main class to the front.
     */
    override fun registerIntentCallback(callback: Consumer<Intent>?) {
        asyncActivityOperationService.startActivityWithIntent(SearchActivity::class.java, false, callback)
    }

    /**
     * The destination travels as the "destination" extra, and the edition result goes to callback.
     */
    override fun addDestination(destination: Destination, callback: ActivityResultListener?) {
        val action = Consumer<Intent> { intent -> intent.putExtra("destination", destination) }
        asyncActivityOperationService.startActivityWithResult(EditFavoriteActivity::class.java,action, callback)
    }

    override fun addFavorite(favorite: Favorite) {
        // No result callback is passed, so the outcome of the edition is not observed.
        // The favorite's id, type name, name and destination go into the Intent under these four
        // keys.
        val action = Consumer<Intent> { intent ->
            intent.putExtra("favoriteId", favorite.getUniqueId())
            intent.putExtra("favoriteType", favorite.getType().name)
            intent.putExtra("favoriteName", favorite.getName())
            intent.putExtra("destination", favorite.getDestination())
        }
        asyncActivityOperationService.startActivityWithResult(EditFavoriteActivity::class.java, action, null)
    }

    /**
     * Starts EditFavoriteActivity with no extras and no listener, unlike addDestination and
     * addFavorite.
     */
    override fun cancelNavigation() {
        asyncActivityOperationService.startActivityClass(EditFavoriteActivity::class.java, false)
    }

    /**
     * The Intent is prepared by FavoriteSearchAction.INSTANCE. SearchActivity's result is
     * delivered to callback.
     */
    override fun requestRoute(callback: ActivityResultListener?) {
        val action = FavoriteSearchAction.INSTANCE
        asyncActivityOperationService.startActivityWithResult(
            SearchActivity::class.java,
            action,
            callback
        )
    }
}
