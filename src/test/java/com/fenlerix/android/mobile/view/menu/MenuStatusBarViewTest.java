/*
 * Checks under Robolectric, with the app's own Application class, that a status bar built on the
 * app context takes its state from a battery-changed broadcast: the test sends one, drains the
 * main looper, then reads the view's private presenter by reflection.
 */
package com.fenlerix.android.mobile.view.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.fenlerix.android.mobile.MobileApplication;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.menu3.MenuItemViewModel;

/**
 * MenuStatusBarView: a shown status bar follows the battery level that the app's battery source
 * reads from Android's broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class MenuStatusBarViewTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aNewStatusBarFollowsTheBatteryLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MenuStatusBarView view = new MenuStatusBarView(app);

        // Level 45 on a scale of 100 is 45 percent, so the expected state code 45 matches whether
        // the level is used raw or scaled.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Robolectric holds main-looper work until it is idled; without this step the receiver
        // would not have run before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        Field presenter = MenuStatusBarView.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        assertEquals(45, ((MenuItemViewModel) presenter.get(view)).getStateCode());
    }
}
