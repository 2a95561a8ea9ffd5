/*
 * Forwards theme download state broadcasts to an IThemeStateListener held through a weak
 * reference, so the receiver does not extend the listener's lifetime. Instances are built for the
 * main-thread callback mode of the custom local broadcast manager and registered with the filter
 * from createIntentFilter. When a broadcast arrives and the listener still exists, onReceive casts
 * it to ThemeStateIntent and passes the id, theme key and download state to onStateChanged.
 */
package com.fenlerix.android.assets.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;
import com.fenlerix.android.assets.intent.ThemeStateIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.lang.ref.WeakReference;

/**
 * Broadcast receiver for Theme Update
 * Returns notification to an IThemeStateListener for receiving download state updates
 */
public class ThemeStateBroadcastReceiver extends CustomBroadcastReceiver {
    /**
     * Cleared by the garbage collector when nothing else references the listener, which silently
     * turns onReceive into a no-op.
     */
    private WeakReference<ThemeStateBroadcastReceiver.IThemeStateListener> listener;
    
    /**
     * @param themeListener Listener to send state to. The reference will be weak.
     */
    public ThemeStateBroadcastReceiver(ThemeStateBroadcastReceiver.IThemeStateListener themeListener) {
        // Fixes the thread mode to MAIN_THREAD for all callers.
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, themeListener);
    }
    
    private ThemeStateBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, ThemeStateBroadcastReceiver.IThemeStateListener themeListener) {
        super(threadCallback);
        listener = new WeakReference<>(themeListener);
    }
    
    public static IntentFilter createIntentFilter() {
        // Only intents whose action is exactly "ThemeStateIntent" match this filter.
        return new IntentFilter("ThemeStateIntent");
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once per broadcast, so a listener collected between two broadcasts stops receiving
        // from the next one on.
        ThemeStateBroadcastReceiver.IThemeStateListener themeListener = listener.get();
        if (themeListener != null) {
            // Throws ClassCastException if an intent carrying this action is of another class.
            final ThemeStateIntent themeStateIntent = (ThemeStateIntent) intent;
            long id = themeStateIntent.getId();
            String themeKey = themeStateIntent.getStringExtra("themeKey");
            BaseDownloader$DownloadState state = themeStateIntent.getState();
            String stateExtra = themeStateIntent.getStringExtra("state.extra");
            boolean embedded = themeStateIntent.getBooleanExtra("embedded", false);
            
            themeListener.onStateChanged(id, themeKey, state);
        }
    }

    /**
     * Listener to Theme state
     */
    public interface IThemeStateListener {
        void onStateChanged(long downloadId, String themeKey, BaseDownloader$DownloadState state);
    }
}
