/*
 * Opens the route-preview and search screens on the car display. Each method first loads shared
 * state that the new screen depends on, then pushes a new screen onto the CarContext's
 * ScreenManager stack.
 */
package com.fenlerix.android.automotive.androidauto.data.external

import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import app.destinationsearch.SearchTextStore

import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewScreen
import com.fenlerix.android.automotive.androidauto.ui.search.SearchScreen
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.destination.DestinationHolder

class AndroidAutoScreenManagerHelper(private val destinationHolder: DestinationHolder,
                                     private val searchTextStore: SearchTextStore):
    ScreenManagerHelper {
    override fun showRoutePreview(carContext: CarContext, destination: Destination, isNewRoute: Boolean) {
        // The destination goes into the shared holder before the screen is created, because
        // RoutePreviewScreen is given only the context and the new-route flag.
        destinationHolder.setDestination(destination)
        carContext.getCarService(ScreenManager::class.java).push(RoutePreviewScreen(carContext, isNewRoute))
    }

    override fun showSearch(carContext: CarContext, query: String?) {
        // The query is stored before the screen is built, because the screen reads its text from
        // the store.
        searchTextStore.text = query
        carContext.getCarService(ScreenManager::class.java).push(SearchScreen(carContext))
    }
}
