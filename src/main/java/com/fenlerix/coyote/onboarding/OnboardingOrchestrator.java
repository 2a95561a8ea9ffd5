/*
 * Public face of onboarding: start it with options and observe state changes.
 */
package com.fenlerix.coyote.onboarding;

public interface OnboardingOrchestrator<E extends OnboardingOrchestratorOptions> {
    void start(E options);

    void addStateChangeListener(FiniteStateMachine.StateChangeListener listener);
}
