/*
 * A HandlerThread that watches its own looper for hangs. Once the looper is prepared, a named
 * Timer runs WatchdogTask every timeoutMillis. Each run marks a ping pending and sends an empty
 * message to a Handler on this looper, whose WatchdogCallback clears the mark. If the mark is
 * still set at the next run, reportHang throws. Thread names get a fixed prefix and are tracked in
 * a shared static list, where duplicates and missing entries are only logged; quit stops the timer
 * before ending the looper.
 */
package app.watchdog;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicInteger;

import log.LogDelegate;

public class WatchdogThread extends HandlerThread {
    /**
     * Shared by all instances and guarded by locking on the list itself; it may hold the same name
     * more than once.
     */
    private static final ArrayList<String> activeNames = new ArrayList<>();
    AtomicInteger pendingCount;
    Handler handler;
    private boolean watching = false;
    /**
     * Serves as both the ping period and the reported limit: 6000000 ms is 6000 s, the figure
     * reportHang prints.
     */
    private long timeoutMillis = 6000000;
    private Timer watchdogTimer;
    private boolean quitRequested = false;

    public WatchdogThread(String name, int priority) {
        super(threadName(name), priority);
        registerName(threadName(name));
    }

    public WatchdogThread(String name) {
        super(threadName(name));
        registerName(threadName(name));
    }

    static boolean isWatching(WatchdogThread thread) {
        boolean watching;
        synchronized (thread) {
            watching = thread.watching;
        }
        return watching;
    }

    /**
     * Always throws. The message carries the limit in whole seconds, the thread's alive and
     * interrupted flags, and whether the last ping was queued.
     */
    static void reportHang(WatchdogThread thread, boolean result) {
        Objects.requireNonNull(thread);
        throw new RuntimeException(String.format(Locale.getDefault(), "Looper %s failed to respond on time (%ds, alive:%b, interrupted:%b, sendMessageResult:%b)", thread.getClass().getName(), Long.valueOf(thread.timeoutMillis / 1000), Boolean.valueOf(thread.isAlive()), Boolean.valueOf(thread.isInterrupted()), Boolean.valueOf(result)));
    }

    private static String threadName(String name) {
        return "AppHT" + name;
    }

    private void registerName(String name) {
        synchronized (activeNames) {
            if (activeNames.contains(name)) {
                LogDelegate.INSTANCE.trace("handler with name " + name + " already exists");
            }
            activeNames.add(name);
        }
    }

    /**
     * The looper loop in super.run returns only after quit, so onWatchdogTick runs once, after the
     * looper has stopped.
     */
    @Override // android.os.HandlerThread
    public final void run() {
        super.run();
        onWatchdogTick();
    }

    protected void onWatchdogTick() {
    }

    @Override // android.os.HandlerThread
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        LogDelegate.INSTANCE.warn(new StringBuilder("Looper ").append(getClass().getName()).append(" started").toString());
        synchronized (this) {
            // The null check keeps a second call from starting a second timer, and no timer
            // starts once quit has been called.
            if (this.watchdogTimer == null && !this.quitRequested) {
                synchronized (this) {
                    this.watching = true;
                }
                // The counter and handler are created only here, on this thread. WatchdogTask
                // reads them only while watching is true.
                this.pendingCount = new AtomicInteger();
                this.handler = new Handler(getLooper(), new WatchdogCallback(this));
                Timer timer = new Timer(String.format("AppWD_%s", getName()));
                this.watchdogTimer = timer;
                // A delay of 0 sends the first ping at once. For a thread built with the name gps,
                // the timer is called AppWD_AppHTgps.
                timer.schedule(new WatchdogTask(this), 0, this.timeoutMillis);
            }
        }
    }

    @Override // android.os.HandlerThread
    public boolean quit() {
        synchronized (this) {
            // Set even when no timer is running yet, so a looper prepared after this call never
            // starts one.
            this.quitRequested = true;
            if (this.watchdogTimer != null) {
                synchronized (this) {
                    this.watching = false;
                }
                this.watchdogTimer.cancel();
                this.watchdogTimer.purge();
                this.watchdogTimer = null;
                // Drops a queued ping so the callback no longer fires after the timer stops.
                this.handler.removeMessages(0);
            }
        }
        synchronized (activeNames) {
            if (!activeNames.contains(getName())) {
                LogDelegate.INSTANCE.trace("handler with name " + getName() + " already exited?");
            } else {
                // getName holds the prefixed name, so this matches what the constructor
                // registered. If the name was registered twice, remove drops only one occurrence.
                activeNames.remove(getName());
            }
        }
        boolean quit = super.quit();
        if (quit) {
            LogDelegate.INSTANCE.warn(new StringBuilder("Looper ").append(getClass().getName()).append(" stopped").toString());
        }
        return quit;
    }
}
