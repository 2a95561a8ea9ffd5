package com.fenlerix.coyote.onboarding;

/**
 * Same start and addListener contract as Onboarding, which does not extend this interface.
 */
public interface OnboardingLifecycle<E extends OnboardingContext> {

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

}
