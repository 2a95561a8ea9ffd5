/*
 * Checks that clearSessionKey reads the stored sign-in info through the engine's settings
 * configuration. It must then commit exactly one configuration whose session key is empty while
 * customer id, password, expiration delay and user login stay as stored. The engine is a proxy:
 * settingsConfigurationBegin fills the passed configuration with the stored SigninInfo, and
 * settingsConfigurationCommit records it. Every call returns 0, false or null to match its return
 * type.
 */
package com.fenlerix.android.mobile.services.login;

import static org.junit.Assert.assertEquals;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Leaving an expired session (the state machine's REMOTE_DB_AUTH_FAIL / SESSION_KEY_EXPIRED exits):
 * the engine keeps the account but no session key.
 */
public class LoginServiceImplTest {

    @Test
    public void clearSessionKeyCommitsTheSigninInfoWithoutItsSessionKey() {
        SigninInfo stored = new SigninInfo.Builder().setUserLogin("driver").setCustomerId("c42")
                .setCustomerPassword("pw").setSessionKey("s3ss10n").setExpirationDelay(7).buildSigninInfo();
        List<SettingsConfiguration> commits = new ArrayList<>();
        ValriLin engine = (ValriLin) Proxy.newProxyInstance(ValriLin.class.getClassLoader(), new Class<?>[]{ValriLin.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("settingsConfigurationBegin")) {
                        ((SettingsConfiguration) args[0]).setSigninInfo(stored);
                    } else if (method.getName().equals("settingsConfigurationCommit")) {
                        commits.add((SettingsConfiguration) args[0]);
                    }
                    // A proxy must return a value that fits a primitive return type; null for int
                    // or boolean would throw NullPointerException on unboxing.
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        LoginServiceImpl loginService = new LoginServiceImpl(null);
        // The engine is handed over here, before clearSessionKey runs against it.
        loginService.onServiceBound(engine);

        loginService.clearSessionKey();

        assertEquals(1, commits.size());
        SigninInfo committed = commits.get(0).getSigninInfo();
        // The cleared key must be the empty string; a null would fail this equality.
        assertEquals("", committed.loginInfo.sessionKey);
        assertEquals("c42", committed.loginInfo.customerId);
        assertEquals("pw", committed.loginInfo.customerPassword);
        assertEquals(7, committed.loginInfo.expirationDelay);
        assertEquals("driver", committed.userLogin);
    }
}
