/*
 * Runs a StateMachineEngine over HighLevelState values: the resolver supplies the initial state
 * and every next state, onEvent dispatches to the engine, and each change the engine reports is
 * logged and passed to StateChangeListener instances. start must run before onEvent, since the
 * engine has no current state until then.
 */
package statemachine2;

import app.statemachine2.GenericState;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.Iterator;

import log.LogDelegate;

public class DefaultStateMachine implements StateMachine, StateChangeObserver<HighLevelState> {

    private SafelyIterableArrayList listeners = new SafelyIterableArrayList();

    private StateMachineEngine engine;

    public DefaultStateMachine(StateResolver resolver) {
        this.engine = new StateMachineEngine("AppStateMachine", resolver.resolveInitialState(), resolver);
        // Registers itself so engine transitions reach onStateChanged.
        this.engine.addObserver(this);
    }

    public void onStateChanged(State<HighLevelState> previousState, State<HighLevelState> newState) {
        LogDelegate.INSTANCE.warn("onStateChanged " + previousState + " => " + newState);
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((StateChangeListener) it.next()).onStateChanged((HighLevelState) previousState, (HighLevelState) newState);
        }
    }

    public void onEvent(CoyoteEvent coyoteEvent) {
        // An event with no transition from the current state is only traced, so callers never see
        // that exception.
        try {
            this.engine.dispatchEvent(coyoteEvent);
        } catch (NoTransitionDefinedException e) {
            LogDelegate.INSTANCE.trace("Trying to change state : ".concat(String.valueOf(e)));
        }
    }

    public final HighLevelState getState() {
        HighLevelState state = (HighLevelState) this.engine.getCurrentState();
        // Before start the engine has no state, so each call returns a new GenericState with the
        // UNINITIALIZED id.
        return state == null ? new GenericState(CoyoteHLStateId.UNINITIALIZED) : state;
    }

    public final void removeListener(StateChangeListener listener) {
        this.listeners.remove(listener);
    }

    public final void addListener(StateChangeListener listener) {
        this.listeners.add(listener);
    }

    public void start() {
        this.engine.start();
    }
}
