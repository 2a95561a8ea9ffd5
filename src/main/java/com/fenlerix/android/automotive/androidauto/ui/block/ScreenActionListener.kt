/*
 * Routes a click on a car screen action to one method of the screen it was built with. The integer
 * index alone decides which screen type is expected and which method runs.
 */
package com.fenlerix.android.automotive.androidauto.ui.block

import androidx.car.app.model.OnClickListener
import app.carscreen.KoinCarScreen
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ConfirmationScreen
import com.fenlerix.android.automotive.androidauto.ui.declaration.DrasaTroScreen
import com.fenlerix.android.automotive.androidauto.ui.navigation.NavigationScreen
import com.fenlerix.android.automotive.androidauto.ui.navigation.ResumeItineraryScreen
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewOptionsScreen
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewScreen

class ScreenActionListener(private val screen: KoinCarScreen, private val actionIndex: Int) : OnClickListener {
    override fun onClick() {
        // Index 0 expects a StartupBlockingScreen, 1 a ConfirmationScreen, 2 a DrasaTroScreen, 3 a
        // NavigationScreen, 4 a ResumeItineraryScreen and 5 a RoutePreviewOptionsScreen. Any other
        // value, negatives included, expects a RoutePreviewScreen. A mismatched screen makes the
        // cast throw at click time, not at construction.
        when (actionIndex) {
            0 -> (screen as StartupBlockingScreen).onContinueClicked()
            1 -> (screen as ConfirmationScreen).onUnknown()
            2 -> (screen as DrasaTroScreen).openNextPage()
            3 -> (screen as NavigationScreen).openForecast()
            4 -> (screen as ResumeItineraryScreen).refuseItinerary()
            5 -> (screen as RoutePreviewOptionsScreen).i().g()
            else -> (screen as RoutePreviewScreen).openRouteOptions()
        }
    }
}
