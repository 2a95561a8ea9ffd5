/*
 * Keeps a delayed message refresh pending only while the activity is in the foreground. onResume
 * hands refreshMessages to the Koin TaskScheduler with a 3000 ms delay, and onPause cancels that
 * task and clears the field.
 */
package com.fenlerix.android.activity;

import app.measure.Duration2;

import org.koin.java.KoinJavaComponent;

import app.concurrent.scheduling.ScheduledTask;
import app.concurrent.scheduling.TaskScheduler;

public abstract class BaseMessageActivity extends DispatchingUserEventsActivity {
    private static final Duration2 refreshInterval = Duration2.ofMillis(3000L);

    private ScheduledTask scheduledTask;

    @Override
    protected final void onPause() {
        ScheduledTask cancellable = this.scheduledTask;
        if (cancellable != null) {
            cancellable.cancel();
            this.scheduledTask = null;
        }
        super.onPause();
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // Because onPause clears the task, a resume after a pause always schedules again;
        // refreshMessages runs at once only when a task is still held.
        if (this.scheduledTask == null) {
            this.scheduledTask = KoinJavaComponent.get(TaskScheduler.class).scheduleDelayed(this::refreshMessages, refreshInterval);
        } else {
            refreshMessages();
        }
    }

    public abstract void refreshMessages();
}
