package com.fenlerix.library.common.listener.remoteDb;

import java.util.HashMap;

/**
 * This listener provides notifications for various remote database replication status
 */

public interface RemoteDbStatusListener {
    /**
     * Signals that a replication run has begun.
     */
    void onReplicationStarted();

    /**
     * The operation is successfully finished.
     */
    void onReplicationSuccess();

    /**
     * Replication end with an error
     *
     * @param reachability True si le problème est lié à un accès réseau, false dans les autres cas
     */
    void onReplicationError(String errorMessage, int error_code, boolean reachability);

    /**
     * Reports a parse failure; errorContent holds key/value details of the error.
     */
    void onParseError(String errorMessage, HashMap<String, Object> errorContent);

    /**
     * Authentication failures come here instead of onReplicationError.
     */
    void onAuthenticationError(String errorMessage);
}
