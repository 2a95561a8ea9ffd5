/*
 * Exercises the local broadcast manager with receivers that record each intent and the thread that
 * ran them. Delivery through sendBroadcast is queued on the receiver's looper and nothing arrives
 * until that looper is idled, while sendBroadcastSync reaches the receiver before returning. A
 * receiver tied to an engine thread gets nothing until a looper is registered for that thread.
 * Each test unregisters what it registered, since registrations can carry over between tests in
 * this JVM.
 */
package com.fenlerix.android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.Looper;

import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-process broadcasts between the engine threads and the UI: each receiver is called on the
 * thread it names, and the last intent of each action stays readable.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomLocalBroadcastManagerTest {

    /**
     * Obtained with the Robolectric application; every test registers on this one manager.
     */
    private final CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());

    /**
     * The thread callback passed up chooses which looper runs onReceive.
     */
    private static final class Recorder extends CustomBroadcastReceiver {
        final List<Intent> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        Recorder(CustomLocalBroadcastManager.ThreadCallback threadCallback) {
            super(threadCallback);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
            threads.add(Thread.currentThread());
        }
    }

    @Test
    public void aBroadcastReachesTheMatchingReceiversOnTheirThreadOnly() {
        Recorder onMain = new Recorder(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);
        Recorder other = new Recorder(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);
        manager.registerReceiver(onMain, new IntentFilter("LocationIntent"));
        manager.registerReceiver(other, new IntentFilter("AlertIntent"));

        // True because a receiver matched, yet delivery is only queued, as the empty list just
        // after shows.
        assertTrue(manager.sendBroadcast(new Intent("LocationIntent")));
        assertTrue(onMain.received.isEmpty());
        // Idling the main looper runs the queued delivery.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, onMain.received.size());
        assertSame(Looper.getMainLooper().getThread(), onMain.threads.get(0));
        // The AlertIntent receiver also runs on the main thread, but its filter does not match, so
        // it hears nothing.
        assertTrue(other.received.isEmpty());
        manager.unregisterReceiver(onMain);
        manager.unregisterReceiver(other);
    }

    @Test
    public void aReceiverOnAnEngineThreadWaitsForItsLooper() throws InterruptedException {
        Recorder overspeed = new Recorder(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);
        manager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD); // an app started earlier in this JVM runs its overspeed thread
        manager.registerReceiver(overspeed, new IntentFilter("SpeedLimitIntent"));
        // False: a receiver matches but its thread has no looper yet; the single delivery counted
        // below shows this broadcast was not kept for later.
        assertFalse(manager.sendBroadcast(new Intent("SpeedLimitIntent")));

        HandlerThread thread = new HandlerThread("overspeed");
        thread.start();
        manager.registerThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD, thread.getLooper());
        assertTrue(manager.sendBroadcast(new Intent("SpeedLimitIntent")));
        // This thread's looper, not the main one, holds the delivery, so it must be the one idled.
        Shadows.shadowOf(thread.getLooper()).idle();

        assertEquals(1, overspeed.received.size());
        assertSame(thread, overspeed.threads.get(0));
        manager.unregisterThread(CustomLocalBroadcastManager.ThreadCallback.OVERSPEED_THREAD);
        manager.unregisterReceiver(overspeed);
        thread.quit();
    }

    @Test
    public void theLastIntentOfAnActionStaysAndAnUnregisteredReceiverHearsNothing() {
        Recorder late = new Recorder(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);
        Intent first = new Intent("DatabaseLoadedIntent");
        Intent second = new Intent("DatabaseLoadedIntent");
        manager.sendBroadcast(first);
        manager.sendBroadcast(second);
        // Sent with no receiver registered, yet the later of the two intents is kept for the
        // action.
        assertSame(second, manager.getStickyIntent("DatabaseLoadedIntent"));

        manager.registerReceiver(late, new IntentFilter("DatabaseLoadedIntent"));
        manager.sendBroadcast(new Intent("DatabaseLoadedIntent"));
        // Unregistering before the looper is idled drops the queued delivery, so a receiver
        // removed in between hears nothing.
        manager.unregisterReceiver(late);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(late.received.isEmpty());

        manager.registerReceiver(late, new IntentFilter("DatabaseLoadedIntent"));
        // No idle follows, so the one recorded intent shows the synchronous send reached the
        // receiver before returning.
        manager.sendBroadcastSync(new Intent("DatabaseLoadedIntent"));
        assertEquals(1, late.received.size());
        manager.unregisterReceiver(late);
    }
}
