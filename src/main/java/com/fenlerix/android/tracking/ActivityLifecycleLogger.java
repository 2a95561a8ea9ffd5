/*
 * Writes a crash-log line for each activity lifecycle transition from created through stopped,
 * using the activity's simple class name. The save-state and destroyed callbacks are left empty
 * and log nothing.
 */
package com.fenlerix.android.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenlerix.logger.LogCategory;

import com.fenlerix.controller.Controller;
import log.LogDelegate;

public final class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks, Controller {

    /**
     * Registers itself in the constructor, so logging begins as soon as the object is built and
     * covers every activity of that application.
     */
    public ActivityLifecycleLogger(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    private void logActivityEvent(Activity activity, String event) {
        // Example: a resumed activity of class MainActivity logs "ActivityEvent : MainActivity
        // resumed".
        LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "ActivityEvent : " + activity.getClass().getSimpleName() + " " + event);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        logActivityEvent(activity, "created");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        logActivityEvent(activity, "started");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        logActivityEvent(activity, "resumed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        logActivityEvent(activity, "paused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        logActivityEvent(activity, "stopped");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
