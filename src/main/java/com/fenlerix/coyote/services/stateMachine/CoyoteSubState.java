package com.fenlerix.coyote.services.stateMachine;

/**
 * Sub-state of a high-level state, known by its id. Its transitions lead to exit points which the
 * owning state resolves to the next sub-state.
 */
public class CoyoteSubState<I> extends AutoTransitionState<CoyoteSubState> {

    private final I subStateId;

    public CoyoteSubState(I subStateId) {
        this.subStateId = subStateId;
    }

    public I getSubStateId() {
        return subStateId;
    }

    public void addTransition(Event event, StateExitPoint target) {
        addEventExitPoint(event, target);
    }

    @Override
    public String toString() {
        return String.valueOf(subStateId);
    }
}
