package com.fenlerix.coyote.onboarding;

/**
 * Receives the exit triggers of the onboarding states; implemented by FiniteStateMachine.
 */
public interface TriggerReceiver<Trigger> {

    FiniteStateMachine.FsmErrors trigger(Trigger trigger);
}
