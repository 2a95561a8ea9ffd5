/*
 * Adds to the orchestrator's start and listener calls a next-state lookup, exit triggering, a
 * reset and direct access to the underlying state machine.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingOrchestratorEngine<E extends OnboardingOrchestratorOptions> {
    void start(E options);

    void addStateChangeListener(FiniteStateMachine.StateChangeListener listener);

    OnboardingOrchestratorEntryState getNextState(OnboardingOrchestratorEntryState actualState, OnboardingOrchestratorExitState triggeredExistState);

    void triggerExit(OnboardingOrchestratorExitState triggered);

    void reset();

    FiniteStateMachine<OnboardingOrchestratorEntryState, OnboardingOrchestratorExitState> getStateMachine();
}
