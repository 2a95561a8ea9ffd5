/*
 * Checks that checkForUpdates gets an operator from the offline maps service and asks it for an
 * update check exactly once. Both collaborators are dynamic proxies. The service returns the
 * recording operator only for createOperator and null for anything else. The operator records each
 * method name it receives and returns null.
 */
package com.fenlerix.android.mobile.controllers.offlineMaps;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsOperator;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Offline maps: the update check MainActivity starts after onboarding.
 */
public class MobileOfflineMapsUpdateAvailabilityManagerTest {

    @Test
    public void checkForUpdatesAsksTheOperatorForAnUpdateCheck() {
        List<String> calls = new ArrayList<>();
        OfflineMapsOperator operator = (OfflineMapsOperator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OfflineMapsOperator.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        OfflineMapsService service = (OfflineMapsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{OfflineMapsService.class}, (proxy, method, args) ->
                        "createOperator".equals(method.getName()) ? operator : null);

        // The other four constructor arguments are null, so the test passes only if
        // checkForUpdates reaches the operator without using them.
        new MobileOfflineMapsUpdateAvailabilityManager(service, null, null, null, null).checkForUpdates();

        // Every operator call is recorded, so a size of one also rules out a second checkUpdates
        // or any other call.
        assertEquals(1, calls.size());
        assertEquals("checkUpdates", calls.get(0));
    }
}
