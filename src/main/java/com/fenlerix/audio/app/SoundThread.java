/*
 * Audio-priority thread, started by its constructor, whose Handler runs posted sound tasks in
 * order. The handler exists only after onLooperPrepared, so post drops any task sent before then.
 */
package com.fenlerix.audio.app;

import android.os.Handler;
import android.os.Process;

import app.watchdog.WatchdogThread;

/**
 * Dedicated thread on which sound operations are posted.
 */
public final class SoundThread extends WatchdogThread {

    private Handler handler;

    public SoundThread() {
        super("SOUND_THREAD", Process.THREAD_PRIORITY_AUDIO);
        start();
    }

    @Override
    protected final void onLooperPrepared() {
        super.onLooperPrepared();

        handler = new Handler(this.getLooper());
    }

    protected final void post(Runnable runnable, int millis) {
        if (handler != null) {
            // A zero or negative delay posts at once.
            if (millis > 0) {
                handler.postDelayed(runnable, millis);
            } else {
                handler.post(runnable);
            }
        }
    }
}
