package com.fenlerix.android.n3.app;

import android.content.Context;

import androidx.car.app.k_2;
import androidx.car.app.utils.a_2;

import com.fenlerix.android.service.DbInitialization;
import com.fenlerix.coyote.services.startup.StartupTask;

/**
 * Startup task that runs the alert database initialization on its own named thread, so execute
 * returns before initialization is done.
 */
public class AlertDbInitializationTask implements StartupTask {

    private Context context;

    public AlertDbInitializationTask(Context context) {
        this.context = context;
    }

    @Override
    public void execute(TaskSuccessHandler taskSuccessHandler, TaskFailureHandler taskFailureHandler) {
        // The success and failure handlers are handed to this callback object rather than called
        // here.
        final DbInitialization dbInitialization = new DbInitialization(context, new a_2(this, taskSuccessHandler, taskFailureHandler));
        Thread alertDbInitializationThread = new Thread(new k_2(dbInitialization), "CoyThDbInitialization");
        alertDbInitializationThread.start();
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
