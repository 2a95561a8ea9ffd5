package app.overlay3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.android.widget.OpenOverlayFromWidgetNotifier;
import com.fenlerix.logger.LogLevel;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import log.LogDelegate;
import log.Logger2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * Job 5, alerts over other apps: once the engine is created the app builds its overlay controller, which answers the
 * request to open the overlay (what OverlayStartupActivity sends for the widget's overlay button): without the
 * permission to draw over other apps no overlay starts; with it, and the overlay setting on, a free account that is not
 * signed in still gets none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class OverlayTest {

    private ServiceController<? extends Service> engine;

    @After
    public void stop() {
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theOverlayNeedsThePermissionAndAPaidAccount() {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app); // the startup sequence's engine service, started
        List<String> logged = new ArrayList<>();
        LogDelegate.INSTANCE.setDelegate((Logger2) Proxy.newProxyInstance(Logger2.class.getClassLoader(),
                new Class<?>[]{Logger2.class}, (proxy, method, args) -> {
                    if (args != null && args[0] instanceof String) logged.add((String) args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                }), LogLevel.VERBOSE);
        OpenOverlayFromWidgetNotifier overlayRequests = KoinJavaComponent.get(OpenOverlayFromWidgetNotifier.class);

        overlayRequests.notifyOpenOverlay();
        assertTrue(logged.contains("Overlay is disabled"));

        logged.clear();
        ShadowSettings.setCanDrawOverlays(true);
        KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings()
                .getEnableOverlay().set(true);
        overlayRequests.notifyOpenOverlay();
        assertFalse(logged.contains("Overlay is disabled"));
        assertFalse(logged.contains("Start Overlay Service"));
    }
}
