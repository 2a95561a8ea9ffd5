/*
 * Opens the three onboarding discovery activities one after another. For each, it checks the
 * screen is still open once the main looper drains, clicks the first Button in its content view,
 * and checks the screen is then finishing. Every controller is kept in a list, so the @After step
 * destroys all of them before Koin stops.
 */
package com.fenlerix.android.mobile.activity.onboarding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenlerix.android.mobile.MobileApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The onboarding's discovery screens: in the started app the vigilance, level crossing and speed limit
 * discoveries open and their button ends the step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class DiscoveryScreensTest {

    /**
     * Each screen is added as soon as it is built, so screens built before a failed assertion are
     * still destroyed.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @After
    public void stop() {
        screens.forEach(ActivityController::destroy);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void eachDiscoveryEndsWithItsButton() {
        for (Class<? extends Activity> discovery : List.of(VigilanceDiscoveryActivity.class,
                LevelCrossingDiscoveryActivity.class, SpeedLimitDiscoveryActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(discovery).setup();
            screens.add(screen);
            // Drains work posted during setup, so a screen that finishes on its own fails here
            // rather than after the click.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(discovery.getSimpleName(), screen.get().isFinishing());
            // The first Button found depth-first from the content view is taken as the screen's
            // ending button.
            button(screen.get().findViewById(android.R.id.content)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(discovery.getSimpleName(), screen.get().isFinishing());
        }
    }

    /**
     * Depth-first search returning the first Button in child order, or null when the tree has
     * none; subclasses of Button match too.
     */
    private static View button(View view) {
        if (view instanceof Button) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
