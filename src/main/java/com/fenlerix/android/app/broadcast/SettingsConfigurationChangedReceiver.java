/*
 * Tells one listener that the settings configuration changed. A SettingsConfigurationChangeIntent
 * is broadcast, the filter from createIntentFilter matches its action, and onReceive calls the
 * listener once per broadcast. The one-argument constructor uses the main thread, and the other
 * passes the given thread to the base receiver.
 */
package com.fenlerix.android.app.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.intent.SettingsConfigurationChangeIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

/**
 * Tells a listener that the engine's settings configuration changed, on the thread it names (the
 * main thread when it names none).
 */
public class SettingsConfigurationChangedReceiver extends CustomBroadcastReceiver {

    public interface ISettingsConfigurationChanged {
        void onSettingsConfigurationChanged();
    }

    private final ISettingsConfigurationChanged listener;

    public SettingsConfigurationChangedReceiver(ISettingsConfigurationChanged listener) {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public SettingsConfigurationChangedReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, ISettingsConfigurationChanged listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        // The action is "SettingsConfigurationChangeIntent", the simple class name that the
        // intent's constructor sets.
        return new IntentFilter(SettingsConfigurationChangeIntent.class.getSimpleName());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent carries no extras and is neither read nor cast, so any Intent with this
        // action triggers the call, and the listener learns only that something changed.
        listener.onSettingsConfigurationChanged();
    }
}
