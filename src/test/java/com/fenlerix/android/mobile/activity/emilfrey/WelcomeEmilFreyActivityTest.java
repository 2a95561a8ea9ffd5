package com.fenlerix.android.mobile.activity.emilfrey;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlerix.android.mobile.MobileApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 17, the partner welcome: in the started app the screen draws its Compose content (the libraries' androidx.core is
 * the one Compose was built against) and a tap anywhere on it ends the step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class WelcomeEmilFreyActivityTest {

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void aTapOnTheWelcomeEndsTheStep() {
        WelcomeEmilFreyActivity welcome = Robolectric.buildActivity(WelcomeEmilFreyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(welcome.isFinishing());

        View content = welcome.findViewById(android.R.id.content);
        long now = SystemClock.uptimeMillis();
        float x = content.getWidth() / 2f, y = content.getHeight() / 2f;
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welcome.isFinishing());
    }
}
