/*
 * Turns navigation requests into activity launches through AsyncActivityOperationService, passing
 * intent extras as Action<Intent> callbacks and handing result handlers on unchanged. Methods that
 * open RouteDetailActivity first store the destination in DestinationHolder, and only then start
 * the activity. Two methods, launchIntent and setDestination, first start the main activity class
 * supplied by MainClassDispatcher and then a second screen, so one call leads to two launches in a
 * fixed order.
 */
package com.fenlerix.navigation.activities

import android.content.Intent
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.coyote.maps.app.NavigationScreenService
import com.fenlerix.coyote.maps.controllers.resumeitinerary.MainClassDispatcher
import com.fenlerix.coyote.model.favorites.Favorite
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.destination.DestinationHolder
import com.fenlerix.utils.Action

class DefaultNavigationScreenService(private val asyncActivityOperationService: AsyncActivityOperationService, private val destinationHolder: DestinationHolder, private val mainClassDispatcher: MainClassDispatcher) : NavigationScreenService {
    /**
     * Puts the destination under the "destination" extra for EditFavoriteActivity, and passes the
     * handler on for the activity result.
     */
    override fun navigateToDestination(destination: Destination, startActivityForResultHandler: StartActivityForResultResultHandler?) {
        asyncActivityOperationService.startActivityForResultWithIntent(EditFavoriteActivity::class.java,  Action<Intent> { intent -> intent.putExtra("destination", destination) }, startActivityForResultHandler)
    }

    override fun stopNavigation() {
        asyncActivityOperationService.startActivity(FavoritesActivity::class.java, false)
    }

    override fun openActivityForResult(argument: Action<Intent>?, handler: StartActivityForResultResultHandler?) {
        asyncActivityOperationService.startActivityForResultWithIntent(SearchActivity::class.java, argument, handler)
    }

    /**
     * The destination is stored before the launch, and shouldShowOnTop is passed on as the boolean
     * flag of startActivity.
     */
    override fun startNavigation(destination: Destination, shouldShowOnTop: Boolean) {
        destinationHolder.setDestination(destination)
        asyncActivityOperationService.startActivity(RouteDetailActivity::class.java, shouldShowOnTop)
    }

    override fun launchIntent(argument: Action<Intent>?) {
        // Starts the main activity first, with flag true and no extras, then SearchActivity with
        // flag false and the caller's extras; the two calls keep this order.
        asyncActivityOperationService.startActivityWithIntent(mainClassDispatcher.mainActivityClass, true, null)
        asyncActivityOperationService.startActivityWithIntent(SearchActivity::class.java, false, argument)
    }

    /**
     * Follows startNavigation's store-then-launch order, but starts the activity for a result that
     * goes to the handler.
     */
    override fun previewDestination(destination: Destination, handler: StartActivityForResultResultHandler?) {
        destinationHolder.setDestination(destination)
        asyncActivityOperationService.startActivityForResult(RouteDetailActivity::class.java, handler)
    }

    override fun launchIntentWithoutResult(argument: Action<Intent>?) {
        asyncActivityOperationService.startActivityWithIntent(SearchActivity::class.java, false, argument)
    }

    /**
     * Stores the destination, then starts the main activity with flag true and RouteDetailActivity
     * with flag false, the same two-step order as launchIntent.
     */
    override fun setDestination(destination: Destination) {
        destinationHolder.setDestination(destination)
        asyncActivityOperationService.startActivityWithIntent(mainClassDispatcher.mainActivityClass, true, null)
        asyncActivityOperationService.startActivity(RouteDetailActivity::class.java, false)
    }

    /**
     * Leaves destinationHolder as it is and only starts EditFavoriteActivity with flag false.
     */
    override fun clearDestination() {
        asyncActivityOperationService.startActivity(EditFavoriteActivity::class.java, false)
    }

    override fun navigateToFavorite(favorite: Favorite, handler: StartActivityForResultResultHandler?) {
        // Copies four favorite fields into extras: the unique id, the type's enum name as a
        // string, the name and the destination.
        asyncActivityOperationService.startActivityForResultWithIntent(EditFavoriteActivity::class.java, Action<Intent> { intent ->
            intent.putExtra("favoriteId", favorite.getUniqueId())
            intent.putExtra("favoriteType", favorite.getType().name)
            intent.putExtra("favoriteName", favorite.getName())
            intent.putExtra("destination", favorite.getDestination())
        }, handler)
    }
}
