/*
 * Uncaught-exception handler that restarts into a given activity when the crash, or any exception
 * in its cause chain, is a ClassCastException whose message mentions android.app.Application;
 * every other crash goes to the wrapped default handler.
 */
package com.fenlerix.android.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Handler de ClassCastException
 */

public class ClassCastExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final Context context;
    private final Class<? extends Activity> activityClass;

    ClassCastExceptionHandler(Context context, Class<? extends Activity> activityClass, Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.context = context;
        this.activityClass = activityClass;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Throwable innerException = e;
        // Walks e and then its causes, so a RuntimeException wrapping the matching
        // ClassCastException also triggers the restart.
        while (innerException != null) {
            if (innerException instanceof ClassCastException && innerException.getMessage() != null && innerException.getMessage().contains("android.app.Application")) {
                final Intent intent = new Intent(context, activityClass);
                // CLEAR_TASK together with NEW_TASK removes the existing task and starts the
                // activity in a fresh one; NEW_TASK is required when starting from a non-activity
                // Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The process is killed right after the launch request, so the default handler is
                // never reached on this path.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            }
            innerException = innerException.getCause();
        }

        defaultHandler.uncaughtException(t, e);
    }
}
