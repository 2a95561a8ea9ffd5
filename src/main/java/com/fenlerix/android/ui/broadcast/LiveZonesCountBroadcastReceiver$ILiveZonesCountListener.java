package com.fenlerix.android.ui.broadcast;

/**
 * Told each count of live zones that is received.
 */
public interface LiveZonesCountBroadcastReceiver$ILiveZonesCountListener {
    void onLiveZonesCountReceived(int count);
}
