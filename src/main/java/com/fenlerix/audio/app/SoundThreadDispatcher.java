/*
 * Runs a dedicated handler thread at audio priority, started from the constructor, and posts
 * runnables to it either at once or after a delay in milliseconds.
 */
package com.fenlerix.audio.app;

import android.os.Handler;
import android.os.Process;

import eu.rennorex.android.handler.NSHandlerThread;

public class SoundThreadDispatcher extends NSHandlerThread {

    private Handler handler;

    public SoundThreadDispatcher() {
        super("SOUND_THREAD", Process.THREAD_PRIORITY_AUDIO);
        start();
    }

    protected void postTask(Runnable runnable, int delay) {
        // The handler stays null until onLooperPrepared has run on the new thread, so tasks posted
        // before then are dropped rather than queued.
        if (handler == null) return;
        if (delay > 0) {
            handler.postDelayed(runnable, delay);
        } else {
            handler.post(runnable);
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        handler = new Handler(getLooper());
    }
}
