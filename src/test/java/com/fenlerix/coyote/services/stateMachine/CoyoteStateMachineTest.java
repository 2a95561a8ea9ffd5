/*
 * Drives DefaultCoyoteStateMachine through a flow defined inline. The initial state leaves on
 * EVENT_START for the engine start state. That state leads to RUNNING on success or to a refresh
 * state when a refresh is required, and the refresh state leads back to the engine start, to
 * REFRESH_FAIL or to QUIT. The refresh service fake answers from a queue or parks the listener so
 * a test can answer later. A machine listener records every transition as old>new ids, and tests
 * attach further listeners to states as they are entered to follow their sub-steps.
 */
package com.fenlerix.coyote.services.stateMachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenlerix.coyote.services.refresh.RefreshService;
import com.fenlerix.coyote.services.stateMachine.states.QuitState;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;
import com.fenlerix.coyote.services.stateMachine.states.SimpleCoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.states.StartCoyoteSubStateId;
import com.fenlerix.coyote.services.stateMachine.states.StartValriLinState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine start and the unlock refresh, run through DefaultCoyoteStateMachine with the flow the
 * app wires: UNINITIALIZED -> COYOTE_SERVICE -> RUNNING, and REFRESH whenever the unlock has to be
 * refreshed.
 */
public class CoyoteStateMachineTest {

    /** Answers each refresh with the next queued result, or keeps it pending when none is queued. */
    private final List<RefreshService.RefreshResult> refreshResults = new ArrayList<>();
    private final List<RefreshService.RefreshServiceListener> pendingRefreshes = new ArrayList<>();
    /**
     * With an empty queue the listener is parked in pendingRefreshes, so a test can answer after
     * other events have arrived; otherwise the next queued result is delivered synchronously.
     */
    private final RefreshService refreshService = listener -> {
        if (refreshResults.isEmpty()) {
            pendingRefreshes.add(listener);
        } else {
            listener.onRefreshResult(refreshResults.remove(0));
        }
    };

    private final List<String> transitions = new ArrayList<>();

    /** The app's start and refresh flow (the part of MobileStateFlowController these rules use). */
    private final CoyoteStateFlowController flow = new CoyoteStateFlowController() {
        // Built once per flow, so getNextState can recognise it by identity.
        private final SimpleCoyoteHLState initial = new SimpleCoyoteHLState(CoyoteHLStateId.UNINITIALIZED);
        private final StateExitPoint start = new NamedStateExitPoint("EventStart") { };

        {
            // This instance initializer runs after the field initializers above, so both initial
            // and start already exist here.
            initial.addEventExitPoint(CoyoteEvent.EVENT_START, start);
        }

        @Override
        public CoyoteHLState getInitialState() {
            return initial;
        }

        @Override
        public State<CoyoteHLState> getNextState(State<CoyoteHLState> state, StateExitPoint e) {
            // Exit points are matched by identity against those exposed by the state that left,
            // and a fresh state is built for every move.
            if (state == initial) {
                // The flag records whether a refresh came before this start; the refresh path
                // below passes true, which hasBeenRefreshed then reports.
                return new StartValriLinState(false);
            } else if (state instanceof StartValriLinState) {
                StartValriLinState starting = (StartValriLinState) state;
                if (e == starting.getValriLinStartedExitPoint()) {
                    return new SimpleCoyoteHLState(CoyoteHLStateId.RUNNING);
                } else if (e == starting.getRefreshRequiredExitPoint()) {
                    return new RefreshState(refreshService);
                }
            } else if (state instanceof RefreshState) {
                RefreshState refresh = (RefreshState) state;
                if (e == refresh.getRefreshOkExitPoint()) {
                    return new StartValriLinState(true);
                } else if (e == refresh.getRefreshFailExitPoint()) {
                    return new SimpleCoyoteHLState(CoyoteHLStateId.REFRESH_FAIL);
                } else if (e == refresh.getSignOutExitPoint() || e == refresh.getQuitExitPoint()) {
                    return new QuitState();
                }
            }
            // An exit point this flow does not know throws, naming both the exit point and the
            // state.
            throw new IllegalStateException("Unknown exit point " + e + " for state " + state);
        }
    };

    private final DefaultCoyoteStateMachine machine = new DefaultCoyoteStateMachine(flow);

    {
        // Runs after the machine field is set, so the listener sees every transition from start
        // on.
        machine.addListener((oldState, newState) -> transitions.add(oldState.getId() + ">" + newState.getId()));
    }

    private CoyoteHLStateId current() {
        return machine.getCurrentState().getId();
    }

    @Test
    public void theEngineStartsThenRuns() {
        assertEquals(CoyoteHLStateId.UNINITIALIZED, current());
        machine.start();
        machine.sendEvent(CoyoteEvent.EVENT_START);
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);

        // EVENT_COYOTE_OK moves from the start state straight to RUNNING.
        assertEquals(List.of("UNINITIALIZED>COYOTE_SERVICE", "COYOTE_SERVICE>RUNNING"), transitions);
    }

    @Test
    public void aFailedStartRetriesInsideTheStateUntilTheEngineAnswers() {
        List<StartCoyoteSubStateId> subStates = new ArrayList<>();
        // Hooks each start state as the machine enters it, to log its sub-state changes.
        machine.addListener((oldState, newState) -> {
            if (newState instanceof StartValriLinState) {
                ((StartValriLinState) newState).addListener((from, to) -> subStates.add(to));
            }
        });
        machine.start();
        machine.sendEvent(CoyoteEvent.EVENT_START);
        // Each KO stays inside COYOTE_SERVICE and records a COYOTE_RETRY sub-state.
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_KO);
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_KO);
        assertEquals(CoyoteHLStateId.COYOTE_SERVICE, current());

        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
        assertEquals(CoyoteHLStateId.RUNNING, current());
        assertEquals(List.of(StartCoyoteSubStateId.COYOTE_RETRY, StartCoyoteSubStateId.COYOTE_RETRY,
                StartCoyoteSubStateId.COYOTE_SERVICE_STARTED), subStates);
    }

    @Test
    public void anExpiredUnlockIsRefreshedBeforeTheEngineRuns() {
        // Queued before the refresh starts, so the service answers synchronously when REFRESH is
        // entered.
        refreshResults.add(RefreshService.RefreshResult.SUCCESS);
        List<RefreshState.RefreshSubState> refreshSteps = new ArrayList<>();
        machine.addListener((oldState, newState) -> {
            if (newState instanceof RefreshState) {
                ((RefreshState) newState).addSubStateListener(refreshSteps::add);
            }
        });
        machine.start();
        machine.sendEvent(CoyoteEvent.EVENT_START);
        machine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);

        // The refresh answered at once: back to the engine start, now marked as refreshed.
        assertEquals(List.of("UNINITIALIZED>COYOTE_SERVICE", "COYOTE_SERVICE>REFRESH", "REFRESH>COYOTE_SERVICE"), transitions);
        assertEquals(List.of(RefreshState.RefreshSubState.SUCCESS, RefreshState.RefreshSubState.FINISHED), refreshSteps);
        // The current start state came from the refresh path, which built it with true.
        assertTrue(((StartValriLinState) machine.getCurrentState()).hasBeenRefreshed());

        // Right after a refresh a second request is not taken: no refresh loop.
        machine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
        assertEquals(CoyoteHLStateId.COYOTE_SERVICE, current());
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
        assertEquals(CoyoteHLStateId.RUNNING, current());
    }

    @Test
    public void aBlockedRefreshNeverStartsTheEngine() {
        machine.start();
        machine.sendEvent(CoyoteEvent.EVENT_START);
        machine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
        // No result is queued, so the refresh stays pending in REFRESH.
        assertEquals(CoyoteHLStateId.REFRESH, current());
        // The engine answering while the refresh is pending does not get past it.
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
        assertEquals(CoyoteHLStateId.REFRESH, current());

        // Answering the parked listener with BLOCK takes the fail exit, which leads to
        // REFRESH_FAIL.
        pendingRefreshes.remove(0).onRefreshResult(RefreshService.RefreshResult.BLOCK);
        assertEquals(CoyoteHLStateId.REFRESH_FAIL, current());
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
        // The engine answer is ignored there, and the machine stays in REFRESH_FAIL.
        assertEquals(CoyoteHLStateId.REFRESH_FAIL, current());
    }

    @Test
    public void aRefreshResultAfterSignOutIsIgnored() {
        machine.start();
        machine.sendEvent(CoyoteEvent.EVENT_START);
        machine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
        // Signing out during a pending refresh leaves through the sign-out exit to QUIT.
        machine.sendEvent(CoyoteEvent.EVENT_SIGNOUT_START);
        assertEquals(CoyoteHLStateId.QUIT, current());

        // The parked listener belongs to the abandoned refresh, so its late SUCCESS must not move
        // the machine.
        pendingRefreshes.remove(0).onRefreshResult(RefreshService.RefreshResult.SUCCESS);
        assertEquals(CoyoteHLStateId.QUIT, current());
        assertFalse(transitions.contains("QUIT>COYOTE_SERVICE"));
    }

    @Test
    public void eventsWithoutTransitionAndStaleExitPointsLeaveTheMachineWhereItIs() {
        machine.start();
        CoyoteHLState initial = machine.getCurrentState();
        // The initial state has no transition for this event; the machine keeps the same instance
        // and does not throw.
        machine.sendEvent(CoyoteEvent.EVENT_COYOTE_OK);
        assertSame(initial, machine.getCurrentState());

        machine.sendEvent(CoyoteEvent.EVENT_START);
        // The old state is stopped: it no longer moves the machine.
        try {
            // Calling the stopped state directly must neither throw nor add a transition.
            initial.handleEvent(CoyoteEvent.EVENT_START);
        } catch (NoTransitionDefinedException e) {
            throw new AssertionError(e);
        }
        assertEquals(List.of("UNINITIALIZED>COYOTE_SERVICE"), transitions);
    }

    @Test(expected = NoTransitionDefinedException.class)
    public void aStateRejectsAnEventItHasNoTransitionFor() throws NoTransitionDefinedException {
        // No exit point was added for EVENT_COYOTE_OK, so handling it throws.
        new SimpleCoyoteHLState(CoyoteHLStateId.SERVER_BLOCK).handleEvent(CoyoteEvent.EVENT_COYOTE_OK);
    }
}
