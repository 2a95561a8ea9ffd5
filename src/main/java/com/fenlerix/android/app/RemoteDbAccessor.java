/*
 * Drives a remote database session through start, stop and reset, exposing integer progress and
 * state to registered status listeners.
 */
package com.fenlerix.android.app;

import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;

/**
 * Interface for interaction with the remote database.
 */
public interface RemoteDbAccessor {
    void addStatusListener(RemoteDbStatusListener listener);
    int getProgress();
    int getState();
    void removeStatusListener(RemoteDbStatusListener listener);
    void reset();
    void start();
    void stop();
}
