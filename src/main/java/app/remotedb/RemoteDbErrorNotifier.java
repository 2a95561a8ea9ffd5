/*
 * Lets listeners subscribe to remote database connection results: either a successful connection
 * or an error carrying a RemoteDbError.
 */
package app.remotedb;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbError;

/**
 * Interface which notify status and error changes
 */
public interface RemoteDbErrorNotifier {

    interface RemoteDbErrorListener {
        void onConnected();

        void onError(RemoteDbError error);
    }

    void addListener(RemoteDbErrorListener listener);

    void removeListener(RemoteDbErrorListener listener);
}
