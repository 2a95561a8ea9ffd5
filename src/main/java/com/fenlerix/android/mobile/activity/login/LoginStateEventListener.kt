package com.fenlerix.android.mobile.activity.login

import app.state.CheckPartnerEligibilityState
import asset.copy.Consumer

/**
 * Hands the partner eligibility check the login screen meets on to the standard login.
 */
object LoginStateEventListener : Consumer<CheckPartnerEligibilityState> {
    override fun execute(state: CheckPartnerEligibilityState) {
        state.transitionToLogin()
    }
}
