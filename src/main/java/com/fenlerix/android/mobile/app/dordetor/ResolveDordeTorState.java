package com.fenlerix.android.mobile.app.dordetor;

import com.fenlerix.android.monitoring.DeviceInfo;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.Event;
import com.fenlerix.coyote.services.stateMachine.NamedStateExitPoint;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.coyote.services.stateMachine.State;
import com.fenlerix.coyote.services.stateMachine.StateExitPoint;
import com.fenlerix.utils.StringUtils;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.List;

/**
 * HighLevel State to Resolve the Coyote Device Id.
 * Entry point is {@link #start(State.StateExitPointReachedListener)}.
 * All other access points are to be used before the launch of this State.
 * <br>When launching is complete, refer to either {@link #successExitPoint} or {@link #failureExitPoint} to access the appropriate exit point.
 * This State generic {@link #exitListener} knows these exit points,
 * it is the role of the using class to access and process the correct one.
 */
public class ResolveDordeTorState implements CoyoteHLState {

    public interface ResolveDordeTorStateListener {
        void onIdUnavailable();
    }

    /**
     * Supplies a new request each time the state has to fetch the id.
     */
    public interface ResolveDordeTorRequestFactory {
        IdRetrievalRequest createRequest();
    }

    private ResolveDordeTorRequestFactory requestFactory;

    private List<ResolveDordeTorStateListener> listeners = new SafelyIterableArrayList<>();

    private State.StateExitPointReachedListener<CoyoteHLState> exitListener;

    private StateExitPoint successExitPoint = new ResolveDordeTorExitPoint("Success");

    private StateExitPoint failureExitPoint = new ResolveDordeTorExitPoint("Failure");

    private DeviceInfo deviceInfo;

    public ResolveDordeTorState(DeviceInfo deviceInfo, ResolveDordeTorRequestFactory requestFactory) {
        this.deviceInfo = deviceInfo;
        this.requestFactory = requestFactory;
    }

    /**
     * Handles the result of the coyote Id retrieval.
     * @param success result of coyote Id Retrieval
     */
    public static void handleResult(ResolveDordeTorState context, boolean success) {
        // Valid only after start() has set exitListener. On success the state leaves through its
        // success exit point.
        if(success) {
            context.exitListener.onExitPointReached(context, context.successExitPoint);
        } else {
            // On failure registered listeners are told the id is unavailable, and the state
            // leaves through its failure exit point.
            for(ResolveDordeTorStateListener listener : context.listeners) {
                listener.onIdUnavailable();
            }
            context.exitListener.onExitPointReached(context, context.failureExitPoint);
        }
    }

    /**
     * Launch this State. After calling this method, the state is responsible to call back {@link State.StateExitPointReachedListener#onExitPointReached} in order to notify the exit point reach.
     * Registering for notification is the responsibility of the using class.
     * Using class should then refer to either {@link #successExitPoint} or {@link #failureExitPoint} to access the appropriate exit point.
     * This State generic {@link #exitListener} knows these exit points,
     * it is the role of the using class to access and process the correct one
     * @param hlExitPointReachedListener gets called back via {@link State.StateExitPointReachedListener#onExitPointReached(State, StateExitPoint)}
     *                                   when HLFSM has successfully ended the requested computation.
     *                                   See {@link #successExitPoint}, and {@link #failureExitPoint}.
     */
    @Override
    public void start(State.StateExitPointReachedListener<CoyoteHLState> hlExitPointReachedListener) {
        // Stored first because both the immediate path below and the asynchronous callback exit
        // through this listener.
        this.exitListener = hlExitPointReachedListener;
        // A device that already has a non-empty identifier skips the request and exits with
        // success at once. A null or empty identifier triggers retrieval.
        if(!StringUtils.isNullOrEmpty(deviceInfo.getIdentifier())) {
            exitListener.onExitPointReached(this, successExitPoint);
            return;
        }
        // The result arrives through handleResult. Until then start() has returned without
        // reaching an exit point.
        requestFactory.createRequest().retrieve(success -> handleResult(this, success));

    }

    @Override
    public void handleEvent(Event event) throws NoTransitionDefinedException {
        // No use case for this yet.
    }

    /**
     * Gets an Exit Point, callable after the exit point notification of HLFSM.
     * @return the exit point object to be given to receiving HLFSM to identify the way in this State has been terminated.
     */
    public StateExitPoint getSuccessExitPoint() {
        return successExitPoint;
    }

    /**
     * Gets an Exit Point, callable after the exit point notification of HLFSM.
     * @return the exit point object to be given to receiving HLFSM to identify the way in this State has been terminated.
     */
    public StateExitPoint getFailureExitPoint() {
        return failureExitPoint;
    }

    @Override
    public void stop() {

    }

    @Override
    public CoyoteHLStateId getId() {
        return CoyoteHLStateId.GET_DEVICE_ID;
    }

    @Override
    public String toString() {
        return "[ResolveDordeTor]";
    }

    /**
     * Exit point names get a prefix, so "Success" becomes "ResolveDordeTor_Success".
     */
    private class ResolveDordeTorExitPoint extends NamedStateExitPoint {
        ResolveDordeTorExitPoint(String name) {
            super("ResolveDordeTor_" + name);
        }
    }
}
