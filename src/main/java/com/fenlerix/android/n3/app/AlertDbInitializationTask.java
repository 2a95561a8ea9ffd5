/*
 * Startup task that installs the alert database on a separate thread and reports the outcome to
 * the startup sequence, either as success or as an ALERT_DB_INSTALL failure.
 */
package com.fenlerix.android.n3.app;

import android.content.Context;

import com.fenlerix.android.service.DbInitialization;
import com.fenlerix.coyote.services.startup.StartupTask;

public class AlertDbInitializationTask implements StartupTask {

    private Context context;

    public AlertDbInitializationTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute(TaskSuccessHandler taskSuccessHandler, TaskFailureHandler taskFailureHandler) {
        // The callback's flag picks the handler: true lets the sequence continue, false reports
        // the failure type.
        final DbInitialization dbInitialization = new DbInitialization(context, isOk -> {
            if (isOk) {
                taskSuccessHandler.onSuccess();
            } else {
                taskFailureHandler.onFailure(StartupTaskErrorType.ALERT_DB_INSTALL);
            }
        });
        // initialize runs off the calling thread, so execute returns before the database work
        // ends.
        Thread alertDbInitializationThread = new Thread(() -> DbInitialization.initialize(dbInitialization), "CoyThDbInitialization");
        alertDbInitializationThread.start();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
