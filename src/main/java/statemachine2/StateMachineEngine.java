/*
 * Holds a machine's current state and advances it: dispatchEvent hands an event to the current
 * state, which, as TransitionState does, calls back onExitPoint when a transition matches; the
 * engine then asks the resolver for the next state, stops the old one, swaps it in, notifies
 * observers and gives the new state this engine as owner. start must precede dispatchEvent, since
 * currentState is null until then.
 */
package statemachine2;

import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.Iterator;

import log.LogDelegate;

public final class StateMachineEngine<T extends State> implements State.StateOwner<T> {

    private State<T> currentState;

    private SafelyIterableArrayList observers = new SafelyIterableArrayList();

    private String name;

    private State<T> initialState;

    private TransitionResolver<T> resolver;

    public StateMachineEngine(String name, State<T> initialState, TransitionResolver<T> resolver) {
        this.name = name;
        this.initialState = initialState;
        this.resolver = resolver;
    }

    public final void dispatchEvent(StateEvent stateEvent) throws NoTransitionDefinedException {
        String str = "[";
        LogDelegate.INSTANCE.error(str + this.name + "] " + this.currentState + ", event " + stateEvent);
        this.currentState.fire(stateEvent);
    }

    // Only the active state may trigger a transition.
    public final void onExitPoint(State state, ExitPoint exitPoint) {
        State previous = this.currentState;
        // A call from a state that is no longer current, e.g. one already replaced, is only
        // traced.
        if (state == previous) {
            State next = this.resolver.resolveNext(previous, exitPoint);
            String str = "[";
            LogDelegate.INSTANCE.error(str + this.name + "] " + this.currentState + " => " + next);
            // For a TransitionState, stop clears its owner, so the replaced state can no longer
            // reach this engine.
            previous.stop();
            // currentState changes before observers run, so getCurrentState inside a callback
            // already returns next.
            this.currentState = next;
            Iterator it = this.observers.iterator();
            while (it.hasNext()) {
                ((StateChangeObserver) it.next()).onStateChanged(previous, next);
            }
            this.currentState.setOwner(this);
            return;
        }
        LogDelegate.INSTANCE.trace("Ignoring exit point " + exitPoint + " from inactive state " + state);
    }

    public final void start() {
        this.currentState = this.initialState;
        this.currentState.setOwner(this);
    }

    public final String toString() {
        return "[" + this.name + "] - " + this.currentState;
    }

    public final void addObserver(StateChangeObserver observer) {
        this.observers.add(observer);
    }

    public final State<T> getCurrentState() {
        return this.currentState;
    }

    public final void removeObserver(StateChangeObserver observer) {
        this.observers.remove(observer);
    }
}
