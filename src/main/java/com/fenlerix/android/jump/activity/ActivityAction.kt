/*
 * Runs one of five fixed actions on a target object, chosen by the integer code given at
 * construction. Each branch casts the target without a check, so a target of the wrong class for
 * its code throws ClassCastException.
 */
package com.fenlerix.android.jump.activity

import android.app.Activity
import app.dialog.DialogViewModel
import menu.MenuActionsHandler
import app.util.callbacks.FreemiumAlertHandler
import asset.copy.Command
import com.fenlerix.android.mobile.activity.onboarding.SpeedLimitDiscoveryActivity
import com.fenlerix.android.settings.repository.SettingsRepositories

class ActivityAction(val target : Any, val targettype: Int) : Command {
    public override fun execute() {
        when(this.targettype) {
            0 -> {
                (this.target as UserManualActivity).onBackPressed()

            }

            1 -> {
                var activity= this.target as SpeedLimitDiscoveryActivity
                // The scope used for the settings lookup comes from the activity itself when it
                // implements vt.b_2, and otherwise from a call chain on the activity.
                var scope = if ((activity as Any) is vt.b_2) {
                    (activity as vt.b_2).e()
                } else {
                    activity.a().g().d()
                }

                var repositories= scope.e(SettingsRepositories::class, null, null) as SettingsRepositories

                // Clears the speed-limit discovery flag first, then reports RESULT_OK to the
                // launching activity and closes the screen.
                repositories.getUserSettingsRepository().getSettings().speedLimitDiscovery().set(false)

                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }

            2 -> {
                FreemiumAlertHandler.onPopupClosedByDone(this.target as FreemiumAlertHandler)
            }

            3 -> {
                (this.target as MenuActionsHandler).openHelp()
            }

            else -> {
                // Every code other than 0 to 3 lands here, negatives included.
                DialogViewModel.onNeutralClicked(this.target as DialogViewModel)
            }

        }

    }

}
