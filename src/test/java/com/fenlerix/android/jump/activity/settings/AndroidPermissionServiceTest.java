/*
 * Drives AndroidPermissionService with proxy fakes that record each method name called on them.
 * The policy reports the permission as missing and a rationale as wanted, so one request should
 * show a dialog and ask the system nothing.
 */
package com.fenlerix.android.jump.activity.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.activity.ActivityHost;
import app.activityrequest.RequestDispatcher;

import com.fenlerix.coyote.services.permission.PermissionService;

import dialog.DialogBuilder;
import dialog.DialogHost;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A missing permission the system wants explained, requested with a rationale, shows the rationale
 * dialog instead of asking the system again.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidPermissionServiceTest {

    /**
     * Shared by every fake, so the frequency checks count calls by method name across all of them.
     */
    private final List<String> calls = new ArrayList<>();

    /** Records each call by name; a builder method returns the fake itself, a boolean the given answer. */
    private <T> T fake(Class<T> type, boolean answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            // All fakes here get false, so any boolean query they receive answers no.
            if (method.getReturnType() == boolean.class) return answer;
            // A method returning a type the proxy implements, such as a chained builder call, gets
            // the same fake back, so chains keep recording.
            if (method.getReturnType().isInstance(proxy)) return proxy;
            return null;
        }));
    }

    @Test
    public void missingPermissionWithRationaleShowsTheRationale() {
        DialogBuilder builder = fake(DialogBuilder.class, false);
        // Every DialogHost call hands back the same builder, so its show call lands in calls.
        DialogHost dialogs = (DialogHost) Proxy.newProxyInstance(DialogHost.class.getClassLoader(), new Class<?>[]{DialogHost.class},
                (proxy, method, args) -> builder);
        PermissionPolicy policy = new PermissionPolicy() {
            @Override public boolean isPermissionGranted(SupportedPermission permission) { return false; }
            @Override public boolean shouldShowRationale(Activity activity, String permission) { return true; }
        };
        AndroidPermissionService service = new AndroidPermissionService(fake(RequestDispatcher.class, false), policy,
                fake(OverlayPermission.class, false), "app", fake(ActivityHost.class, false), dialogs);

        // Subscribing makes the request run; its result is not checked.
        service.requestPermissions(Collections.singletonList(PermissionService.SupportedPermission.RECORD_AUDIO), "why").subscribe();

        // Exactly one show, and no requestPermissions on any fake: the rationale replaced the
        // system request.
        assertEquals(1, Collections.frequency(calls, "show"));
        assertEquals(0, Collections.frequency(calls, "requestPermissions"));
    }
}
