/*
 * Contract for a machine that is started, fed events, queried for its HighLevelState and watched
 * by listeners.
 */
package statemachine2;

import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

public interface StateMachine {
    void removeListener(StateChangeListener stateChangeListener);

    void addListener(StateChangeListener stateChangeListener);

    void onEvent(CoyoteEvent coyoteEvent);

    HighLevelState getState();

    void start();
}
