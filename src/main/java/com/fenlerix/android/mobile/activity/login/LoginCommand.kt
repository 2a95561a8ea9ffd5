/*
 * Runs one deferred action chosen by an integer code, applying it to a single untyped value given
 * at construction. execute casts that value to the class the code expects, so the code and the
 * value's runtime type must match or the cast throws ClassCastException.
 */
package com.fenlerix.android.mobile.activity.login

import android.os.Bundle
import app.activityrequest.ActivityRequestQueue
import app.startup.remotedb.RemoteDbResetTask
import app.viewmodel.forgotten.ForgottenPasswordViewModel
import statemachine2.StateMachine
import com.fenlerix.android.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.android.jump.activity.JumpActivityHandler
import com.fenlerix.android.mobile.view.maincontainer.MobileMenuProvider
import com.fenlerix.android.mobile.viewmodels.myaccount.MyAccountBonusViewModel
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent
import com.fenlerix.navigation.activities.SearchActivity
import asset.copy.Command
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

/**
 * Codes 0 to 6 each pick one case; any other code, negative ones included, falls to the else
 * branch, which expects a SearchActivity.
 */
class LoginCommand(private val value: Any, val type: Int) : Command {
    override fun execute() {
        when(type) {
            0 -> {
                (value as LoginActivity).overridePendingTransition(R.anim.no_anim, R.anim.fadeout)
            }
            1 -> {
                RemoteDbResetTask.resetProfileDocument((value  as RemoteDbResetTask))
            }
            2 -> {
                val menuProvider = value as MobileMenuProvider
                // The bundle is built but not passed on with the event
                val bundle = Bundle()
                bundle.putString("origin", "USER")
                // Sign-out begins by sending EVENT_SIGNOUT_START to the StateMachine resolved
                // through the menu provider's Koin component.
                menuProvider.get<StateMachine>().onEvent(CoyoteEvent.EVENT_SIGNOUT_START)
            }
            3 -> {
                // Here the handler comes from the global Koin context, and the value is only the
                // activity handed to openMainMenu.
                KoinJavaComponent.get<JumpActivityHandler>(JumpActivityHandler::class.java).openMainMenu(value  as ICoyoteWebViewActivity)
            }
            4 -> {
                (value as ForgottenPasswordViewModel).onPopupOkClicked()
            }
            5 -> {
                (value as MyAccountBonusViewModel).resetAndClose()
            }
            6 -> {
                (value as ActivityRequestQueue).processPendingRequests()
            }
            else -> {
                (value as SearchActivity).finish()
            }
        }
    }
}
