package com.fenlerix.coyote.controllers.remoteDb;

/**
 * Controller allowing to manage Remote DB.
 */
public interface RemoteDbController {
    /**
     * Get the current state of the remote DB sync.
     *
     * @return the current state of the remote DB
     */
    RemoteDbState getState();

    /**
     * Adds a remote db state listener
     *
     * @param listener the listener to add
     */
    void addStateListener(RemoteDbStateListener listener);

    /**
     * Removes a remote db state listener
     *
     * @param listener the listener to remove
     */
    void removeStateListener(RemoteDbStateListener listener);

    /**
     * Values returned by getState and passed to onStateChanged. SYNC_SUCCESS and SYNC_ERROR give
     * the outcome of a sync, and SYNC_IN_PROGRESS covers one still running.
     */
    enum RemoteDbState {
        NOT_STARTED,
        SYNC_IN_PROGRESS,
        SYNC_SUCCESS,
        SYNC_ERROR
    }

    /**
     * Interface used to get updates of remote db state.
     */
    interface RemoteDbStateListener {
        /**
         * Call when remoteDb state has changed.
         * @param newState the new state of the remote DB
         */
        void onStateChanged(RemoteDbState newState);
    }
}
