/*
 * Stops navigation whenever the state machine leaves the RUNNING high-level state. The listener
 * registers itself on construction, and the stop call is posted to the main looper, so it runs on
 * the UI thread whichever thread reports the change.
 */
package app.navigation3;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public class NavigationStateListener implements StateChangeListener {

    private final NavigationService navigationService;

    public NavigationStateListener(StateMachine stateMachine, NavigationService navigationService) {
        this.navigationService = navigationService;
        stateMachine.addListener(this);
    }

    @Override
    public void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        // Only the state being left is checked, so a change out of RUNNING triggers the stop
        // whatever the new state is.
        if (oldState.getId() == CoyoteHLStateId.RUNNING) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(navigationService::stopNavigation);
        }
    }
}
