/*
 * Reports whether a remote database sync should still be shown as pending, combining the displayer
 * manager's display check with the current state from the state dispatcher.
 */
package com.fenlerix.android.mobile.app.onboarding.steps;

import com.fenlerix.android.mobile.app.onboarding.RemoteDbSyncDisplayerManager;
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbStateDispatcher;
import com.fenlerix.coyote.onboarding.OnboardingStep;

/**
 * This step checks if a remoteDb synchronization is pending.
 */
public class RemoteDbSyncStep implements OnboardingStep {

    private RemoteDbSyncDisplayerManager displayerManager;
    private RemoteDbStateDispatcher stateDispatcher;

    public RemoteDbSyncStep(RemoteDbStateDispatcher stateDispatcher,
                            RemoteDbSyncDisplayerManager displayerManager) {
        this.displayerManager = displayerManager;
        this.stateDispatcher = stateDispatcher;
    }

    /**
     * Pending needs three things: the displayer wants the sync shown, the state is known, and the
     * state is neither SYNC_ERROR nor SYNC_SUCCESS. A null dispatcher or a null state counts as
     * not pending.
     */
    public boolean isRemoteDbSyncPending() {
        if (!displayerManager.shouldDisplaySync()) {
            return false;
        }
        RemoteDbStateDispatcher.RemoteDbState state = stateDispatcher == null ? null : stateDispatcher.getState();
        return state != null &&
                state != RemoteDbStateDispatcher.RemoteDbState.SYNC_ERROR &&
                state != RemoteDbStateDispatcher.RemoteDbState.SYNC_SUCCESS;
    }
}
