package app.overlay3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.SignedInUser;
import com.fenlerix.android.mobile.activity.MobileMainActivity;
import com.fenlerix.android.mobile.overlay.view.AlertContainerOverlayView;
import com.fenlerix.android.mobile.overlay.view.ICoyoteOverlay;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.library.ValriLinAPIImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Job 5, alerts over other apps: in the started app (a user signed in, the main screen open), with the permission to
 * draw over other apps and the overlay setting on, the overlay controller that the engine's start builds adds the
 * overlay, with its alert container, to the window manager when the app goes to the background (its screen stopped)
 * and removes it when the app comes back; it needs the expert mode of the account's unlock profile (a free account
 * gets none) and the permission.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class OverlayTest {

    private ActivityController<MobileMainActivity> mainScreen;

    @After
    public void stop() {
        mainScreen.destroy(); // else AppCompat keeps it, and a later app's day/night change recreates it there
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void theOverlayShowsWhileTheAppIsInTheBackground() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        KoinJavaComponent.get(SettingsRepositories.class).getAdvancedSettingsRepository().getAdvancedSettings()
                .getEnableOverlay().set(true);
        try (SignedInUser user = new SignedInUser(app)) {
            mainScreen = Robolectric.buildActivity(MobileMainActivity.class).setup();

            toBackground();
            assertEquals(0, overlays(app).size()); // a free account: no expert mode

            toForeground();
            ValriLinAPIImpl.unlock("mModeExpertAvailable", true); // the account's profile, as the server gives a paid one
            toBackground();
            List<ICoyoteOverlay> shown = overlays(app);
            assertEquals(1, shown.size());
            assertTrue(shown.get(0).isAttachedToWindow());
            assertTrue(holds(shown.get(0), AlertContainerOverlayView.class));

            toForeground();
            assertEquals(0, overlays(app).size());

            ShadowSettings.setCanDrawOverlays(false);
            toBackground();
            assertEquals(0, overlays(app).size());
        }
    }

    private void toBackground() throws InterruptedException {
        mainScreen.pause().stop();
        idle(); // the app hears of the move half a second later, on a background thread
    }

    private void toForeground() throws InterruptedException {
        mainScreen.restart().resume(); // restart starts it again, as Android does
        idle();
    }

    private static void idle() throws InterruptedException {
        for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static List<ICoyoteOverlay> overlays(Context app) {
        List<ICoyoteOverlay> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof ICoyoteOverlay) {
                overlays.add((ICoyoteOverlay) view);
            }
        }
        return overlays;
    }

    private static boolean holds(View view, Class<? extends View> type) {
        boolean found = type.isInstance(view);
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = holds(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
