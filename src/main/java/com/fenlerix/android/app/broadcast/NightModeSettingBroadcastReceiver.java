/*
 * Passes the night mode chosen in the settings to one listener. A NightModeIntent is broadcast,
 * the filter from createIntentFilter matches it, and onReceive reads the NightMode extra and calls
 * the listener once per broadcast. The constructor's thread choice is handed to the base receiver.
 */
package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.NightModeIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.settings.NightMode;

/**
 * Hands the night mode chosen in the settings to a listener, on the thread it names (the main
 * thread when it names none).
 */
public class NightModeSettingBroadcastReceiver extends CustomBroadcastReceiver {

    public interface INightModeChanged {
        void onNightModeChanged(NightMode settingsDetectionMode);
    }

    private final INightModeChanged listener;

    public NightModeSettingBroadcastReceiver(INightModeChanged listener) {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public NightModeSettingBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, INightModeChanged listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        // The action string is "NightModeIntent", the simple class name that the intent's
        // constructor also uses, so sender and filter always agree.
        return new IntentFilter(NightModeIntent.class.getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Relies on the NightModeIntent object itself being delivered, because a plain Intent
        // would fail the cast.
        listener.onNightModeChanged(((NightModeIntent) intent).getNightMode());
    }
}
