package com.fenlerix.coyote.onboarding;

/**
 * Empty marker, implemented by FiniteStateMachine.
 */
public interface TriggerReceiver<Trigger> { }
