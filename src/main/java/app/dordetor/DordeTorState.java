/*
 * A state-machine step that makes sure a stored setting exists before moving on. When the owner is
 * set and the environment's stored setting is empty, it runs a resolver request and leaves through
 * the success or failure exit point once the result arrives. Otherwise it leaves through success
 * at once. Completion listeners are notified only on failure. fire and stop do nothing, so
 * setOwner drives the whole step.
 */
package app.dordetor;

import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.NoTransitionDefinedException;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import statemachine2.ExitPoint;
import statemachine2.HighLevelState;
import statemachine2.NamedExitPoint;
import statemachine2.State.StateOwner;
import statemachine2.StateEvent;
import statemachine2.StateMachineEngine;
import telemetry.MonitoringHub;

public final class DordeTorState implements HighLevelState {

    /**
     * Both exit points are created per instance, so the getters of two states return different
     * objects.
     */
    private ExitPoint successState = new NamedState("Success");
    private ExitPoint failureState = new NamedState("Failure");
    private StateOwner<HighLevelState> transitionListener;
    private StateFactory requestFactory;
    /**
     * Holds CompletionListener objects, each cast when notified on failure.
     */
    private SafelyIterableArrayList listeners = new SafelyIterableArrayList();
    private MonitoringHub environment;

    public DordeTorState(MonitoringHub environment, StateFactory requestFactory) {
        this.environment = environment;
        this.requestFactory = requestFactory;
    }

    @Override
    public final void stop() {

    }

    public final ExitPoint getFailureState() {
        return this.failureState;
    }

    public final ExitPoint getSuccessState() {
        return this.successState;
    }

    @Override
    public final void fire(StateEvent input) throws NoTransitionDefinedException {

    }

    @Override
    public final void setOwner(StateOwner<HighLevelState> stateListener) {
        this.transitionListener = stateListener;
        // A null or empty setting triggers the request. Any other value exits through success
        // synchronously, inside setOwner.
        if (android.text.TextUtils.isEmpty(this.environment.getStoredSetting())) {
            // The cast requires the factory to be a DordeTorResolverFactory; any other
            // StateFactory throws ClassCastException here.
            DordeTorRequest request = ((DordeTorResolverFactory) this.requestFactory).createRequest();
            // The request reports back on the thread that called enter, since the factory wraps it
            // in MainThreadDordeTorRequest.
            request.request(result -> onResolved(this, result));
            return;
        }
        ((StateMachineEngine) this.transitionListener).onExitPoint(this, this.successState);
    }

    @Override
    public final String toString() {
        return "[ResolveDordeTor]";
    }

    @Override
    public final CoyoteHLStateId getId() {
        return CoyoteHLStateId.GET_DEVICE_ID;
    }

    private final class NamedState extends NamedExitPoint {

        NamedState(String name) {
            // Exit point names are prefixed, e.g. "Success" becomes "ResolveDordeTor_Success".
            super("ResolveDordeTor_" + name);
        }
    }

    /**
     * Success leaves the state through the success exit point. Failure notifies the completion
     * listeners and leaves through the failure exit point.
     */
    public static void onResolved(DordeTorState state, boolean result) {
        // On success the listeners are skipped. On failure they all run before the failure exit
        // point is reported to the engine.
        if (result) {
            StateOwner<HighLevelState> stateOwner = state.transitionListener;
            ExitPoint exitPoint = state.successState;
            ((StateMachineEngine) stateOwner).onExitPoint(state, exitPoint);
        }
        else {
            // Any element that is not a CompletionListener throws ClassCastException here.
            for (Object object : state.listeners) {
                CompletionListener completionListener = (CompletionListener) object;
                completionListener.onComplete();
            }
            ((StateMachineEngine) state.transitionListener).onExitPoint(state, state.failureState);
        }
    }

    public interface CompletionListener {

        void onComplete();
    }

    public interface StateFactory {

    }
}
