/*
 * Keeps the latest alert database model by listening for a local database-loaded broadcast, and
 * hands each model to the one listener given at construction. register() subscribes the receiver
 * and delivers a model at once, so databaseModel is set from then on; notifyListener() replays
 * that cached model to another listener, and unregister() detaches the receiver.
 */
package telemetry;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.DatabaseLoadedBroadcastReceiver;
import com.fenlerix.android.app.intent.DatabaseLoadedIntent;
import com.fenlerix.library.common.model.alert.AlertDatabaseModel;

public final class AlertDatabaseLoader implements DatabaseLoadedBroadcastReceiver.IDatabaseLoaded {
    private final Context context;
    private final DatabaseListener listener;
    private AlertDatabaseModel databaseModel;
    private final DatabaseLoadedBroadcastReceiver receiver;

    public AlertDatabaseLoader(Context context, DatabaseListener databaseListener) {
        this.context = context;
        this.receiver = new DatabaseLoadedBroadcastReceiver(this);
        this.listener = databaseListener;
    }

    public final void register() {
        CustomLocalBroadcastManager manager = CustomLocalBroadcastManager.getInstance();
        IntentFilter filter = DatabaseLoadedBroadcastReceiver.createIntentFilter();
        manager.registerReceiver(this.receiver, filter);
        // Reading the sticky intent after registering picks up a load that was broadcast before
        // this loader existed; the instanceof check also rejects a null result.
        Intent intent = manager.getStickyIntent(filter.getAction(0));
        if (intent instanceof DatabaseLoadedIntent) {
            onDatabaseLoaded(((DatabaseLoadedIntent) intent).getModel());
        } else {
            // With no sticky load, listeners still receive a model built from constant arguments,
            // so databaseModel is non-null once register() returns.
            onDatabaseLoaded(new AlertDatabaseModel("", 0, 0, 0, 0, 2, 0, 0));
        }
    }

    public final void unregister() {
        CustomLocalBroadcastManager.getInstance().unregisterReceiver(this.receiver);
    }

    /**
     * Passes the cached model, which is null until register() or a broadcast has called
     * onDatabaseLoaded; a null listener is ignored.
     */
    public final void notifyListener(DatabaseListener databaseListener) {
        if (databaseListener != null) {
            databaseListener.onDatabaseLoaded(this.databaseModel);
        }
    }

    @Override
    public final void onDatabaseLoaded(AlertDatabaseModel alertDatabaseModel) {
        this.databaseModel = alertDatabaseModel;
        DatabaseListener databaseListener = this.listener;
        if (databaseListener != null) {
            databaseListener.onDatabaseLoaded(alertDatabaseModel);
        }
    }

    public interface DatabaseListener {
        void onDatabaseLoaded(AlertDatabaseModel alertDatabaseModel);
    }
}
