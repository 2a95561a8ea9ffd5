/*
 * Turns overspeed flash broadcasts into start or stop calls on one listener. Each
 * OverspeedFlashIntent carries a start flag and a period. onReceive branches on the flag. There is
 * no constructor without a thread, so each caller must choose the thread.
 */
package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.OverspeedFlashIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

/**
 * Hands the overspeed flash broadcasts to a listener, on the thread it names.
 */
public class OverspeedFlashBroadcastReceiver extends CustomBroadcastReceiver {

    public interface FlashListener {
        void onStartFlashing(int duration);

        void onStopFlashing();
    }

    private final FlashListener listener;

    public OverspeedFlashBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, FlashListener listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        // Matches the action "OverspeedFlashIntent", the name that both createStart and createStop
        // set.
        return new IntentFilter(OverspeedFlashIntent.class.getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        OverspeedFlashIntent flashIntent = (OverspeedFlashIntent) intent;
        // For example, createStart(500) leads to onStartFlashing(500). createStop stores false and
        // 0, so it ends in onStopFlashing, and its 0 period is never read.
        if (flashIntent.isStart()) {
            listener.onStartFlashing(flashIntent.getDuration());
        } else {
            listener.onStopFlashing();
        }
    }
}
