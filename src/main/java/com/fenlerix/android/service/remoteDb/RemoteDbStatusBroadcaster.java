/*
 * Relays remote database status callbacks from ValriLin to its own error listeners. Each error
 * callback becomes a RemoteDbError built by RemoteDbErrorFactory, and each replication success
 * becomes onConnected on every listener. It is subscribed to ValriLin only while it has listeners:
 * the first add registers it and removing the last one unregisters it. Replication start is
 * ignored.
 */
package com.fenlerix.android.service.remoteDb;

import app.remotedb.RemoteDbErrorNotifier;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbError;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbErrorFactory;
import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.HashMap;
import java.util.Iterator;

public final class RemoteDbStatusBroadcaster implements RemoteDbErrorNotifier, RemoteDbStatusListener {
    private ValriLin valriLin;
    private SafelyIterableArrayList<RemoteDbErrorNotifier.RemoteDbErrorListener> listeners;

    public RemoteDbStatusBroadcaster(ValriLin valriLin) {
        this.valriLin = valriLin;
        this.listeners = new SafelyIterableArrayList();
    }

    /**
     * Hands the same error object to each registered listener in list order; with no listeners
     * nothing happens.
     */
    private void notifyError(RemoteDbError remoteDbError) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RemoteDbErrorNotifier.RemoteDbErrorListener) it.next()).onError(remoteDbError);
        }
    }

    // registers with the service only while at least one listener is present
    @Override
    public final void addListener(RemoteDbErrorNotifier.RemoteDbErrorListener remoteDbErrorListener) {
        // The size check after a successful add means only the step from zero to one listener
        // registers; a second add, or an add the list rejects, leaves the ValriLin subscription
        // alone.
        if (this.listeners.add(remoteDbErrorListener) && this.listeners.size() == 1) {
            this.valriLin.addRemoteDbStatusListener(this);
        }
    }

    @Override
    public final void removeListener(RemoteDbErrorNotifier.RemoteDbErrorListener remoteDbErrorListener) {
        // Unregisters only when a removal actually took a listener out and left the list empty;
        // removing an unknown listener changes nothing.
        if (this.listeners.remove(remoteDbErrorListener) && this.listeners.size() == 0) {
            this.valriLin.removeRemoteDbStatusListener(this);
        }
    }

    @Override
    public final void onAuthenticationError(String errorMessage) {
        notifyError(RemoteDbErrorFactory.createAuthenticateError(errorMessage));
    }

    @Override
    public final void onParseError(String errorMessage, HashMap<String, Object> errorContent) {
        notifyError(RemoteDbErrorFactory.createParseError(errorMessage, errorContent));
    }

    @Override
    public final void onReplicationError(String errorMessage, int errorCode, boolean z) {
        // The error code and the boolean flag pass unchanged into the transfer error.
        notifyError(RemoteDbErrorFactory.createTransferError(errorMessage, errorCode, z));
    }

    @Override
    public final void onReplicationSuccess() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((RemoteDbErrorNotifier.RemoteDbErrorListener) it.next()).onConnected();
        }
    }

    /**
     * Intentionally does nothing, so listeners hear only about errors and successful replications.
     */
    @Override
    public final void onReplicationStarted() {
    }
}
