/*
 * Shown only when the user was not already logged in at construction.
 */
package com.fenlerix.android.mobile.app.onboarding.steps

class WelcomeStep(
    private val alreadyLogged: Boolean
) {
     fun shouldShow(): Boolean {
        return !alreadyLogged
    }
}
