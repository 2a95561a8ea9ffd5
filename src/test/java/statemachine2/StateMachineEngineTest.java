/*
 * Drives StateMachineEngine through two ValueStates joined by named exit points. The engine is
 * built with a resolver that maps an exit point to its target state through the targets map and
 * ignores the leaving state. wire() must run before dispatching: it fills the map, adds each
 * state's event-to-exit transitions, attaches an observer and starts the engine.
 */
package statemachine2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.fenlerix.coyote.services.stateMachine.ExitPointAlreadyRegisteredException;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StateMachineEngineTest {

    /**
     * Empty anonymous events are told apart by identity alone.
     */
    private static final StateEvent GO = new StateEvent() { };
    private static final StateEvent BACK = new StateEvent() { };

    private static final class Exit extends NamedExitPoint {
        Exit(String name) {
            super(name);
        }
    }

    private final ValueState<String> idle = new ValueState<>("idle");
    private final ValueState<String> running = new ValueState<>("running");
    private final Exit toRunning = new Exit("toRunning");
    private final Exit toIdle = new Exit("toIdle");
    /**
     * Filled by wire(); the resolver returns null for an exit point not yet put here.
     */
    private final Map<ExitPoint, ValueState<String>> targets = new HashMap<>();
    private final StateMachineEngine<ValueState> engine =
            new StateMachineEngine<>("test", idle, (state, exitPoint) -> targets.get(exitPoint));
    private final List<String> changes = new ArrayList<>();

    /**
     * start() comes last, after the transitions, the targets and the observer are in place.
     */
    private void wire() {
        targets.put(toRunning, running);
        targets.put(toIdle, idle);
        idle.addTransition(GO, toRunning);
        running.addTransition(BACK, toIdle);
        // The recorded "idle>running" shows that a ValueState prints as its value.
        engine.addObserver((StateChangeObserver<ValueState>) (from, to) -> changes.add(from + ">" + to));
        engine.start();
    }

    @Test
    public void anEventTakesTheStatesExitAndObserversSeeTheChange() throws NoTransitionDefinedException {
        wire();
        engine.dispatchEvent(GO);
        engine.dispatchEvent(BACK);
        assertSame(idle, engine.getCurrentState());
        assertEquals(List.of("idle>running", "running>idle"), changes);
    }

    @Test
    public void anEventWithoutTransitionIsRefusedAndTheStateStays() {
        wire();
        // From idle, BACK maps to no exit point. The dispatch must throw and leave idle current.
        assertThrows(NoTransitionDefinedException.class, () -> engine.dispatchEvent(BACK));
        assertSame(idle, engine.getCurrentState());
    }

    @Test
    public void anExitPointFromAStateThatIsNoLongerCurrentIsIgnored() throws NoTransitionDefinedException {
        wire();
        engine.dispatchEvent(GO);
        // After GO the current state is running. An exit reported by idle is stale, so the state
        // stays running and no second change is recorded.
        engine.onExitPoint(idle, toRunning);
        assertSame(running, engine.getCurrentState());
        assertEquals(1, changes.size());
    }

    @Test
    public void anEventMapsToOneExitPointOnly() {
        // No wire() here: adding a second exit point for the same event on the same state must
        // throw.
        idle.addTransition(GO, toRunning);
        assertThrows(ExitPointAlreadyRegisteredException.class, () -> idle.addTransition(GO, toIdle));
    }
}
