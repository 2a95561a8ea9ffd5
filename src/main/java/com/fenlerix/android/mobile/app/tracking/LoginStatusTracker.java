package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.settings.model.UserSettings;
import com.fenlerix.android.tracking.TrackingObserver;

/**
 * Watches the login status for tracking: at sign-out the user status that the trackers report
 * (user_status) is cleared, as it is before any sign-in.
 */
public final class LoginStatusTracker implements TrackingObserver {

    private final UserSettings settings;

    public LoginStatusTracker(LoginService loginService, UserSettings settings) {
        this.settings = settings;
        loginService.addLoginStatusCallback(new LoginStatusListener(this));
    }

    public static void handleLoginStatus(LoginStatusTracker tracker, LoginService.LoginStatus status) {
        if (status == LoginService.LoginStatus.SIGNED_OUT) {
            tracker.settings.getUserStatus().persist("");
        }
    }
}
