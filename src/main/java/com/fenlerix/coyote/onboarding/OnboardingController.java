/*
 * Exposes one onboarding state machine through the Onboarding interface and guards start with a
 * flag, so repeated calls do nothing until reset. The machine starts empty: states must be added
 * through getStateMachine before start, or the boot trigger finds no handler and nothing happens.
 */
package com.fenlerix.coyote.onboarding;

import com.fenlerix.android.mobile.app.onboarding.MobileOnboardingOrchestrator;

public final class OnboardingController<E extends OnboardingContext> implements Onboarding<E> {

    private boolean started;
    private FiniteStateMachine<OnboardingState, OnboardingExitPoint> stateMachine;

    public OnboardingController() {
        this.stateMachine = new FiniteStateMachine<OnboardingState, OnboardingExitPoint>();
    }

    @Override
    public final void start(E e) {
        if (!started) {
            started = true;
            // Forces the INIT entry state and fires INIT_ENDED through that state's handler.
            stateMachine.forceState(MobileOnboardingOrchestrator.MobileOnboardingOrchestratorEntryState.INIT, MobileOnboardingOrchestrator.MobileOnboardingOrchestratorExitState.INIT_ENDED);
        }
    }

    @Override
    public final void addListener(final FiniteStateMachine.StateListener stateListener) {
        stateMachine.addListener(stateListener);
    }


    @Override
    public final OnboardingState resolveExit(final OnboardingState currentState, final OnboardingExitPoint exitPoint) {
        throw new IllegalStateException("Unknown exit point " + exitPoint + " for state " + currentState);
    }

    @Override
    public final void trigger(OnboardingExitPoint exitPoint) {
        stateMachine.trigger(exitPoint);
    }

    @Override
    public final void reset() {
        // Only clears the flag; the machine keeps its current state and its listeners.
        this.started = false;
    }

    @Override
    public final FiniteStateMachine<OnboardingState, OnboardingExitPoint> getStateMachine() {
        return this.stateMachine;
    }
}
