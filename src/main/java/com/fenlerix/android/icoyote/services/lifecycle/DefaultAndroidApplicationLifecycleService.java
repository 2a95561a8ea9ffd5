/*
 * Tracks which activity is in front and whether the application is in the foreground, by counting
 * created and started activities from the activity lifecycle callbacks it registers on itself in
 * its constructor. Started and stopped counts drive foreground and background changes, created and
 * destroyed counts drive the last-destroyed signal, and resumed and paused events update the
 * current activity. Two listener lists are kept: lifecycle listeners get foreground, background
 * and last-destroyed events, while service listeners get each change of current activity,
 * including a change to null.
 */
package com.fenlerix.android.icoyote.services.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.fenlerix.android.activity.BackgroundActivity;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.coyote.services.applicationLifecycle.ApplicationLifecycleListener;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * {@code AndroidApplicationLifecycleService} default implementation, based on the activity
 * lifecycle callbacks of the application.
 */
public class DefaultAndroidApplicationLifecycleService implements Application.ActivityLifecycleCallbacks, AndroidApplicationLifecycleService {
    /**
     * Starts false, so the first activity to start raises no foreground event; only a return from
     * background does.
     */
    private boolean inBackground;
    private Context applicationContext;
    private Activity currentActivity;
    private Activity lastActivity;
    private int startedCount = 0;
    private int createdCount = 0;
    private List<ApplicationLifecycleListener<Activity>> listeners = new ArrayList<>();
    private SafelyIterableArrayList<AndroidApplicationLifecycleServiceListener> serviceListeners = new SafelyIterableArrayList<>();

    public DefaultAndroidApplicationLifecycleService(Application application) {
        this.applicationContext = application;
        application.registerActivityLifecycleCallbacks(this);
        // Overwrites the application assigned above with whatever its getApplicationContext
        // returns, which is the value handed out by getApplicationContext here.
        applicationContext = application.getApplicationContext();
    }

    // ----------------------------------------------------------------------
    // Notification management
    // ----------------------------------------------------------------------

    private void notifyBackground() {
        for (ApplicationLifecycleListener<Activity> listener : listeners) {
            listener.onApplicationBackground();
        }
    }

    private void notifyServiceListeners() {
        for (AndroidApplicationLifecycleServiceListener listener : serviceListeners) {
            listener.onCurrentActivityChanged(currentActivity);
        }
    }

    // ----------------------------------------------------------------------
    // AndroidApplicationLifecycleService implementation
    // ----------------------------------------------------------------------

    @Override
    public boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void removeListener(AndroidApplicationLifecycleServiceListener listener) {
        serviceListeners.remove(listener);
    }

    @Override
    public void addListener(AndroidApplicationLifecycleServiceListener listener, boolean notifyNow) {
        serviceListeners.add(listener);
        // With notifyNow the new listener is called at once with the current activity, which is
        // null when no activity is resumed.
        if (notifyNow) listener.onCurrentActivityChanged(currentActivity);
    }

    @Override
    public Activity getLastResumedActivity() {
        return lastActivity;
    }

    @Override
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void addApplicationLifecycleListener(ApplicationLifecycleListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean hasCreatedActivities() {
        return createdCount > 0;
    }

    @Override
    public Context getApplicationContext() {
        return applicationContext;
    }

    // ----------------------------------------------------------------------
    // Listening to application lifecycle events
    // ----------------------------------------------------------------------
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every activity created while this service is registered gets its window flagged to keep
        // the screen on.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        createdCount++;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        createdCount--;
        // When the last created activity is destroyed, background is signalled whatever the flag
        // already was, so listeners may receive it again after onActivityStopped sent it; the
        // destroyed activity's class is then passed to each lifecycle listener.
        if (createdCount == 0) {
            inBackground = true;
            notifyBackground();
            for(ApplicationLifecycleListener<Activity> listener : listeners) {
                listener.onLastActivityDestroyed(activity.getClass());
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the current activity clears it: when B resumes before A pauses, A's pause leaves B
        // current. lastActivity is not cleared, so getLastResumedActivity keeps returning the
        // paused activity.
        if (activity == currentActivity) {
            currentActivity = null;
            notifyServiceListeners();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both fields are set before service listeners are notified, so a listener calling
        // getCurrentActivity sees the newly resumed activity.
        currentActivity = activity;
        lastActivity = activity;
        notifyServiceListeners();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Foreground is raised when a regular activity starts while in background, even if a
        // BackgroundActivity is already started. A BackgroundActivity never raises it.
        if ((inBackground) && !(activity instanceof BackgroundActivity)) {
            inBackground = false;
            for(ApplicationLifecycleListener<Activity> listener : listeners) {
                listener.onApplicationForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Background is signalled only when the started count drops to zero: starting A (1),
        // starting B (2), then stopping A (1) raises nothing.
        if ((startedCount == 0) && (!inBackground)) {
            inBackground = true;
            notifyBackground();
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // not used
    }
}
