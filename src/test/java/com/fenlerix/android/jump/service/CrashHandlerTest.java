/*
 * Drives CrashHandler.uncaughtException with a context that records each started activity, and
 * asserts that exactly one start happens, carrying the crash screen's action.
 */
package com.fenlerix.android.jump.service;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The handler that opens the crash screen for an uncaught exception.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void anUncaughtExceptionOpensTheCrashScreen() {
        List<Intent> started = new ArrayList<>();
        ContextWrapper context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
                // Stops the handler before it exits the process.
                throw new IllegalStateException("started");
            }
        };

        // The IllegalStateException thrown from startActivity is expected and swallowed here, so
        // the assertions below still run.
        try {
            // The second argument is a handler of the same two-argument shape that does nothing.
            new CrashHandler(context, (t, e) -> { }).uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
        } catch (IllegalStateException stopped) {
        }

        assertEquals(1, started.size());
        // The crash screen is addressed by an action string, not by a component class.
        assertEquals("com.fenlerix.android.jump.activity.CrashActivity", started.get(0).getAction());
    }
}
