/*
 * Follows the high-level state machine and derives two readiness flags from its transitions.
 * Registered callbacks are told whenever either flag flips. isEnabled reports the GPS flag,
 * isReady the itinerary flag, and getName the id of the last state seen.
 */
package com.fenlerix.android.service;

import com.fenlerix.androidCommons.services.IxnoRioListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import java.util.ArrayList;
import java.util.Iterator;

import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

/**
 * Class which track the state of the following features :
 * - GPS : set when the GPS check state is left, ready unless the next state is QUIT
 * - Itinerary (login and feeds) : Ready while in the LOGIN, RUNNING or REMOTE_DB_BLOCK state.
 */
public final class FeatureStateTracker implements IxnoRioListener, StateChangeListener {
    /**
     * Holds IxnoRioCallback instances; each is told which feature's flag changed, and none is ever
     * removed.
     */
    private ArrayList listeners = new ArrayList();

    private boolean gpsReady;
    private boolean itineraryReady;
    private HighLevelState state;

    public FeatureStateTracker(StateMachine stateMachine) {
        stateMachine.addListener(this);
        // The current state is captured here so getName works before the first transition.
        state = stateMachine.getState();
    }

    /**
     * Returns newValue so the caller can store it in one assignment. Callbacks run only when the
     * value differs: false then true notifies, while true then true does not.
     */
    private boolean notifyIfChanged(boolean oldValue, boolean newValue, Feature feature) {
        if (oldValue != newValue) {
            Iterator iterator = listeners.iterator();

            while(iterator.hasNext()) {
                IxnoRioCallback it = (IxnoRioCallback)iterator.next();
                it.onIxnoRio(feature);
            }
        }

        return newValue;
    }

    @Override
    public final void addReadyListener(IxnoRioCallback callback) {
        listeners.add(callback);
    }

    @Override
    public final boolean isReady() {
        return itineraryReady;
    }

    @Override
    public final String getName() {
        return state.getId().toString();
    }

    @Override
    public final boolean isEnabled() {
        return gpsReady;
    }

    @Override
    public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        // The GPS flag changes only when CHECK_GPS is left, so later transitions keep its value.
        if (oldState.getId() == CoyoteHLStateId.CHECK_GPS) {
            gpsReady = notifyIfChanged(gpsReady, newState.getId() != CoyoteHLStateId.QUIT, Feature.GPS);
        }

        itineraryReady = notifyIfChanged(itineraryReady, newState.getId() == CoyoteHLStateId.REMOTE_DB_BLOCK || newState.getId() == CoyoteHLStateId.RUNNING || newState.getId() == CoyoteHLStateId.LOGIN, Feature.START_ITINERARY);

        // Stored after the callbacks, so a callback calling getName still sees the previous state.
        state = newState;
    }
}
