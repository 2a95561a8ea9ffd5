/*
 * Checks that DefaultAroundAlertService does not run a second onEnter while its listeners are
 * still being told of the first. Both collaborators are proxies that return null for every call.
 */
package com.fenlerix.android.service.alerting.around;

import static org.junit.Assert.assertFalse;

import app.core.AlertingApi;
import com.fenlerix.libraries.alerting.model.AlertEventModel;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import org.junit.Test;

public class DefaultAroundAlertServiceTest {

    private static List<AlertEventModel> alert(String id) {
        return Collections.singletonList(new AlertEventModel(id, 1, 0, 0, new Date(0), 0, 0, 0, 0, 0,
                AlertEventModel.VigilanceState.VIGILANCE_STATE_NONE, 0, 0, 0, null));
    }

    @Test
    public void anEnterWaitsWhileAnotherEnterIsNotifying() throws Exception {
        AlertingApi api = (AlertingApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AlertingApi.class}, (p, m, a) -> null);
        AroundAlertData data = (AroundAlertData) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AroundAlertData.class}, (p, m, a) -> null);
        DefaultAroundAlertService service = new DefaultAroundAlertService(api, data, null);
        // The second enter runs on its own thread, which is started from inside the listener while
        // the first notification is still running.
        Thread other = new Thread(() -> service.onEnter(alert("b")));
        boolean[] overlapped = new boolean[1];
        service.addListener(list -> {
            // The NEW check makes the thread start only on the first notification; when the second
            // enter reaches the listener, the thread is no longer NEW.
            if (list.size() == 1 && other.getState() == Thread.State.NEW) {
                other.start();
                try {
                    other.join(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // If the other thread ended within the one-second join, its onEnter ran during the
                // first notification: the overlap this test rejects.
                overlapped[0] = !other.isAlive();
            }
        });

        service.onEnter(alert("a"));
        other.join();

        assertFalse(overlapped[0]);
    }
}
