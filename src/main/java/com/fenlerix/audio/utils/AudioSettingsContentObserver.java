/*
 * Watches every Android system setting and relays each change to registered listeners. register
 * attaches this observer to Settings.System.CONTENT_URI with descendants included, so a change to
 * any setting under it reaches onChange, which calls onSettingChanged on each listener in the
 * order they were added.
 */
package com.fenlerix.audio.utils;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.util.Vector;

/**
 * Manage the Audio Settings change
 */
public class AudioSettingsContentObserver extends ContentObserver implements AudioAccessor  {

    /**
     * Guards register so that repeated calls attach the observer to the content resolver only
     * once.
     */
    private boolean registered;
    private final Context context;
    private final Vector<AudioSettingChangeListener> listeners = new Vector<>();

    /**
     * constructor of AudioSettingsContentObserver
     * @param context of the application
     * @param handler used to do a post
     */
    public AudioSettingsContentObserver(Context context,
                                        Handler handler) {
        super(handler);
        this.context = context;
    }

    @Override
    public void addListener(AudioSettingChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void register() {
        if (!registered) {
            context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
            registered = true;
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Holding the vector's lock for the whole loop makes addListener calls from other threads
        // wait until the dispatch has finished.
        synchronized (listeners) {
            for (AudioSettingChangeListener volumeBroadcastListener : listeners) {
                volumeBroadcastListener.onSettingChanged();
            }
        }
    }
}
