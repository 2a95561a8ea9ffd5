/*
 * Receives remote database errors from a status dispatcher and turns them into pull, push (abort)
 * or parse callbacks on the registered error listeners. Errors that arrive while no listener is
 * registered are queued, and the first listener added replays the oldest one. Authentication
 * errors are counted by model type: "user_profile" has its own counter, and every other type
 * except "profil" shares a generic one. Once a counter passes COUNTER_MAX, the pull callback
 * becomes an abort. With a null dispatcher, adding and removing listeners return false and
 * register/unregister do nothing, so errors can only pile up in the queue.
 */
package com.fenlerix.android.controllers.remoteDb;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbError;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbErrorListener;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStatusDispatcher;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.List;

public class RemoteDbErrorHandler implements RemoteDbStatusDispatcher.RemoteDbStatusListener {



    @Nullable private RemoteDbStatusDispatcher statusDispatcher;
    @NonNull private List<RemoteDbErrorListener> listeners;
    /**
     * Errors received while the listener list was empty, kept in arrival order until a first
     * listener is added.
     */
    @NonNull private List<RemoteDbError> pendingErrors;


    private int genericErrorCount = 0;
    private int userProfileErrorCount = 0;

    public RemoteDbErrorHandler(@Nullable RemoteDbStatusDispatcher statusDispatcher) {
        this.statusDispatcher = statusDispatcher;
        this.pendingErrors = new UniqueSafelyIterableArrayList<>();
        this.listeners = new UniqueSafelyIterableArrayList<>();
    }

    private void notifyAbort(@NonNull String type) {
        for(RemoteDbErrorListener listener : listeners) {
            listener.onPushError(type);
        }
    }

    /**
     * Authentication errors for "profil" abort at once. Other authentication errors raise a
     * counter and send onPullError while the count is at most 3; for example, the fourth
     * "user_profile" error before a reset sends onPushError instead. Counters keep growing until
     * resetCounters. Pull or push statuses become onParseError, and any other status is dropped.
     */
    private void handleError(@NonNull RemoteDbError remoteDbError) {
        boolean isCredentialsError = remoteDbError.getStatus() == RemoteDbError.Status.AUTHENTICATE_ERROR;

        if (isCredentialsError) {
            String type = remoteDbError.getModelType();

            if (type.equals("profil")) {
                // Profile errors abort at once, without counting
                notifyAbort(type);
            } else {
                if (type.equals("user_profile")) {
                    userProfileErrorCount++;
                } else {
                    genericErrorCount++;
                }

                int errorCount = getErrorCountByType(type);

                if (errorCount <= COUNTER_MAX) {
                    for(RemoteDbErrorListener listener : listeners) {
                        listener.onPullError(type);
                    }
                } else {
                    notifyAbort(type);
                }
            }
        }
        else {
            boolean isPullOrPushError = remoteDbError.getStatus() == RemoteDbError.Status.PULL_ERROR || remoteDbError.getStatus() == RemoteDbError.Status.PUSH_ERROR;

            if (isPullOrPushError) {
                String type = remoteDbError.getModelType();

                for(RemoteDbErrorListener listener : listeners) {
                    listener.onParseError(type);
                }

            }
        }
    }

    @Override
    public void onError(@NonNull RemoteDbError remoteDbError) {
        if (!listeners.isEmpty()) {
            handleError(remoteDbError);
        } else {
            pendingErrors.add(remoteDbError);
        }
    }

    @Override
    public void onSuccess() {
        // Do nothing
    }

    public boolean addListener(@NonNull RemoteDbErrorListener listener) {
        if (statusDispatcher == null) {
            return false;
        }

        boolean success = listeners.add(listener);

        // Only the oldest queued error is replayed, and only when this is the first listener; any
        // further queued errors stay in the list.
        if (success && listeners.size() == 1 && !pendingErrors.isEmpty()) {
            handleError(pendingErrors.remove(0));
        }

        return success;
    }

    public void register() {
        if (statusDispatcher == null) {
            return;
        }
        statusDispatcher.addStatusListener(this);
    }

    public void unregister() {
        if (statusDispatcher == null) {
            return;
        }
        statusDispatcher.removeStatusListener(this);
    }

    public boolean removeListener(@NonNull RemoteDbErrorListener listener) {
        if (statusDispatcher == null) {
            return false;
        }
        return listeners.remove(listener);
    }

    /**
     * Restarts both abort thresholds; the event controller calls this when the state machine
     * reaches SIGNOUT.
     */
    public void resetCounters() {
        genericErrorCount = 0;
        userProfileErrorCount = 0;
    }


    /**
     * Every type other than "user_profile", including unknown ones, reads the shared generic
     * counter.
     */
    private int getErrorCountByType(@NonNull String type) {
        if (type.equals("user_profile")) {
            return userProfileErrorCount;
        } else {
            return genericErrorCount;
        }
    }

    /**
     * Highest count still reported as a pull error; a count of 4 or more aborts.
     */
    private static final int COUNTER_MAX = 3;
}
