/*
 * Reacts to state-machine transitions by the ordinal of the new state's id, answering with
 * follow-up events, local broadcasts, service start-up, an error popup or a notice to the N3
 * service. It keeps the application, the state machine that it sends events back into, and the
 * service that it notifies. Ordinals without a case are ignored.
 */
package com.fenlerix.android.n3.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.controllers.remoteDb.RemoteDbErrorPopupDisplayer;
import com.fenlerix.android.intent.AvailableServicesIntent;
import com.fenlerix.android.ui.intent.ClientAccountIntent;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;
import com.fenlerix.coyote.services.stateMachine.states.StartValriLinState;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

class TransitionCoyoteStateMachineListener implements CoyoteStateMachineListener {
    private N3ServiceImpl service;
    private CoyoteStateMachine stateMachine;
    private CoyoteApplication application;

    TransitionCoyoteStateMachineListener(CoyoteApplication application, CoyoteStateMachine stateMachine, N3ServiceImpl service) {
        this.application = application;
        this.stateMachine = stateMachine;
        this.service = service;
    }

    @Override
    public void onStateChanged(CoyoteHLState currentState, CoyoteHLState newState) {
        // Each case keys on the enum ordinal, so changing the declaration order of the id enum
        // changes which branch a state takes.
        switch (newState.getId().ordinal()) {
            case 3:
                // Assumes the ordinal 3 state is a StartValriLinState. The unlock refresh is
                // requested only when it has not happened yet and is still required; otherwise the
                // services start.
                if (!((StartValriLinState) newState).hasBeenRefreshed() && application.getUnlockService().isUnlockRequired()) {
                    stateMachine.sendEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
                }
                else {
                    application.getServiceStarter().start();
                }
                break;
            case 10:
                stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_OK);
                // Here the event is sent before the broadcast, the reverse of the order in case
                // 15.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbOK));
                break;
            case 13:
                // Announces that no services are available.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new AvailableServicesIntent(AvailableServicesIntent.AvailableServices.None));
                break;
            case 15:
                // The RemoteDbKO broadcast is followed by EVENT_REMOTE_DB_OK, so listeners learn
                // of the failure while the machine gets the same event as on success.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbKO));
                stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_OK);
                break;
            case 16:
            // Both ordinals send the login web-service retry event.
            case 20:
                stateMachine.sendEvent(CoyoteEvent.EVENT_LOGIN_WS_RETRY);
                break;
            case 17: {
                ServiceRepository repository = application.getServiceRepository();
                // The popup is built from the repository's dialog and async operation services
                // plus the application's resource provider.
                RemoteDbErrorPopupDisplayer displayer =
                        new RemoteDbErrorPopupDisplayer(
                                repository.getService(DialogService.class),
                                repository.getService(AsyncActivityOperationService.class),
                                application.getResourceProvider()
                        );
                // The event is sent from the callback passed to show, at whatever point the
                // displayer runs it.
                displayer.show(() -> {
                    stateMachine.sendEvent(CoyoteEvent.EVENT_REMOTE_DB_OK);
                });
                break;
            }
            case 21:
                // Reaching ordinal 21 is reported to the N3 service.
                service.notifyStateReached();
                break;
            default:
                break;
        }
    }
}
