package app.gate;

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState;
import app.onboarding8.OnboardingStatusSource;
import app.remotedb.RemoteDbStatusProvider;

/**
 * Determines if the remote database synchronization is pending, from the onboarding status
 * and the remote database state.
 */
public final class RemoteDbSyncGate {
    private final RemoteDbStatusProvider remoteDbStateProvider;
    private final OnboardingStatusSource onboardingStatus;

    public RemoteDbSyncGate(RemoteDbStatusProvider remoteDbStateProvider, OnboardingStatusSource onboardingStatus) {
        this.onboardingStatus = onboardingStatus;
        this.remoteDbStateProvider = remoteDbStateProvider;
    }

    public final boolean isRemoteDbSyncPending() {
        // This cast fails with ClassCastException unless the onboarding source is also an
        // OnboardingEntryGate. Without pending onboarding the sync never counts as pending.
        if (!this.onboardingStatus.needsOnboarding()) {
            return false;
        }
        // A missing provider gives a null state, which counts as not pending.
        RemoteDbState state = this.remoteDbStateProvider == null ? null : this.remoteDbStateProvider.getState();
        // Pending while a state is known and the synchronization has neither failed nor succeeded
        return state != null && state != RemoteDbState.SYNC_ERROR && state != RemoteDbState.SYNC_SUCCESS;
    }
}
