/*
 * Registers a custom broadcast receiver for the intents that a given filter matches.
 */
package app.core;

import android.content.IntentFilter;

import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

public interface ReceiverRegistrar {
    void registerReceiver(CustomBroadcastReceiver receiver, IntentFilter filter);
}
