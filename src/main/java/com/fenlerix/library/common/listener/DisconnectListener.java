package com.fenlerix.library.common.listener;

/**
 * Outcome of a disconnect request sent to the server.
 */
public interface DisconnectListener {

    void done();

    void retry();

    void timeout();
}
