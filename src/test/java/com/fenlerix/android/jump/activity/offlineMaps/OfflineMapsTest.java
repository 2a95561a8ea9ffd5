package com.fenlerix.android.jump.activity.offlineMaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import app.downloads.MapPackageItem;
import app.downloads.OfflineMapsDownloadViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Offline maps: in the started app the download screen lists the map SDK's packages, installs a country
 * chosen on the screen (after the mobile-data question) and a second one (the question is not asked again), and
 * removes both; the update screen then shows the map data's version and no "null".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class OfflineMapsTest {

    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        screens.forEach(ActivityController::destroy);
        services.forEach(ServiceController::destroy); // else the engine's traffic timer ticks on into the next test's app
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void twoCountriesAreInstalledAndRemovedFromTheDownloadScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's sticky network state
        screens.add(Robolectric.buildActivity(ICoyoteStartupActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup());
        for (long end = System.currentTimeMillis() + 20_000; shadowOf(app).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the startup sequence starts the map engine
        }
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1));
        }
        ((MobileApplication) app).startValriLin(); // as the engine's state machine does on reaching COYOTE_SERVICE

        OfflineMapsDownloaderActivity downloader = open(OfflineMapsDownloaderActivity.class);
        assertNotNull(row(downloader, "Europe"));
        assertNotNull(row(downloader, "North America"));
        tap(row(downloader, "Europe"));
        MapPackageItem france = item(downloader, "France");
        assertEquals(MapPackageStatus.NOT_INSTALLED, france.getMapPackage().getStatus());
        assertFalse(france.isInstalled()); // the row's installed badge

        tap(row(downloader, "France"));
        press("Continue text"); // the question the app asks before a download over mobile data
        assertEquals(MapPackageStatus.INSTALLED, france.getMapPackage().getStatus());
        assertEquals(100, france.getProgress());
        assertTrue(france.isInstalled());

        MapPackageItem germany = item(downloader, "Germany");
        tap(row(downloader, "Germany")); // the question is answered for this screen: the second download goes on
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shown("Continue text"));
        assertEquals(MapPackageStatus.INSTALLED, germany.getMapPackage().getStatus());
        assertEquals(MapPackageStatus.INSTALLED, france.getMapPackage().getStatus());

        for (MapPackageItem country : List.of(france, germany)) {
            tap(row(downloader, country.getName())); // an installed country is removed, once the user agrees
            press("Ok");
            assertEquals(MapPackageStatus.NOT_INSTALLED, country.getMapPackage().getStatus());
        }

        MapsUpdateActivity update = open(MapsUpdateActivity.class);
        List<String> texts = new ArrayList<>();
        shownTexts(update.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("1.0"));
        assertFalse(texts.toString(), texts.toString().contains("null"));
    }

    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        screens.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static MapPackageItem item(OfflineMapsDownloaderActivity screen, String name) {
        OfflineMapsDownloadViewModel model = ReflectionHelpers.getField(screen, "downloadPresenter");
        for (MapPackageItem item : model.getSelectedItem().getVisibleChildren()) {
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return null;
    }

    private static View row(Activity screen, String text) {
        RecyclerView list = (RecyclerView) find(screen.getWindow().getDecorView(), RecyclerView.class, null);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), TextView.class, text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void tap(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the question the app shows over the screen (a window of its own), once it shows. */
    private static void press(String text) {
        View button = null;
        for (int wait = 0; button == null && wait < 100; wait++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            button = shown(text);
        }
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        tap(button);
    }

    /** A text shown in a window over the screen (a question), or null. */
    private static View shown(String text) {
        List<View> windows = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(OfflineMapsTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), TextView.class, text);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void shownTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
