/*
 * Lets callers subscribe to and unsubscribe from remote database outcomes, reported as success or
 * a RemoteDbError.
 */
package com.fenlerix.coyote.controllers.remoteDb;

public interface RemoteDbStatusDispatcher {
    void addStatusListener(RemoteDbStatusListener listener);
    void removeStatusListener(RemoteDbStatusListener listener);

    interface RemoteDbStatusListener {
        void onSuccess();
        void onError(RemoteDbError error);
    }
}
