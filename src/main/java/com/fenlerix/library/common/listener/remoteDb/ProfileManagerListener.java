/*
 * Declares a callback that receives an updated login and password pair.
 */
package com.fenlerix.library.common.listener.remoteDb;

public interface ProfileManagerListener {
    void onCredentialsUpdated(String login, String password);
}
