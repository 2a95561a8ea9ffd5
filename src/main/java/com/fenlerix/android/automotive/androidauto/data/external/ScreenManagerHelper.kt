package com.fenlerix.android.automotive.androidauto.data.external

import androidx.car.app.CarContext

import com.fenlerix.coyote.services.destination.Destination

/**
 * ScreenManager Helper contract. Used by external protocol to show screens.
 */
interface ScreenManagerHelper {
    /**
     * Defaults to a new route when callers omit isNewRoute.
     */
    fun showRoutePreview(carContext: CarContext, destination: Destination, isNewRoute : Boolean = true)
    fun showSearch(carContext: CarContext, query: String?)
}
