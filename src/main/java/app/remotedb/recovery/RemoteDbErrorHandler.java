/*
 * Turns remote database errors from a notifier into recovery actions on registered controllers.
 * Authentication errors are sorted by the table named in the error message and retried through
 * refresh up to three times per counter. After that, all controllers are told to disconnect. Pull
 * and push errors ask every controller to connect. Errors that arrive while no controller is
 * registered are queued, and retry counters only go back to zero through resetRetryCounters.
 */
package app.remotedb.recovery;

import app.remotedb.RemoteDbController;
import app.remotedb.RemoteDbErrorNotifier;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbError;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

public final class RemoteDbErrorHandler implements RemoteDbErrorNotifier.RemoteDbErrorListener {
    private final UniqueSafelyIterableArrayList<RemoteDbController> listeners;
    private final UniqueSafelyIterableArrayList<RemoteDbError> pendingErrors;
    private RemoteDbErrorNotifier remoteDb;
    /**
     * Retry counts for authentication errors: requestPull for the user_profile table, requestApply
     * for any other table except profil.
     */
    private int requestApply = 0;
    private int requestPull = 0;

    public RemoteDbErrorHandler(RemoteDbErrorNotifier aUserSettingsRemoteDb) {
        remoteDb = aUserSettingsRemoteDb;
        pendingErrors = new UniqueSafelyIterableArrayList<>();
        listeners = new UniqueSafelyIterableArrayList<>();
    }

    private void notifyGiveUp(final String reason) {
        for (final RemoteDbController l : listeners) {
            l.disconnect();
        }
    }

    private void handleError(RemoteDbError aError) {
        if (aError.getStatus() == RemoteDbError.Status.AUTHENTICATE_ERROR) {
            String table = aError.getMessage();
            switch (table) {
                // profil gives up at once without counting.
                case "profil":
                    notifyGiveUp(table);
                    break;
                case "user_profile":
                    requestPull += 1;
                    // The fourth error pushes the count to 4 and gives up; the first three each
                    // ask for a refresh. The count keeps growing afterwards, so every later one
                    // also gives up.
                    if (requestPull > 3) {
                        notifyGiveUp(table);
                    } else {
                        for (final RemoteDbController l : listeners) {
                            l.refresh();
                        }
                    }
                    break;
                default:
                    requestApply += 1;
                    if (requestApply > 3) {
                        notifyGiveUp(table);
                    } else {
                        for (final RemoteDbController l : listeners) {
                            l.refresh();
                        }
                    }
                    break;
            }
        } else if ((aError.getStatus() == RemoteDbError.Status.PULL_ERROR) || (aError.getStatus() == RemoteDbError.Status.PUSH_ERROR)) {
            for (final RemoteDbController l : listeners) {
                l.connect();
            }
        }
    }

    /**
     * A successful connection needs no recovery.
     */
    @Override
    public final void onConnected() {

    }

    @Override
    public final void onError(final RemoteDbError aError) {
        if (!listeners.isEmpty()) {
            handleError(aError);
        } else {
            pendingErrors.add(aError);
        }
    }

    // Errors received while nobody listens are replayed to the first listener added
    public final boolean addListener(RemoteDbController aListener) {
        // Adding and removing return false when no notifier was given.
        if (remoteDb != null) {
            boolean added = listeners.add(aListener);
            // Only the oldest queued error is handled, and only when the list goes from empty to
            // one listener; the rest wait for a later such moment.
            if (added && (listeners.size() == 1) && !pendingErrors.isEmpty()) {
                RemoteDbError error = pendingErrors.remove(0);
                handleError(error);
            }
            return added;
        } else {
            return false;
        }
    }

    public final boolean removeListener(RemoteDbController aListener) {
        if (remoteDb != null) {
            return listeners.remove(aListener);
        } else {
            return false;
        }
    }

    public final void resetRetryCounters() {
        requestApply = 0;
        requestPull = 0;
    }

    public final void registerListener() {
        remoteDb.addListener(this);
    }

    public final void unregisterListener() {
        remoteDb.removeListener(this);
    }
}
