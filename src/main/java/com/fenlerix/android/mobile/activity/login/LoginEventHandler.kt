/*
 * Moves a CheckPartnerEligibilityState to login for each handled event; any other argument type
 * makes the cast throw.
 */
package com.fenlerix.android.mobile.activity.login

import app.state.CheckPartnerEligibilityState
import events.EventHandler

object LoginEventHandler : EventHandler  {

    override fun handleEvent(obj: Any) {
        (obj as CheckPartnerEligibilityState).transitionToLogin()
    }

}
