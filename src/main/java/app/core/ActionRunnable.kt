/*
 * Runs one of several fixed actions on a target object, chosen by an integer id, so a single
 * Command type can stand for many callbacks. execute casts target to the type its id expects and
 * calls one method on it. A target of the wrong type throws ClassCastException.
 */
package app.core

import android.app.Activity
import com.fenlerix.android.R
import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.DefaultSpeedLimitDeclarationPanelViewModel
import com.fenlerix.android.jump.activity.ProfileActivity
import com.fenlerix.android.mobile.activity.MobileMainActivity
import com.fenlerix.android.mobile.activity.gdpr.GdprConsentViewModel
import com.fenlerix.android.mobile.activity.login.OrangeSelectionOfferActivity
import com.fenlerix.android.mobile.activity.onboarding.LevelCrossingDiscoveryActivity
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider
import com.fenlerix.android.settings.repository.SettingsRepositories
import app.scope.ScopedComponent
import app.service.ServiceManager
import asset.copy.Command
import overlay.OverlayController
import org.koin.java.KoinJavaComponent

class ActionRunnable(@JvmField val target: Any, @JvmField val id: Int) : Command {
    override fun execute() {
        // Ids 0 to 8 are matched one by one. Any other value, negative ones included, opens SOS on
        // a MobileMenuProvider target. Id 0 ignores target and starts the ServiceManager fetched
        // from Koin.
        when (id) {
            0 -> ((KoinJavaComponent.get(ServiceManager::class.java) as ServiceManager).start())
            1 -> (DefaultSpeedLimitDeclarationPanelViewModel.openReport(target as DefaultSpeedLimitDeclarationPanelViewModel))
            2 -> ((target as ProfileActivity).finish())
            3 -> ((target as io.reactivex.b_2).onComplete())
            4 -> ((target as MobileMainActivity).overridePendingTransition(R.anim.no_anim, R.anim.fadeout))
            5 -> (GdprConsentViewModel.emitSaveEvent(target as GdprConsentViewModel))
            6 -> ((target as OrangeSelectionOfferActivity).overridePendingTransition(R.anim.no_anim, R.anim.fadeout))
            7 -> {
                val activity = target as LevelCrossingDiscoveryActivity
                // The scope comes from the activity when it is a ScopedComponent, and otherwise
                // from the Koin root scope.
                val scope = (activity as? ScopedComponent)?.scope ?: activity.koin().scopeRegistry().rootScope()
                (scope.get(SettingsRepositories::class, null, null) as SettingsRepositories)
                    .appSettings().onboarding().levelCrossingDiscovery().set(false)

                // The discovery flag is cleared before the activity reports RESULT_OK and
                // finishes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            8 -> ((target as OverlayController).dismiss())
            else -> (MobileMenuProvider.openSos(target as MobileMenuProvider))
        }
    }
}
