/*
 * Writes a line to the tracker for each activity lifecycle callback it receives. Construction
 * hands the tracker in and registers the instance with the Application, so no further wiring is
 * needed. Created, started, resumed, paused and stopped callbacks each pass through
 * logActivityEvent. Save-state and destroyed callbacks produce nothing.
 */
package com.fenlerix.android.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class DebuglyticsAdapterController implements Application.ActivityLifecycleCallbacks {

    private FirebaseCrashlyticsTracker tracker;

    @SuppressWarnings("FUS")
    public DebuglyticsAdapterController(FirebaseCrashlyticsTracker tracker, Application application) {
        // The tracker is assigned before registering, so a callback that arrives straight after
        // registration finds it already set.
        this.tracker = tracker;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void logMessage(String message) {
        tracker.logMessage(message);
    }

    /**
     * Builds the message from the activity's simple class name and the event word. For example,
     * MainActivity being resumed gives "ActivityEvent : MainActivity resumed".
     */
    private void logActivityEvent(Activity activity, String event) {
        String message = new StringBuilder("ActivityEvent : ").append(activity.getClass().getSimpleName()).append(" ").append(event).toString();
        tracker.logMessage(message);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logActivityEvent(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
