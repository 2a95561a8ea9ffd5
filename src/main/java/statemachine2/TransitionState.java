/*
 * Maps each StateEvent to at most one ExitPoint: fire looks the event up and reports the exit
 * point to its owner, cast to StateMachineEngine. Registering an event twice throws
 * ExitPointAlreadyRegisteredException, and an unmapped event throws NoTransitionDefinedException.
 */
package statemachine2;

import com.fenlerix.coyote.services.stateMachine.ExitPointAlreadyRegisteredException;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import java.util.HashMap;

public class TransitionState<T extends State> implements State<T> {
    private StateOwner<T> listener;
    /**
     * Keys are StateEvent objects, matched by their equals and hashCode.
     */
    private HashMap transitions = new HashMap();

    public final void fire(StateEvent stateEvent) throws NoTransitionDefinedException {
        ExitPoint exitPoint = (ExitPoint) this.transitions.get(stateEvent);
        if (exitPoint == null) {
            throw new NoTransitionDefinedException(stateEvent, this);
        } else {
            ((StateMachineEngine) this.listener).onExitPoint(this, exitPoint);
        }
    }

    public final void addTransition(StateEvent stateEvent, ExitPoint exitPoint) {
        if (!this.transitions.containsKey(stateEvent)) {
            this.transitions.put(stateEvent, exitPoint);
            return;
        }
        throw new ExitPointAlreadyRegisteredException(stateEvent, this);
    }

    public final void setOwner(StateOwner<T> owner) {
        this.listener = owner;
    }

    public final void stop() {
        this.listener = null;
    }
}
