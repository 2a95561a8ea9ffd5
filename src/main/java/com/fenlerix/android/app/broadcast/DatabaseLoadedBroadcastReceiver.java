/*
 * Passes a loaded alert database from the local broadcast to one listener. A sender posts a
 * DatabaseLoadedIntent, the filter from createIntentFilter matches its action, and onReceive takes
 * the model out and calls the listener. The receiver must be registered with that filter, or
 * nothing arrives.
 */
package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.DatabaseLoadedIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;

/**
 * Hands the alert database the engine has loaded to a listener, on the thread it names (the main
 * thread when it names none).
 */
public class DatabaseLoadedBroadcastReceiver extends CustomBroadcastReceiver {

    public interface IDatabaseLoaded {
        void onDatabaseLoaded(AlertDatabaseModel model);
    }

    private final IDatabaseLoaded listener;

    public DatabaseLoadedBroadcastReceiver(IDatabaseLoaded listener) {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public DatabaseLoadedBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, IDatabaseLoaded listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        // The action is the intent's simple class name, "DatabaseLoadedIntent", which is the same
        // string its constructor sets, so a renamed class keeps both sides in step.
        return new IntentFilter(DatabaseLoadedIntent.class.getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast needs the DatabaseLoadedIntent object itself to reach the receiver; a plain
        // Intent sent with the same action would throw ClassCastException here.
        listener.onDatabaseLoaded(((DatabaseLoadedIntent) intent).getModel());
    }
}
