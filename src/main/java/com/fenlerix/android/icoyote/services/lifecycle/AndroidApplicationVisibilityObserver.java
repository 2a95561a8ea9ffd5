/*
 * Turns the lifecycle service's start and stop callbacks into debounced foreground and background
 * notifications for the registered visibility listeners. Each transition flips isInBackground at
 * once and posts a check 100 ms later, and that check reports only if the state still holds and
 * the opposite report was the last one sent. The constructor registers the observer with the
 * lifecycle service, which must be a DefaultAndroidApplicationLifecycleService or the cast throws.
 */
package com.fenlerix.android.icoyote.services.lifecycle;

import android.os.Handler;

import com.fenlerix.androidCommons.services.lifecycle.DefaultAndroidApplicationLifecycleService;
import com.fenlerix.androidCommons.tracking.RemoteDebugLogger;
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleListener;
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleService;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ApplicationVisibilityObserver} specific to Android
 */
public class AndroidApplicationVisibilityObserver implements ApplicationVisibilityObserver, ApplicationLifecycleListener {

    private List<ApplicationVisibilityListener> listeners = new ArrayList<>();
    private boolean isInBackground;
    /**
     * True from the moment listeners are told false until they are told true, so reports alternate
     * and the first one can only be a background report.
     */
    private boolean isVisibilityPending;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so construction must
     * happen on a Looper thread and both delayed checks run on it.
     */
    private Handler handler = new Handler();
    private RemoteDebugLogger debugLogger;
    private ApplicationLifecycleService lifecycleService;

    public AndroidApplicationVisibilityObserver(ApplicationLifecycleService lifecycleService, RemoteDebugLogger debugLogger) {
        this.lifecycleService = lifecycleService;
        this.debugLogger = debugLogger;
        ((DefaultAndroidApplicationLifecycleService) lifecycleService).addListener(this);
    }

    @Override
    public void addVisibilityListener(ApplicationVisibilityListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void onActivityChanged(Class activityClazz) {
        // Nothing to do
    }

    @Override
    public void onApplicationStarted() {
        if (isInBackground) {
            isInBackground = false;

            // Example: a stop followed by a start within 100 ms leaves the stop check seeing
            // isInBackground false and the start check seeing no pending flag, so listeners hear
            // nothing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isInBackground && isVisibilityPending) {
                        notifyVisibilityChanged(true);
                        isVisibilityPending = false;
                    }
                }
            }, 100L);
        }
    }

    @Override
    public void onApplicationStopped() {
        if (!isInBackground) {
            isInBackground = true;

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isInBackground && !isVisibilityPending) {
                        notifyVisibilityChanged(false);
                        isVisibilityPending = true;
                    }
                }
            }, 100L);
        }
    }

    /**
     * Visibility has changed
     * @param isInForeground true if application is displayed to the user
     */
    private void notifyVisibilityChanged(boolean isInForeground) {
        this.debugLogger.log("Focus changed : foreground=" + isInForeground);
        // Listeners are called in registration order, and one added twice is called twice.
        for (ApplicationVisibilityListener visibilityListener : listeners) {
            visibilityListener.onVisibilityChanged(isInForeground);
        }
    }
}
