package com.fenlerix.coyote.onboarding;

/**
 * OnboardingController is the implementation of this interface.
 */
public interface Onboarding<E extends OnboardingContext> {

    /**
     * Start the onboarding process
     * @param context onboarding specific context
     */
    void start(E context);

    /**
     * Register to the current onboarding context to listen state changes.
     *
     * @param stateListener listener
     */
    void addListener(final FiniteStateMachine.StateListener stateListener);

    /**
     * Returns the state reached from currentState through exitPoint.
     */
    OnboardingState resolveExit(final OnboardingState currentState, final OnboardingExitPoint exitPoint);

    /**
     * Receive the given trigger.
     */
    void trigger(OnboardingExitPoint trigger);

    /**
     * Reset or clean up the current onboarding context
     */
    void reset();

    /**
     * Get the current controller {@link com.fenlerix.coyote.onboarding.FiniteStateMachine}
     */
    FiniteStateMachine<OnboardingState, OnboardingExitPoint> getStateMachine();

}
