/*
 * Walks the cause chain of an uncaught exception, looking for a ClassCastException whose message
 * names android.app.Application. On the first match it opens a restart invitation in a new task
 * and ends the process. With no match it passes the original exception to the wrapped handler.
 */
package com.fenlerix.android.mobile;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.fenlerix.android.activity.InviteToRestartPhoneActivity;

/**
 * Uncaught exception handler displaying {@link InviteToRestartPhoneActivity} when a
 * {@link ClassCastException} about android.app.Application is in the cause chain.
 */
public final class AppCrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler defaultHandler;

    AppCrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
        this.context = context;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        Throwable currentException = e;
        while (true) {
            if (currentException == null) {
                // Passes e rather than the last cause, so the wrapped handler sees the whole
                // exception.
                defaultHandler.uncaughtException(t, e);
                return;
            }
            // For example, a RuntimeException caused by such a ClassCastException matches on the
            // second pass through the loop.
            if (currentException instanceof ClassCastException
                && currentException.getMessage() != null
                && currentException.getMessage().contains("android.app.Application")) {
                // invite the user to restart the phone
                Intent intent = new Intent(context, InviteToRestartPhoneActivity.class);
                // NEW_TASK is required to start an activity from a non-activity context, and
                // CLEAR_TASK only takes effect together with it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Ends the process right after the start request, without ever calling the wrapped
                // handler.
                Process.killProcess(Process.myPid());
                System.exit(1);
                return; // never happen
            }
            currentException = currentException.getCause();
        }
    }
}
