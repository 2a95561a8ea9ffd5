/*
 * Puts a FlashOverspeed view into a Robolectric activity and sends it OverspeedFlashIntent
 * broadcasts through CustomLocalBroadcastManager. Main-looper time is advanced by hand to watch it
 * blink. Between resume and pause, a start shows the view and flips its visibility every period,
 * and a stop hides it. After pause, the view stays hidden even when a start arrives.
 */
package com.fenlerix.android.view.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The map screen's overspeed flash: the overspeed controllers broadcast the flash start (with its
 * period) and stop; the main screen's flash view follows them while the screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FlashOverspeedTest {

    /**
     * setup() drives the activity through create, start and resume.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    private final CustomLocalBroadcastManager broadcasts = CustomLocalBroadcastManager.getInstance(screen);
    private final FlashOverspeed flash = new FlashOverspeed(screen);

    {
        // Instance initializers run after the field initializers above them, so flash already
        // exists here.
        screen.setContentView(flash);
    }

    /**
     * Idling the main looper runs anything the broadcast posted there, so the view has reacted
     * before the test asserts.
     */
    private void send(OverspeedFlashIntent intent) {
        broadcasts.sendUiBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idleFor moves Robolectric's clock forward and runs every task that falls due in that time.
     */
    private void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theFlashBlinksAtItsPeriodUntilStopped() {
        flash.resume();

        // With a 500 ms period the view is visible at 0 ms, invisible at 500 and visible again at
        // 1000.
        send(OverspeedFlashIntent.createStart(500));
        assertEquals(View.VISIBLE, flash.getVisibility());
        pass(500);
        assertEquals(View.INVISIBLE, flash.getVisibility());
        pass(500);
        assertEquals(View.VISIBLE, flash.getVisibility());

        send(OverspeedFlashIntent.createStop());
        assertEquals(View.INVISIBLE, flash.getVisibility());
        // Two more periods pass after the stop with no change, so no blink task is left running.
        pass(1000);
        assertEquals(View.INVISIBLE, flash.getVisibility());
    }

    @Test
    public void aPausedScreenDoesNotFlash() {
        flash.resume();
        send(OverspeedFlashIntent.createStart(500));
        // Pausing mid-flash hides the view at once.
        flash.pause();
        assertEquals(View.INVISIBLE, flash.getVisibility());

        // A start sent after pause leaves the view invisible.
        send(OverspeedFlashIntent.createStart(500));
        assertEquals(View.INVISIBLE, flash.getVisibility());
    }
}
