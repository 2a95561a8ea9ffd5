/*
 * Starts, stops or cancels a remote database update, and reports its progress and status as
 * integers, either on request or through listeners.
 */
package app.core;

import com.fenlerix.library.common.listener.remoteDb.RemoteDbStatusListener;

public interface RemoteDbStatusSource {
    void addStatusListener(RemoteDbStatusListener listener);
    void cancelUpdate();
    int getProgress();
    int getStatus();
    void removeStatusListener(RemoteDbStatusListener listener);
    void startUpdate();
    void stopUpdate();
}
