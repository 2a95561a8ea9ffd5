/*
 * Forwards live-zone counts from the broadcast receiver's listener interface to a single listener
 * of its own interface, and drops counts while no listener is set.
 */
package com.fenlerix.android.monitoring;

import com.fenlerix.android.ui.broadcast.LiveZonesCountBroadcastReceiver$ILiveZonesCountListener;

public class LiveZonesInfo implements LiveZonesCountBroadcastReceiver$ILiveZonesCountListener {

    /**
     * Holds only one listener. setListener replaces the previous one, and passing null
     * unsubscribes.
     */
    private LiveZonesInfo.ILiveZonesCountListener listener;

    public final void setListener(LiveZonesInfo.ILiveZonesCountListener listener) {
        this.listener = listener;
    }

    /* ILiveZonesCountListener implementation */
    @Override
    public final void onLiveZonesCountReceived(int count) {
        // A count that arrives with no listener set is discarded, not buffered.
        if (listener != null) {
            listener.onLiveZonesCountChanged(count);
        }
    }

    public interface ILiveZonesCountListener {
        void onLiveZonesCountChanged(int count);
    }
}
