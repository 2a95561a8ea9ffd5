/*
 * Acts as both an uncaught-exception handler and an activity-lifecycle observer, and remembers the
 * most recently created activity. On a crash it decides whether to pass the error on or to restart
 * the app. The error goes to the wrapped default handler when no activity has been created yet, or
 * when the current activity is a startup activity or the startup sequence has finished. In every
 * other case it logs the current stack, relaunches the startup activity in a fresh task and exits
 * the process.
 */
package com.fenlerix.android.controllers.crashhandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.androidCommons.services.ActivityLifecycleCallbacksAdapter;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartupCrashHandler extends ActivityLifecycleCallbacksAdapter implements Thread.UncaughtExceptionHandler {

    private final Logger logger = LoggerFactory.getLogger(getClass().getSimpleName());

    private final ICoyoteNewApplication application;

    private final Class<? extends Activity> startupActivityClass;

    private final Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Weak, so this handler does not keep a destroyed activity alive. It is null until the first
     * onActivityCreated call.
     */
    private WeakReference<Activity> currentActivity;

    public StartupCrashHandler(ICoyoteNewApplication application, Class<? extends Activity> startupActivityClass, @NotNull Thread.UncaughtExceptionHandler defaultExceptionHandler) {
        this.application = application;
        this.startupActivityClass = startupActivityClass;
        this.defaultExceptionHandler = defaultExceptionHandler;
        // Registration happens in the constructor, so activities created before this object exists
        // are never tracked.
        this.application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        logger.error("UncaughtException: " + e.getMessage(), e);
        // Before any activity is created the exception goes to the default handler.
        if (currentActivity == null) {
            // no activity has been created yet, let the default handler take it
            defaultExceptionHandler.uncaughtException(t, e);
            return;
        }

        StartupSequenceController startupSequence = application.getStartupSequenceController();
        // Returns null if the activity has been garbage-collected; that case falls into the
        // restart branch below.
        Activity currentStartingActivity = currentActivity.get();

        // exceptions on the startup activity or after startup go to the default handler, others restart the app
        if (currentStartingActivity != null && (currentStartingActivity instanceof ICoyoteStartupActivity || startupSequence.isFinished())) {
            defaultExceptionHandler.uncaughtException(t, e);
        } else {
            // Records the crashing thread's own call stack, not the throwable's trace. Frames are
            // joined with "\nat ", and the last frame is added without a separator, so frames A, B
            // and C give "A\nat B\nat C".
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            StringBuilder stackTraceString = new StringBuilder();
            for (int i = 0; i < stackTrace.length - 1; i++) {
                stackTraceString.append(stackTrace[i].toString());
                stackTraceString.append("\nat ");
            }
            stackTraceString.append(stackTrace[stackTrace.length - 1].toString());
            logger.debug("Crash not thrown during startup due to : " + stackTraceString.toString());
            Intent intent = new Intent(application, startupActivityClass);
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops the activities already in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
            // Ends the process right after queuing the relaunch; on this path the default handler
            // is never called.
            System.exit(1);
        }
    }
}
