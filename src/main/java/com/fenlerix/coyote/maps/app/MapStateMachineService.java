/*
 * Bridges the app state machine to navigation: the constructor subscribes this object, and
 * entering the RUNNING state triggers NavigationService.onAppRunning, while every other state is
 * ignored.
 */
package com.fenlerix.coyote.maps.app;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class MapStateMachineService implements CoyoteStateMachineListener {

    private final NavigationService navigationService;

    public MapStateMachineService(CoyoteStateMachine stateMachine, NavigationService navigationService) {
        this.navigationService = navigationService;
        stateMachine.addListener(this);
    }

    @Override
    public void onStateChanged(CoyoteHLState state, final CoyoteHLState previousState) {
        if (state.getId() == CoyoteHLStateId.RUNNING) {
            // Posting to the main looper runs onAppRunning later on the main thread, whichever
            // thread delivered the state change.
            new Handler(Looper.getMainLooper()).post(navigationService::onAppRunning);
        }
    }
}
