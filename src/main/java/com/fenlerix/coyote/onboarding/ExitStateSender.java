package com.fenlerix.coyote.onboarding;

/**
 * Signal that an exit state trigger is received.
 */
public interface ExitStateSender<Trigger> {

    /**
     * Send a signal to component processing exit of current state
     * @param trigger trigger being exited
     */
    FiniteStateMachine.FsmErrors send(Trigger trigger);
}
