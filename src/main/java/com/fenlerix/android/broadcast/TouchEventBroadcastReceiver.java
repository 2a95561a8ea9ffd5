/*
 * Local-broadcast receiver matched to the "TouchEventIntent" action; by default its callbacks run
 * on the main thread, and onReceive ignores each intent it gets.
 */
package com.fenlerix.android.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;

public class TouchEventBroadcastReceiver extends CustomBroadcastReceiver {

    public TouchEventBroadcastReceiver() {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD);
    }
    public TouchEventBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback callbackThread) {
        super(callbackThread);
    }

    @Override public void onReceive(Context context, Intent intent) {
    }

    /**
     * Register the receiver with this filter to match that action string.
     */
    public static IntentFilter createIntentFilter() {
        return new IntentFilter("TouchEventIntent");
    }
}
