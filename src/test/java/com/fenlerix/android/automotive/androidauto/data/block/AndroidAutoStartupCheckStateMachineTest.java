/*
 * Runs the Android Auto startup check state machine against hand-made fakes and reads back its
 * state, its finished status, its blocking flag and the start event it tracks. Each test builds a
 * machine from a login status, an unlock profile (account type plus the subscription's Android
 * Auto bit) and an app profile (the gift bit). It then calls start() and reads the first state the
 * machine emits. Login callbacks and tracked events are kept in instance lists, so a test can fire
 * a login later or inspect the tracked "option_extend" attribute. The default permission fake
 * keeps location requestable, so only the GPS test stops on that check.
 */
package com.fenlerix.android.automotive.androidauto.data.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.attributes.Event;
import com.fenlerix.android.data.account.AccountSubscriptionDisplay;
import com.fenlerix.android.data.account.AccountSubscriptionInfo;
import com.fenlerix.android.data.account.AccountType;
import com.fenlerix.android.data.account.UnlockProfileDocument;
import com.fenlerix.android.data.common.AppProfileDocument;
import com.fenlerix.android.data.common.AppProfileInfo;
import com.fenlerix.android.mobile.services.login.LoginService;
import com.fenlerix.coyote.services.permission.PermissionService;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tracking.TrackingService;

/**
 * The licence gate of Android Auto: the car screens open only for a logged-in user with a premium
 * account whose subscription (or the app profile, as a gift) makes Android Auto available; any
 * other user stays on the check that fails, which the startup screen shows as a blocking screen.
 */
public class AndroidAutoStartupCheckStateMachineTest {

    /**
     * Holds every event the machine passes to track(), in order; extendOption() searches it for
     * the start event.
     */
    private final List<Event> tracked = new ArrayList<>();
    /**
     * Holds the callbacks the machine registered on the login fake. The login test fires them, and
     * removal takes them out again, which is how the test sees that the machine stopped listening.
     */
    private final List<LoginService.LoginStatusCallback> loginCallbacks = new ArrayList<>();

    /**
     * A dynamic proxy implements the whole TrackingService interface: track() records its event
     * and every other call returns null.
     */
    private final TrackingService trackingService = (TrackingService) Proxy.newProxyInstance(
            TrackingService.class.getClassLoader(), new Class<?>[]{TrackingService.class}, (proxy, method, args) -> {
                if (method.getName().equals("track")) {
                    tracked.add((Event) args[0]);
                }
                return null;
            });

    /**
     * The isLoggedIn answer is fixed when the fake is built, so a later login reaches the machine
     * only through the recorded callbacks.
     */
    private LoginService loginService(boolean loggedIn) {
        return (LoginService) Proxy.newProxyInstance(LoginService.class.getClassLoader(), new Class<?>[]{LoginService.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isLoggedIn":
                            return loggedIn;
                        case "addLoginStatusCallback":
                            loginCallbacks.add((LoginService.LoginStatusCallback) args[0]);
                            return null;
                        case "removeLoginStatusCallback":
                            loginCallbacks.remove(args[0]);
                            return null;
                        default:
                            // Other boolean methods answer false, because a proxy that returns
                            // null for a primitive return type throws; every remaining method gets
                            // null.
                            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
    }

    /**
     * GPS: a permission that can still be asked leaves the check to the phone's onboarding; one the
     * user refused for good (and not granted) blocks.
     */
    private static PermissionService permissionService(boolean locationRequestable, List<PermissionService.SupportedPermission> granted) {
        return new PermissionService() {
            @Override
            public boolean isPermissionGranted(PermissionService.SupportedPermission permission) {
                // A permission counts as granted only if it is in the given list; in these tests
                // that list is empty.
                return granted.contains(permission);
            }

            @Override
            public boolean canRequestPermission(PermissionService.SupportedPermission permission) {
                return locationRequestable;
            }

            @Override
            public Observable<List<PermissionService.SupportedPermission>> observeSupportedPermissions() {
                // Emits the granted list once and completes; the GPS test uses a subject instead,
                // so it can deliver a grant later.
                return Observable.just(granted);
            }

            @Override
            public Single<PermissionService.PermissionRequestResult> requestPermissions(List<? extends PermissionService.SupportedPermission> permissions, String requestReason) {
                // Every permission request is answered as refused.
                return Single.just(PermissionService.PermissionRequestResult.REFUSED);
            }
        };
    }

    /**
     * Only the account type and the subscription's Android Auto bit vary. The account type is
     * passed as its enum ordinal, so it depends on the declaration order of AccountType.
     */
    private static UnlockProfileDocument unlockProfile(AccountType accountType, boolean androidAutoAvailable) {
        AccountSubscriptionDisplay display = new AccountSubscriptionDisplay(false, "", 0L, false, null, null);
        return new UnlockProfileDocument(new AccountSubscriptionInfo(false, androidAutoAvailable, display, accountType.ordinal(), false, null));
    }

    private static AppProfileDocument appProfile(boolean androidAutoForced) {
        // Only the last flag varies, the Android Auto grant carried by the app profile; every
        // other field is zero or false.
        return new AppProfileDocument(new AppProfileInfo(0L, false, false, false, false, androidAutoForced));
    }

    /**
     * Every machine built here can still ask for location, so the GPS check never blocks these
     * tests; each profile supplier emits its one document.
     */
    private AndroidAutoStartupCheckStateMachine machine(boolean loggedIn, UnlockProfileDocument unlock, AppProfileDocument app) {
        return new AndroidAutoStartupCheckStateMachine(
                permissionService(true, Collections.emptyList()),
                loginService(loggedIn),
                () -> Observable.just(unlock),
                () -> Observable.just(app),
                trackingService);
    }

    /**
     * blockingFirst returns the first state the stream emits; with the just() suppliers it can be
     * read right after start() or after an event.
     */
    private static StartupCheckStateMachine.State state(StartupCheckStateMachine machine) {
        return machine.observeState().blockingFirst();
    }

    /**
     * Returns the option_extend attribute of the first session_android_auto_start event, or null
     * if none was tracked; the tests expect "unavailable", "available" or "available_gift".
     */
    private String extendOption() {
        for (Event event : tracked) {
            if ("session_android_auto_start".equals(event.getName())) {
                return event.getAttributes().get("option_extend");
            }
        }
        return null;
    }

    @Test
    public void loggedOutUserIsAskedToLogInEvenWithAPremiumAccount() {
        // The profiles here would pass, yet a logged-out user stops on LOGIN, so the login check
        // holds the machine before the licence is looked at.
        AndroidAutoStartupCheckStateMachine machine = machine(false, unlockProfile(AccountType.PREMIUM, true), appProfile(false));
        machine.start();

        assertEquals(StartupCheckStateMachine.State.LOGIN, state(machine));
        assertFalse(machine.isFinished());
    }

    @Test
    public void freemiumUserIsBlockedOnTheExtendCheck() {
        // A freemium account is blocked even though both the subscription and the app profile
        // grant Android Auto. The blocking flag turns true, and the start event records the option
        // as unavailable.
        AndroidAutoStartupCheckStateMachine machine = machine(true, unlockProfile(AccountType.FREEMIUM, true), appProfile(true));
        machine.start();

        assertEquals(StartupCheckStateMachine.State.CHECK_EXTEND, state(machine));
        assertFalse(machine.isFinished());
        assertTrue(machine.observeFlag().blockingFirst());
        assertEquals("unavailable", extendOption());
    }

    @Test
    public void premiumUserWithoutAndroidAutoIsBlockedOnTheExtendCheck() {
        // A premium account where neither the subscription nor the app profile grants Android
        // Auto.
        AndroidAutoStartupCheckStateMachine machine = machine(true, unlockProfile(AccountType.PREMIUM, false), appProfile(false));
        machine.start();

        assertEquals(StartupCheckStateMachine.State.CHECK_EXTEND, state(machine));
        assertFalse(machine.isFinished());
    }

    @Test
    public void premiumUserWithAndroidAutoInTheSubscriptionPasses() {
        // The case that passes through the subscription: the blocking flag reads false and the
        // tracked option is "available".
        AndroidAutoStartupCheckStateMachine machine = machine(true, unlockProfile(AccountType.PREMIUM, true), appProfile(false));
        machine.start();

        assertEquals(StartupCheckStateMachine.State.FINISHED, state(machine));
        assertTrue(machine.isFinished());
        assertFalse(machine.observeFlag().blockingFirst());
        assertEquals("available", extendOption());
    }

    @Test
    public void premiumUserWithAndroidAutoGivenByTheAppProfilePasses() {
        // The subscription bit is off and the app profile bit is on. The machine still finishes,
        // and the option "available_gift" tells this grant apart from the subscription one.
        AndroidAutoStartupCheckStateMachine machine = machine(true, unlockProfile(AccountType.PREMIUM, false), appProfile(true));
        machine.start();

        assertTrue(machine.isFinished());
        assertEquals("available_gift", extendOption());
    }

    @Test
    public void loginDuringTheCheckLetsAPremiumUserThrough() {
        AndroidAutoStartupCheckStateMachine machine = machine(false, unlockProfile(AccountType.PREMIUM, true), appProfile(false));
        machine.start();
        assertEquals(StartupCheckStateMachine.State.LOGIN, state(machine));

        // Iterates over a copy because the machine removes its callback while it is being
        // notified; removing from the live ArrayList during a for-each would throw
        // ConcurrentModificationException.
        for (LoginService.LoginStatusCallback callback : new ArrayList<>(loginCallbacks)) {
            callback.onLoginStatus(LoginService.LoginStatus.LOGGED_IN, null, null);
        }

        assertTrue(machine.isFinished());
        // the machine stops listening to logins once it is done
        assertTrue(loginCallbacks.isEmpty());
    }

    @Test
    public void refusedLocationBlocksOnTheGpsCheckUntilGranted() {
        // Starts with an empty grant list, so the machine sees one emission at start and a second
        // one when the test grants location.
        BehaviorSubject<List<PermissionService.SupportedPermission>> granted = BehaviorSubject.createDefault(Collections.emptyList());
        PermissionService permissions = new PermissionService() {
            @Override
            public boolean isPermissionGranted(PermissionService.SupportedPermission permission) {
                // Not granted and no longer requestable, so the GPS check cannot hand over to
                // onboarding.
                return false;
            }

            @Override
            public boolean canRequestPermission(PermissionService.SupportedPermission permission) {
                return false;
            }

            @Override
            public Observable<List<PermissionService.SupportedPermission>> observeSupportedPermissions() {
                // The machine watches this subject, so a grant pushed through it after start()
                // still reaches the machine.
                return granted;
            }

            @Override
            public Single<PermissionService.PermissionRequestResult> requestPermissions(List<? extends PermissionService.SupportedPermission> list, String reason) {
                return Single.just(PermissionService.PermissionRequestResult.REQUEST_NOT_ALLOWED);
            }
        };
        UnlockProfileDocument unlock = unlockProfile(AccountType.PREMIUM, true);
        AndroidAutoStartupCheckStateMachine machine = new AndroidAutoStartupCheckStateMachine(permissions, loginService(true),
                () -> Observable.just(unlock), () -> Observable.just(appProfile(false)), trackingService);
        machine.start();
        assertEquals(StartupCheckStateMachine.State.GPS, state(machine));

        // Only the stream changes; isPermissionGranted still answers false, so the machine moves
        // on from the emitted list alone.
        granted.onNext(Collections.singletonList(PermissionService.SupportedPermission.ACCESS_FINE_LOCATION));

        assertEquals(StartupCheckStateMachine.State.FINISHED, state(machine));
    }
}
