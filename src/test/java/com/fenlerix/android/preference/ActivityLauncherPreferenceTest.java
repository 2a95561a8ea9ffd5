/*
 * Builds a Robolectric activity, wraps it in an anonymous ActivityLauncherPreference whose target
 * is Activity itself, clicks the preference and reads the started intent from the activity's
 * shadow.
 */
package com.fenlerix.android.preference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.fenlerix.android.mobile.MobileApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ActivityLauncherPreference: a click launches the activity that the subclass names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class ActivityLauncherPreferenceTest {

    @After
    public void stop() {
        // Stops the global Koin context the app left running, so another test in this JVM starts
        // from none.
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aClickLaunchesTheSubclassActivity() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLauncherPreference preference = new ActivityLauncherPreference(screen) {
            @Override
            protected Class<?> getLaunchActivityClass() {
                return Activity.class;
            }

            @Override
            protected Bundle createLaunchExtras() {
                // No extras: the test checks only the class that is launched.
                return null;
            }
        };

        preference.onClick();

        // getNextStartedActivity gives the intent the click started; its component must name the
        // class the subclass returned.
        assertEquals(Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
