/*
 * Turns ValriLin remote database callbacks into RemoteDbError objects and success notices for
 * local listeners. Listeners are held in a SafelyIterableArrayList. The first successful add
 * registers this object with the ValriLin, and removing the last listener unregisters it, so the
 * subscription follows the listener count. Each error callback builds its error through
 * RemoteDbErrorFactory and hands it to notifyError, which delivers it to every listener in list
 * order.
 */
package com.fenlerix.android.icoyote.services.remoteDb;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbError;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbErrorFactory;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStatusDispatcher;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.HashMap;
import java.util.List;

/**
 * Forwards remote database status from the ValriLin to local listeners. It is registered with
 * the service only while it has at least one listener.
 */
public class ValriLinRemoteDbStatusDispatcher implements RemoteDbStatusDispatcher,
        com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener {

    private ValriLin valriLin;
    private List<RemoteDbStatusDispatcher.RemoteDbStatusListener> listeners;

    public ValriLinRemoteDbStatusDispatcher(ValriLin valriLin) {
        this.valriLin = valriLin;
        this.listeners = new SafelyIterableArrayList<>();
    }

    private void notifyError(RemoteDbError error) {
        for (RemoteDbStatusDispatcher.RemoteDbStatusListener statusListener : this.listeners) {
            statusListener.onRemoteDbError(error);
        }
    }

    @Override
    public void addStatusListener(RemoteDbStatusDispatcher.RemoteDbStatusListener listener) {
        // Registers only when add reports a change and that listener is now the sole entry. Later
        // adds leave the ValriLin subscription as it is.
        if (this.listeners.add(listener)) {
            if (this.listeners.size() == 1) {
                this.valriLin.addRemoteDbStatusListener(this);
            }
        }
    }

    @Override
    public void removeStatusListener(RemoteDbStatusDispatcher.RemoteDbStatusListener listener) {
        // Unregisters only after a successful removal has emptied the list. Removing a listener
        // that is not present changes nothing.
        if (this.listeners.remove(listener)) {
            if (this.listeners.size() == 0) {
                this.valriLin.removeRemoteDbStatusListener(this);
            }
        }
    }

    @Override
    public void onAuthenticationError(String errorMessage) {
        this.notifyError(RemoteDbErrorFactory.createAuthenticateError(errorMessage));
    }

    @Override
    public void onParseError(String errorMessage, HashMap<String, Object> params) {
        this.notifyError(RemoteDbErrorFactory.createParseError(errorMessage, params));
    }

    @Override
    public void onReplicationError(String error, int pullsFailed, boolean isPushReplication) {
        this.notifyError(RemoteDbErrorFactory.createSyncError(error, pullsFailed, isPushReplication));
    }

    /**
     * Replication start is not passed on to listeners.
     */
    @Override
    public void onReplicationStarted() {

    }

    /**
     * A success is delivered to each listener with no payload.
     */
    @Override
    public void onReplicationSuccess() {
        for (RemoteDbStatusDispatcher.RemoteDbStatusListener listener : listeners) {
            listener.onRemoteDbSuccess();
        }
    }
}
