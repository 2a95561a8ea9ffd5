/*
 * Tracks two readiness flags, GPS and itinerary start, from the transitions of the state machine
 * given to the constructor, and tells registered listeners when either one flips. The constructor
 * subscribes this object to the machine and records its current state. Each onStateChanged call
 * recomputes the flags from the old and new states, routes them through notifyFeatureChanged, and
 * then stores the new state for getCurrentStateName. The getters only read the stored fields.
 */
package com.fenlerix.android.n3.service;

import com.fenlerix.androidCommons.services.IxnoRioListener;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

import java.util.ArrayList;
import java.util.List;

public class CoyoteIxnoRioListener implements IxnoRioListener, CoyoteStateMachineListener {

    /**
     * Both flags start false and change only inside onStateChanged, so they stay false until the
     * first transition, whatever state the machine is in at construction.
     */
    private boolean gpsReady;
    private boolean itineraryReady;
    private CoyoteHLState currentState;
    private List<Listener> listeners = new ArrayList<>();

    public CoyoteIxnoRioListener(CoyoteStateMachine coyoteStateMachine) {
        coyoteStateMachine.addListener(this);
        currentState = coyoteStateMachine.getCurrentState();
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean isStartItineraryReady() {
        return itineraryReady;
    }

    @Override
    public String getCurrentStateName() {
        return currentState.getId().toString();
    }

    @Override
    public boolean isGpsReady() {
        return gpsReady;
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        boolean newGpsReady;
        boolean newItineraryReady;
        // GPS readiness is decided only when leaving CHECK_GPS: any next state except QUIT makes
        // it true, and other transitions keep the old value.
        if (oldState.getId() == CoyoteHLStateId.CHECK_GPS) {
            newGpsReady = newState.getId() != CoyoteHLStateId.QUIT;
            gpsReady = notifyFeatureChanged(gpsReady, newGpsReady, Feature.GPS);
        }
        newItineraryReady = newState.getId() == CoyoteHLStateId.REMOTE_DB_BLOCK
                || newState.getId() == CoyoteHLStateId.RUNNING
                || newState.getId() == CoyoteHLStateId.LOGIN;
        itineraryReady = notifyFeatureChanged(itineraryReady, newItineraryReady, Feature.START_ITINERARY);
        currentState = newState;
    }

    /**
     * Calls onFeatureChanged on every listener only when the value actually flips, and returns the
     * new value so the caller stores it in one step.
     */
    private boolean notifyFeatureChanged(boolean oldValue, boolean newValue, Feature feature) {
        if (oldValue != newValue) {
            for (Listener listener : listeners) {
                listener.onFeatureChanged(feature);
            }
        }
        return newValue;
    }
}
