/*
 * Moves the car screen stack between search and route preview. Starting stores the chosen
 * destination in the shared holder before pushing the preview screen. Stopping pushes a new search
 * screen on top rather than popping the existing screens.
 */
package app.dortatec

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager

import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewScreen
import com.fenlerix.android.automotive.androidauto.ui.search.SearchScreen
import com.fenlerix.coyote.services.destination.Destination

import app.destinationsearch.DestinationHolder

class CarScreenNavigator(private val destinationHolder: DestinationHolder) : NavigationListener {

    override fun startNavigation(
            carContext: CarContext,
            destination: Destination,
            isFromFavorite: Boolean
    ) {
        destinationHolder.setDestination(destination)
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        screenManager.push(RoutePreviewScreen(carContext, isFromFavorite))
    }

    override fun stopNavigation(carContext: CarContext) {
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        screenManager.push(SearchScreen(carContext))
    }

}
