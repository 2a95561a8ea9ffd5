/*
 * Keeps the latest alert database model delivered by a local broadcast and passes it to one
 * listener. register() subscribes the receiver, then replays the last sticky broadcast, or a
 * placeholder model when there is none, so the listener gets a value straight away.
 * notifyListener() replays the cached model to any other listener, and unregister() detaches the
 * receiver.
 */
package com.fenlerix.android.monitoring;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DatabaseLoadedBroadcastReceiver;
import com.fenlerix.android.app.intent.DatabaseLoadedIntent;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;

public class DatabaseInfo implements DatabaseLoadedBroadcastReceiver.IDatabaseLoaded {

    private final Context context;
    private final DatabaseLoadedBroadcastReceiver receiver;
    private final IDatabaseInfoListener listener;
    private AlertDatabaseModel model;

    public interface IDatabaseInfoListener {
        void onDatabaseModelChanged(AlertDatabaseModel model);
    }

    public DatabaseInfo(Context context, IDatabaseInfoListener listener) {
        this.context = context;
        this.receiver = new DatabaseLoadedBroadcastReceiver(this);
        this.listener = listener;
    }

    public @Override
    void onDatabaseLoaded(AlertDatabaseModel model) {
        // The model is cached before the callback so that notifyListener can replay it later to
        // listeners added afterwards.
        this.model = model;
        if (this.listener != null)
            listener.onDatabaseModelChanged(this.model);
    }

    public void register() {
        CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
        IntentFilter filter = DatabaseLoadedBroadcastReceiver.createIntentFilter();
        manager.registerReceiver(this.receiver, filter);

        // fetch the last broadcast intent, if any, to get the last result
        Intent intent = manager.getStickyIntent(filter.getAction(0));
        // The receiver is registered before the sticky lookup, so a broadcast sent after the
        // lookup is still received. A sticky intent of any other type falls through to the
        // placeholder.
        if (intent instanceof DatabaseLoadedIntent) {
            onDatabaseLoaded(((DatabaseLoadedIntent) intent).getModel());
        } else {
            // With no earlier broadcast, a placeholder model built from fixed constructor values
            // stands in, so the listener still gets a model.
            model = new AlertDatabaseModel("", 0,0,0,0,2,0,0);
            if (this.listener != null)
                listener.onDatabaseModelChanged(this.model);
        }
    }

    public void unregister() {
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(receiver);
    }

    /**
     * Before register() has run, model is still null and the listener receives null.
     */
    public void notifyListener(IDatabaseInfoListener listener) {
        if (listener != null)
            listener.onDatabaseModelChanged(model);
    }

}
