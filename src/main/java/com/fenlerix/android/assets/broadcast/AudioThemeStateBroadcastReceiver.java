/*
 * Delivers audio theme download state changes from local broadcasts to a listener that is held
 * only weakly, so a registered receiver never keeps its listener alive. The public constructor
 * passes the main-thread callback mode to the custom receiver base, and createIntentFilter
 * supplies the action to register with. On each broadcast, onReceive fetches the listener, casts
 * the intent to AudioThemeStateIntent and hands the download id, theme key and state to
 * onStateChanged.
 */
package com.fenlerix.android.assets.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.assets.downloader.BaseDownloader$DownloadState;
import com.fenlerix.android.assets.intent.AudioThemeStateIntent;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.lang.ref.WeakReference;

/**
 * Broadcast receiver for Audio Theme Update
 * Returns notification to an IAudioThemeStateListener for receiving download state updates
 */
public class AudioThemeStateBroadcastReceiver extends CustomBroadcastReceiver {
    /**
     * Weak reference: once the listener is garbage-collected, get() returns null and broadcasts
     * are ignored instead of keeping it in memory.
     */
    private WeakReference<AudioThemeStateBroadcastReceiver.IAudioThemeStateListener> listener;
    
    /**
     * @param audioThemeListener Listener to send state to. The reference will be weak.
     */
    public AudioThemeStateBroadcastReceiver(AudioThemeStateBroadcastReceiver.IAudioThemeStateListener audioThemeListener) {
        // Every public instance uses the main-thread callback mode; the private constructor is the
        // only way to pick another.
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, audioThemeListener);
    }
    
    private AudioThemeStateBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, AudioThemeStateBroadcastReceiver.IAudioThemeStateListener audioThemeListener) {
        super(threadCallback);
        listener = new WeakReference<>(audioThemeListener);
    }
    
    public static IntentFilter createIntentFilter() {
        // Matches only the exact action "AudioThemeStateIntent".
        return new IntentFilter("AudioThemeStateIntent");
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // Null once the listener has been collected, in which case nothing is read from the
        // intent.
        AudioThemeStateBroadcastReceiver.IAudioThemeStateListener audioThemeListener = listener.get();
        if (audioThemeListener != null) {
            // A ClassCastException is thrown if an intent with this action is not an
            // AudioThemeStateIntent.
            final AudioThemeStateIntent audioThemeStateIntent = (AudioThemeStateIntent) intent;
            long id = audioThemeStateIntent.getId();
            String themeKey = audioThemeStateIntent.getStringExtra("themeKey");
            BaseDownloader$DownloadState state = audioThemeStateIntent.getState();
            String stateExtra = audioThemeStateIntent.getStringExtra("state.extra");
            boolean embedded = audioThemeStateIntent.getBooleanExtra("embedded", false);

            audioThemeListener.onStateChanged(id, themeKey, state);
        }
    }

    /**
     * Listener to Audio Theme state
     */
    public interface IAudioThemeStateListener {
        void onStateChanged(long downloadId, String themeKey, BaseDownloader$DownloadState state);
    }
}
