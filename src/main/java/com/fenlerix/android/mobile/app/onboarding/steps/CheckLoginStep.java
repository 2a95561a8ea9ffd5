/*
 * Answers whether onboarding needs a login by asking the login service, and resets the operator
 * settings as a side effect whenever no user is logged in.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.coyote.onboarding.OnboardingStep;

/**
 * This step checks if a login is done.
 */
public class CheckLoginStep implements OnboardingStep {

    private LoginService loginService;
    private OperatorSettings operatorSettings;

    public CheckLoginStep(LoginService loginService, OperatorSettings operatorSettings) {
        this.loginService = loginService;
        this.operatorSettings = operatorSettings;
    }

    /**
     * The reset runs again on each call made while logged out, not just once.
     */
    public boolean isLoginNeeded() {
        boolean isLogged = loginService.isLoggedIn();
        if (!isLogged) {
            operatorSettings.reset();
        }
        return !isLogged;
    }
}
