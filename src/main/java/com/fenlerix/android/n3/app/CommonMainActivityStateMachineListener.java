/*
 * Reacts to high-level state machine transitions for the main activity, looking only at the new
 * state's id. A refresh failure blocks further logins through the login block service. A lost
 * session builds a controller from the shutdown, async activity operation and dialog services,
 * then shows the session-lost dialog. Every other state is ignored. Services come from the
 * application's repository, which is cast to the mutable repository type to reach get.
 */
package com.fenlerix.android.n3.app;

import com.fenlerix.android.SessionLostController;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.service.login.LoginBlockService;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.shutdown.ShutdownService;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

/**
 * Common implementation of ActivityStateMachineListener, show Dialog at session lost.
 */
public class CommonMainActivityStateMachineListener implements ActivityStateMachineListener {
    /**
     * Source of the service repository, read again at each transition rather than cached here.
     */
    private ICoyoteNewApplication application;

    public CommonMainActivityStateMachineListener(ICoyoteNewApplication application) {
        this.application = application;
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        CoyoteHLStateId newStateId = newState.getId();
        switch (newStateId) {
            case REFRESH_FAIL: {
                ServiceRepository serviceRepository = application.getServiceRepository();
                ((MutableServiceRepository) serviceRepository).get(LoginBlockService.class).blockLogin();
                break;
            }
            case SESSION_LOST: {
                ServiceRepository serviceRepository = application.getServiceRepository();
                // A new controller is created on each SESSION_LOST transition; none is kept
                // between transitions.
                SessionLostController sessionLostController = new SessionLostController(application, ((MutableServiceRepository) serviceRepository).get(ShutdownService.class),
                    ((MutableServiceRepository) serviceRepository).get(AsyncActivityOperationService.class),
                    ((MutableServiceRepository) serviceRepository).get(DialogService.class));
                sessionLostController.showSessionLostDialog();
                break;
            }
            default: {
                break;
            }
        }
    }

}
