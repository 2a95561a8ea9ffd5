/*
 * Handles uncaught exceptions by passing the failure to the handler supplied at construction, then
 * opening a crash screen by intent action and ending the process with status 1.
 */
package com.fenlerix.android.jump.service;

import android.content.Intent;

public class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {

    private java.lang.Thread.UncaughtExceptionHandler defaultHandler;
    private android.content.Context context;

    public CrashHandler(android.content.Context context, java.lang.Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        new StringBuilder("uncaughtException: ").append(e == null ? "exception is null" : e.getMessage());

        // The earlier handler, when one was supplied, runs before the crash screen is requested.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }

        Intent intent = new Intent();
        intent.setAction("com.fenlerix.android.jump.activity.CrashActivity");
        // Android requires NEW_TASK when an activity is started from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        System.exit(1);
    }

}
