package app.remotedb.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.remotedb.RemoteDbErrorNotifier;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public class RemoteDbStateListenerTest {

    @Test
    public void followsStateChangesOnlyWhileTheServiceIsAlive() {
        // Shared with the anonymous state machine below, which adds to and removes from it; its
        // contents are the test's only outcome.
        final List<StateChangeListener> listeners = new ArrayList<>();
        StateMachine stateMachine = new StateMachine() {
            @Override public void removeListener(StateChangeListener listener) { listeners.remove(listener); }
            @Override public void addListener(StateChangeListener listener) { listeners.add(listener); }
            @Override public void onEvent(CoyoteEvent coyoteEvent) { }
            @Override public HighLevelState getState() { return null; }
            @Override public void start() { }
        };
        RemoteDbErrorNotifier notifier = new RemoteDbErrorNotifier() {
            @Override public void addListener(RemoteDbErrorListener listener) { }
            @Override public void removeListener(RemoteDbErrorListener listener) { }
        };
        RemoteDbStateListener stateListener = new RemoteDbStateListener(stateMachine, new RemoteDbErrorHandler(notifier));

        stateListener.onServiceCreated(null);
        assertEquals(Collections.<StateChangeListener>singletonList(stateListener), listeners);

        stateListener.onServiceDestroyed();
        assertTrue(listeners.isEmpty());
    }
}
