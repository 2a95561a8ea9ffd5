/*
 * Decides whether the RemoteDb sync dialog should be shown by tracking the onboarding
 * orchestrator's entry states. The orchestrator pushes state changes into onStateChanged, which
 * sets or clears alreadyLogged. shouldDisplaySync then combines that flag with the remote database
 * clean state.
 */
package com.fenlerix.android.mobile.app.onboarding;

import com.fenlerix.coyote.onboarding.FiniteStateMachine;
import com.fenlerix.coyote.onboarding.OnboardingLifecycle;
import com.fenlerix.coyote.services.remoteDb.RemoteDbCleanStateProvider;

public class MobileRemoteDbSyncDisplayerManager implements RemoteDbSyncDisplayerManager, FiniteStateMachine.StateListener {

    private final RemoteDbCleanStateProvider cleanStateProvider;
    // The user was already logged when the orchestrator started
    private boolean alreadyLogged;

    /**
     * This object registers as the orchestrator's state listener before its own fields are
     * assigned.
     */
    MobileRemoteDbSyncDisplayerManager(OnboardingLifecycle onboardingOrchestrator,
                                       RemoteDbCleanStateProvider cleanStateProvider) {
        onboardingOrchestrator.addListener(this);
        this.cleanStateProvider = cleanStateProvider;
    }

    @Override
    public boolean shouldDisplaySync() {
        // Shows the sync unless the user was already logged and the database is not clean. If
        // alreadyLogged is true and isClean returns false, the result is false. While
        // alreadyLogged is false the provider is never consulted.
        return !alreadyLogged || cleanStateProvider.isClean();
    }

    @Override
    public void onStateChanged(Object o) {
        // The cast assumes the orchestrator only reports MobileOnboardingOrchestratorEntryState
        // values. States other than the two below leave the flag unchanged.
        MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState state = (MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState) o;
        if( state == MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.ALREADY_LOGGED ) {
            alreadyLogged = true;
        } else if(state == MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.ONBOARDING_ENDED) {
            alreadyLogged = false;
        }
    }
}
