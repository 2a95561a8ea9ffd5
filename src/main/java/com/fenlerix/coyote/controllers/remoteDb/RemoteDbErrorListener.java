package com.fenlerix.coyote.controllers.remoteDb;

/**
 * Each callback receives only the message, with no status or code.
 */
public interface RemoteDbErrorListener {
    // pull error
    void onPullError(String errorMessage);
    // push error
    void onPushError(String errorMessage);
    // parse error
    void onParseError(String errorMessage);
}
