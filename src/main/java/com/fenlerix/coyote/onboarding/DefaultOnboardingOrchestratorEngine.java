/*
 * Drives onboarding through a FiniteStateMachine it creates and owns, starting it once in the
 * mobile INIT state and forwarding exit triggers and state-change listeners to it.
 */
package com.fenlerix.coyote.onboarding;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultOnboardingOrchestratorEngine<E extends OnboardingOrchestratorOptions> implements OnboardingOrchestratorEngine<E> {
    private boolean initialized;
    private final Logger logger = LoggerFactory.getLogger("DefaultOnboardingOrchestratorEngine");
    private FiniteStateMachine<OnboardingOrchestratorEntryState, OnboardingOrchestratorExitState> stateMachine;

    public DefaultOnboardingOrchestratorEngine() {
        stateMachine = new FiniteStateMachine<>();
    }

    @Override
    public void start(E options) {
        // The initialized flag makes repeat calls do nothing until reset; the options argument is
        // not read.
        if (!initialized) {
            initialized = true;
            stateMachine.start(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.INIT, MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.INIT_ENDED);
        }
    }

    @Override
    public void addStateChangeListener(FiniteStateMachine.StateChangeListener listener) {
        stateMachine.addStateChangeListener(listener);
    }

    @Override
    public OnboardingOrchestratorEntryState getNextState(OnboardingOrchestratorEntryState current, OnboardingOrchestratorExitState triggered) {
        // Every call throws, naming the state and the trigger, as this engine defines no
        // transitions.
        throw new IllegalStateException("Unknown exit point " + triggered + " for state " + current);
    }

    @Override
    public void triggerExit(OnboardingOrchestratorExitState triggered) {
        stateMachine.sendExitState(triggered);
    }

    @Override
    public void reset() {
        // Only the flag is cleared; the machine keeps its state, so the next start calls start
        // again on the same machine instance.
        initialized = false;
    }

    @Override
    public FiniteStateMachine<OnboardingOrchestratorEntryState, OnboardingOrchestratorExitState> getStateMachine() {
        return stateMachine;
    }
}
