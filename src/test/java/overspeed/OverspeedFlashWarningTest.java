/*
 * Checks that OverspeedFlashWarning, listening on the local broadcast manager, emits a visual
 * warning when a flash start arrives and again after the flash period, and that a stop cancels the
 * pending repeat. Both broadcast delivery and the scheduler's delayed task run on the main looper,
 * so the test advances time with idle and idleFor.
 */
package overspeed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import app.concurrent.scheduling.HandlerTaskScheduler;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The visual overspeed warning the alert job shows: an overspeed flash broadcast from the sound
 * controller warns at once and once more after the flash period, unless the flash stops first.
 */
@RunWith(RobolectricTestRunner.class)
public class OverspeedFlashWarningTest {

    private final CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void aFlashWarnsNowAndAfterItsPeriodAndAStopDropsThePendingWarning() {
        // Binds the overspeed thread callback to the main looper, so the broadcasts below are
        // handled when that looper is idled.
        manager.registerThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, Looper.getMainLooper());
        OverspeedFlashWarning warning = new OverspeedFlashWarning(manager, new HandlerTaskScheduler());
        AtomicInteger warnings = new AtomicInteger();
        warning.getVisualOverspeedWarning().subscribe(ignored -> warnings.incrementAndGet());

        // Start with a 500 ms period: idling delivers it (1 warning), and 500 ms later the
        // scheduled repeat fires (2).
        manager.sendBroadcast(OverspeedFlashIntent.createStart(500));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, warnings.get());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, warnings.get());

        // A second start warns at once (3). The stop, sent before its 500 ms pass, must drop the
        // repeat, so 1000 ms of idling leave the count at 3.
        manager.sendBroadcast(OverspeedFlashIntent.createStart(500));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        manager.sendBroadcast(OverspeedFlashIntent.createStop());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(3, warnings.get());
        // Removes the thread registered above, so it is not left bound after the test.
        manager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);
    }
}
