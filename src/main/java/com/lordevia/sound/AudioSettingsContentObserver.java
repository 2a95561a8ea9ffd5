/*
 * Watches the system settings table and fans each change out to a list of listeners. register and
 * unregister flip a flag so that repeated calls subscribe or unsubscribe only once, while
 * listeners can be added or removed at any time under the Vector's lock.
 */
package com.lordevia.sound;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.util.Iterator;
import java.util.Vector;

public class AudioSettingsContentObserver extends ContentObserver {
    private Context context;
    private boolean registered;
    private Vector<AudioSettingChangeListener> listeners;

    /**
     * The Handler given to the superclass decides which thread onChange is delivered on.
     */
    public AudioSettingsContentObserver(Context context, Handler handler) {
        super(handler);

        this.context = context;
        this.listeners = new Vector<>();
    }

    public final void register() {
        if (!this.registered) {
            ContentResolver contentResolver = this.context.getContentResolver();
            android.net.Uri uri = Settings.System.CONTENT_URI;

            // Passing true also reports changes to any URI below the settings root, so each
            // individual setting counts.
            contentResolver.registerContentObserver(uri, true, this);
            this.registered = true;
        }
    }

    public final void unregister() {
        if (this.registered) {
            this.context.getContentResolver().unregisterContentObserver((ContentObserver) this);
            this.registered = false;
        }
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice and needs two removals;
     * null is ignored.
     */
    public final void addListener(AudioSettingChangeListener listener) {
        synchronized (this.listeners) {
            if (listener != null) {
                this.listeners.add(listener);
            }
        }
    }

    public final void removeListener(AudioSettingChangeListener listener) {
        synchronized (this.listeners) {
            if (listener != null && this.listeners.contains(listener)) {
                this.listeners.remove(listener);
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (this.listeners != null) {
            // Listeners run while the list lock is held, so one that adds or removes listeners
            // from its own callback changes the Vector mid-iteration and triggers
            // ConcurrentModificationException.
            synchronized (this.listeners) {
                Iterator<AudioSettingChangeListener> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    AudioSettingChangeListener listener = iterator.next();
                    listener.onAudioSettingChanged();
                }

            }
        }
    }
}
