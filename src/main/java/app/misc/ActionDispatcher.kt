/*
 * Runs one of several fixed actions on a target object, chosen by an integer kind, as a Command
 * whose execute takes no arguments. Kinds 0 through 7 each map to one action, and any other value
 * expands a MenuModel.
 */
package app.misc

import app.menu.MenuActions
import app.menu3.MenuModel
import app.route.itinerary.ItineraryViewModel
import asset.copy.Command
import com.fenlerix.android.app.AppInitializer2
import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel
import com.fenlerix.android.mobile.activity.login.LoginActivity
import com.fenlerix.coyote.onboarding.Onboarding
import startup.ServiceStarter

class ActionDispatcher(
    private val target: Any,
    private val kind: Int
) : Command {
    /**
     * The target must be of the type its kind casts to, or execute throws ClassCastException; for
     * example, kind 4 needs an Onboarding and kind 6 a ServiceStarter.
     */
    override fun execute() =
        when (kind) {
            0 -> SessionLostPresenter.stopApplication(target as SessionLostPresenter)
            1 -> AppInitializer2.initialize(target as AppInitializer2)
            2 -> GdprConsentViewModel.emitCustomizeEvent(target as GdprConsentViewModel)
            3 -> LoginActivity.finishWithLoginSuccess(target as LoginActivity)
            4 -> (target as Onboarding).reset()
            5 -> (target as MenuActions).openRemoteMenu()
            6 -> ServiceStarter.start(target as ServiceStarter)
            7 -> ItineraryViewModel.showLoading(target as ItineraryViewModel)
            else -> (target as MenuModel).setExpanded(true)
        }
}
