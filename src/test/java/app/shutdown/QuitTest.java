/*
 * Runs the app's shutdown paths under Robolectric with a security manager that turns System.exit
 * into a recorded status and an exception, so the test JVM keeps running. The first test starts
 * the engine service as the startup does, fires its foreground notification's exit action, hands
 * the resulting start intent back to the service and checks the exit status, the stopped service
 * and that no alarm is left. The second asks the shutdown listener for a reboot and checks the
 * exit and the alarm that reopens the startup activity.
 */
package app.shutdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.MobileApplication;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Quit: the engine notification's exit action disconnects the engine, stops its service and ends the
 * process; a reboot (asked by the language setting) first schedules the startup screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class QuitTest {

    private ServiceController<? extends Service> engine;

    /**
     * Exit statuses caught by the security manager, in call order.
     */
    private final List<Integer> exits = new ArrayList<>();

    @Before
    @SuppressWarnings("removal")
    public void catchExit() {
        System.setSecurityManager(new SecurityManager() { // the JVM outlives the app's System.exit
            // Left empty so every other permission check passes and only exits are intercepted.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                // The exception makes System.exit throw instead of halting the JVM.
                throw new SecurityException("exit " + status);
            }
        });
    }

    @After
    @SuppressWarnings("removal")
    public void stop() {
        // engine stays null in the reboot test, which starts no service.
        if (engine != null) engine.destroy(); // else its traffic timer ticks on into the next test's app
        // Removed so exits after this test behave normally again.
        System.setSecurityManager(null);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @Test
    public void theNotificationsExitActionEndsTheApp() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's sticky network state
        app.createValriLin();
        engine = Robolectric.buildService(app.getServiceClass(), shadowOf(app).getNextStartedService())
                .create().startCommand(0, 1);
        app.startValriLin(); // as the engine's state machine does on reaching COYOTE_SERVICE
        Notification shown = shadowOf(engine.get()).getLastForegroundNotification();

        shown.actions[0].actionIntent.send(); // the user presses the exit action
        // The action's pending intent starts the service again; handing that intent to the running
        // service with start id 2 lets it act on the exit.
        engine.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        assertEquals(List.of(0), exits);
        assertEquals(app.getServiceClass().getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The quit leaves no alarm behind, unlike the reboot below, which schedules one.
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void aRebootSchedulesTheStartupScreen() {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();

        KoinJavaComponent.get(ShutdownListener.class).requestReboot();

        assertEquals(List.of(0), exits);
        // The alarm's pending intent is unwrapped to the intent it will launch.
        Intent restart = shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(ICoyoteStartupActivity.class.getName(), restart.getComponent().getClassName());
    }
}
