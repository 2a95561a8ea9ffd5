/*
 * Defines a state that gets an owner, receives events that may throw NoTransitionDefinedException,
 * and can be stopped.
 */
package statemachine2;

import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

public interface State<T extends State> {

    public interface StateOwner<T extends State> {
    }

    void setOwner(StateOwner<T> stateOwner);

    void fire(StateEvent stateEvent) throws NoTransitionDefinedException;

    void stop();
}
