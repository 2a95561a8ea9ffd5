/*
 * Base class for broadcast receivers used with CustomLocalBroadcastManager. Each subclass fixes,
 * at construction, the ThreadCallback that names the thread it is called on, and getThreadCallback
 * returns it unchanged.
 */
package com.fenlerix.android.broadcast;

import android.content.BroadcastReceiver;

import com.fenlerix.android.app.CustomLocalBroadcastManager;

/**
 * A receiver of CustomLocalBroadcastManager broadcasts, called on the thread it names.
 */
public abstract class CustomBroadcastReceiver extends BroadcastReceiver {

    private final CustomLocalBroadcastManager.ThreadCallback threadCallback;

    protected CustomBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback) {
        this.threadCallback = threadCallback;
    }

    public CustomLocalBroadcastManager.ThreadCallback getThreadCallback() {
        return threadCallback;
    }
}
