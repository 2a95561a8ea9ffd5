package app.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;

import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;

import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/**
 * Server time: once the engine is created, the time sync asks the server the setting names and hands the
 * Date of its answer to the engine (its loop ends only then).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class ServerTimeTest {

    private ServiceController<? extends Service> engine;

    private final LoopbackAccountServer server = LoopbackAccountServer.start();
    private final String timeServer = System.getProperty(ServerTimeSync.TIME_SERVER_PROPERTY);

    public ServerTimeTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
        if (timeServer == null) System.clearProperty(ServerTimeSync.TIME_SERVER_PROPERTY);
        else System.setProperty(ServerTimeSync.TIME_SERVER_PROPERTY, timeServer); // the build's loopback setting
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theServersDateReachesTheEngine() throws Exception {
        System.setProperty(ServerTimeSync.TIME_SERVER_PROPERTY, server.getUrl() + "webservice/tr/");
        Set<Thread> before = Thread.getAllStackTraces().keySet(); // earlier tests' engines may still be syncing
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started

        Thread sync = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().equals("CoyThTSUpdater") && !before.contains(thread)).findFirst().orElseThrow();
        sync.join(15000);

        assertFalse(sync.isAlive());
        assertTrue(server.getReceived().contains("/webservice/tr/ ")); // the HEAD, without a body
    }
}
