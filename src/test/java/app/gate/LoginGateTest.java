/*
 * Checks that LoginGate.needsLogin follows LoginService.isLoggedIn and that the gate resets the
 * operator settings only for a logged-out user. Both collaborators are dynamic proxies: the login
 * one answers isLoggedIn with a fixed flag, and the settings one counts reset calls.
 */
package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The login gate of the onboarding: a logged-out user must log in, and loses the partner settings.
 */
public class LoginGateTest {

    /**
     * JUnit builds a new instance for each test, so every test starts this count at 0.
     */
    private final AtomicInteger resets = new AtomicInteger();

    private final OperatorSettings operatorSettings = (OperatorSettings) Proxy.newProxyInstance(
            OperatorSettings.class.getClassLoader(), new Class<?>[]{OperatorSettings.class}, (proxy, method, args) -> {
                if (method.getName().equals("reset")) {
                    resets.incrementAndGet();
                }
                // A null returned for a primitive boolean would fail when unboxed, so boolean
                // methods get Boolean.FALSE and every other method gets null.
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });

    /**
     * Answers isLoggedIn with the given flag. Other boolean methods answer false and the rest
     * null.
     */
    private static LoginService loginService(boolean loggedIn) {
        return (LoginService) Proxy.newProxyInstance(LoginService.class.getClassLoader(), new Class<?>[]{LoginService.class},
                (proxy, method, args) -> method.getName().equals("isLoggedIn") ? loggedIn
                        : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    @Test
    public void loggedOutUserMustLogInAndLosesPartnerSettings() {
        LoginGate gate = new LoginGate(loginService(false), operatorSettings);
        assertTrue(gate.needsLogin());
        // One reset in total across the gate's construction and the check.
        assertEquals(1, resets.get());
    }

    @Test
    public void loggedInUserPassesAndKeepsPartnerSettings() {
        LoginGate gate = new LoginGate(loginService(true), operatorSettings);
        assertFalse(gate.needsLogin());
        assertEquals(0, resets.get());
    }
}
