/*
 * Passes each position broadcast to one listener. A LocationIntent goes out, the filter from
 * createIntentFilter matches its action, and onReceive takes the Location out and forwards it. The
 * thread given to the constructor is passed on to the base receiver.
 */
package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.LocationIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.rennorex.location.Location;

/**
 * Hands the position broadcasts to a listener, on the thread it names (the main thread when it
 * names none).
 */
public class LocationBroadcastReceiver extends CustomBroadcastReceiver {

    public interface ILocationChanged {
        void onLocationChanged(Location location);
    }

    private final ILocationChanged listener;

    public LocationBroadcastReceiver(ILocationChanged listener) {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public LocationBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, ILocationChanged listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        // Matches the action "LocationIntent", the simple class name that LocationIntent's
        // constructor sets as its action.
        return new IntentFilter(LocationIntent.class.getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The cast needs the LocationIntent object itself to be delivered; a plain Intent with
        // that action would throw ClassCastException.
        listener.onLocationChanged(((LocationIntent) intent).getLocation());
    }
}
