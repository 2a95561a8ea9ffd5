/*
 * Implements every supervisor callback as a no-op, so a subclass overrides only the callbacks it
 * needs.
 */
package com.fenlerix.android.mobile.controllers.PartnerAutoSignIn;

public class PartnerAutoSignInSupervisorAdapter implements PartnerAutoSignInSupervisor {
    @Override
    public void onSignInFinished() {
    }

    @Override
    public void onBonusActivated() {
    }

    @Override
    public void onSignInFailed() {
    }
}
