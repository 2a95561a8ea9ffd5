/*
 * Checks the three kinds of task the Handler-backed service creates: one-shot delayed, repeating
 * and replayable, all on Robolectric's main looper. Time moves by idling the looper's shadow
 * clock, so each assertion counts the runs at a known elapsed time.
 */
package com.fenlerix.coyoteInfrastructure.services.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenlerix.utils.commons.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class HandlerDelayedTaskServiceTest {

    private final DelayedTaskService service = new HandlerDelayedTaskService();
    private final AtomicInteger runs = new AtomicInteger();

    private void advance(long millis) {
        // Idling runs every task that falls due within the span while moving the clock forward.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aDelayedTaskRunsOnceAfterItsDelayUnlessCancelled() {
        service.schedule(runs::incrementAndGet, Duration.ofSeconds(2));
        DelayedTask cancelled = service.schedule(runs::incrementAndGet, Duration.ofSeconds(2));
        cancelled.cancel();
        // One millisecond short of the 2 s delay, so nothing has run yet.
        advance(1999);
        assertEquals(0, runs.get());
        advance(10_000);
        assertEquals(1, runs.get());
    }

    @Test
    public void aRepeatableTaskRunsEachPeriodUntilCancelled() {
        RepeatableTask task = service.scheduleRepeatable(runs::incrementAndGet, Duration.ofMillis(100));
        // Runs fall at 100, 200 and 300 ms, so three runs happen within 350 ms.
        advance(350);
        assertEquals(3, runs.get());
        task.cancel();
        advance(1000);
        assertEquals(3, runs.get());
    }

    @Test
    public void aReplayableTaskRunsOnlyWhenReplayedAndAReplayPutsItOff() {
        ReplayableTask task = service.createTask(runs::incrementAndGet, Duration.ofMillis(1000));
        advance(5000);
        assertEquals(0, runs.get());
        task.replay();
        advance(800);
        task.replay();
        // The replay at 800 ms restarts the 1000 ms delay, so the run is due at 1800 ms, which the
        // next 200 ms reaches.
        advance(800);
        assertEquals(0, runs.get());
        advance(200);
        assertEquals(1, runs.get());
    }
}
