package eu.rennorex.android.handler;

import android.os.HandlerThread;

/**
 * A named thread with its own looper: subclasses build their handlers on getLooper() once
 * onLooperPrepared has run, and end the thread with quit(); onExit runs once the looper has quit.
 */
public class NSHandlerThread extends HandlerThread {

    public NSHandlerThread(String name) {
        super(name);
    }

    public NSHandlerThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public void run() {
        super.run();
        onExit();
    }

    /** Called on this thread once its looper has quit. */
    protected void onExit() {
    }
}
