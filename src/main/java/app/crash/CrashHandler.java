/*
 * Handles uncaught exceptions by remembering the most recently created activity and choosing
 * between showing a startup crash screen and passing the crash on. The constructor registers this
 * object for activity lifecycle callbacks, and onActivityCreated keeps activityRef up to date.
 * uncaughtException reads activityRef together with the startup sequence state to pick a path.
 */
package app.crash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenlerix.androidCommons.services.ActivityLifecycleCallbacksAdapter;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.app.AppInitializer2;
import com.fenlerix.android.n3.app.StartupSequenceController;
import com.fenlerix.android.jump.activity.StartupCrashHandlerActivity;

import java.lang.ref.WeakReference;

import log.LogDelegate;

public final class CrashHandler extends ActivityLifecycleCallbacksAdapter implements Thread.UncaughtExceptionHandler {

    private final ICoyoteNewApplication application;
    /**
     * Receives every crash that is not redirected to the crash screen; it is called without a null
     * check, so it must be non-null.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Held weakly so a destroyed activity can still be collected; it stays null until the first
     * activity is created.
     */
    private WeakReference<Activity> activityRef;

    public CrashHandler(ICoyoteNewApplication application, Thread.UncaughtExceptionHandler defaultHandler) {
        this.application = application;
        this.defaultHandler = defaultHandler;
        application.registerActivityLifecycleCallbacks( this );
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogDelegate.INSTANCE.logWarning("UncaughtException: " + throwable.getMessage(), throwable);
        // When a crash happens before any activity exists, it is passed to the default handler.
        if( activityRef == null) {
            defaultHandler.uncaughtException( thread, throwable );
            return;
        }

        StartupSequenceController sequenceController = application.getStartupSequenceController();
        final Activity activity = activityRef.get();
        // Redirect cases: the activity was collected, or it is not a startup activity and the
        // startup sequence has not finished. The cast below is reached only for a live activity
        // because of short-circuiting. A startup activity, or a finished sequence, falls through
        // to the default handler.
        if( activity == null || !( activity instanceof ICoyoteStartupActivity )){
            if( activity == null || !((AppInitializer2) sequenceController).isFinished() ){
                StringBuilder logMessage = new StringBuilder();
                logMessage.append("Crash not thrown during startup due to : ");
                StringBuilder stackTraceBuilder = new StringBuilder();
                // This is the throwable's own trace.
                StackTraceElement[] stackTrace = throwable.getStackTrace();

                for (int i = 0; i < stackTrace.length; i++){
                    // The first frame gets no prefix and each later frame starts a new line with
                    // "at ", so frames A, B, C give "A\nat B\nat C".
                    stackTraceBuilder.append( i == 0 ? "" : "\nat " ).append( stackTrace[i].toString() );
                }
                logMessage.append(stackTraceBuilder.toString());
                LogDelegate.INSTANCE.warn( logMessage.toString() );
                Intent intent = new Intent(application, StartupCrashHandlerActivity.class);
                // NEW_TASK is required to start an activity from the application context, and
                // CLEAR_TASK removes the existing activities so the crash screen starts in a fresh
                // task.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
                application.startActivity(intent);
                // Ends the process right after the crash screen is requested; on this path the
                // default handler is never called.
                System.exit(1);
                return;

            }
        }
        // Delegate to default exception handler
        defaultHandler.uncaughtException( thread, throwable );

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each new activity replaces the previous reference, so this tracks the most recently
        // created activity, which need not be the one shown.
        activityRef = new WeakReference<>( activity );
    }
}
