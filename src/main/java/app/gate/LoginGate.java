package app.gate;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

/**
 * Tells whether the user needs to log in. When the user is not logged in, the operator
 * settings are reset.
 */
public final class LoginGate {
    private LoginService loginService;
    private OperatorSettings operatorSettings;

    public LoginGate(LoginService loginService, OperatorSettings operatorSettings) {
        this.loginService = loginService;
        this.operatorSettings = operatorSettings;
    }

    /**
     * Not only a query: when the user is logged out, each call also resets the operator settings
     * before returning true.
     */
    public final boolean needsLogin() {
        boolean loggedIn = loginService.isLoggedIn();
        if(!loggedIn){
            operatorSettings.reset();
        }
        return !loggedIn;
    }
}
