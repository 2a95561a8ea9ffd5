/*
 * Reacts to each high-level state the machine enters in one of several ways. It may start the
 * engine, broadcast service or account status, show the connection error dialog, quit the service,
 * or fire the event that moves the machine on. States not listed are ignored.
 */
package com.fenlerix.android.service;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.intent.AvailableServicesIntent;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.android.ui.intent.ClientAccountIntent;
import com.fenlerix.coyote.services.stateMachine.CoyoteEvent;

import org.koin.java.KoinJavaComponent;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

import app.activityrequest.RequestDispatcher;
import dialog.DialogHost;
import app.remotedb.recovery.ConnectionErrorDialog;
import app.statemachine2.StartValriLin;

final class CoyoteStateTransitionHandler implements StateChangeListener {
    private CoyoteApplication application;
    private StateMachine stateMachine;
    private CoyoteAndroidService2 service;

    CoyoteStateTransitionHandler(CoyoteApplication application, StateMachine stateMachine, CoyoteAndroidService2 service) {
        this.application = application;
        this.stateMachine = stateMachine;
        this.service = service;
    }

    @Override
    public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        switch (newState.getId()) {
            case COYOTE_SERVICE:
                StartValriLin startState = (StartValriLin) newState;
                ProfileConfigManager profileConfigManager = KoinJavaComponent.get(ProfileConfigManager.class);
                // The engine starts when the start state allows a refresh or the unlock has not
                // expired. Only an expired unlock with refresh refused sends EVENT_REFRESH_UNLOCK
                // instead.
                if (startState.isRefreshAllowed() || !profileConfigManager.isUnlockExpired()) {
                    this.application.getValriLin().start();
                } else {
                    this.stateMachine.onEvent(CoyoteEvent.EVENT_REFRESH_UNLOCK);
                }
                break;
            case SERVER_BLOCK:
                // A server block tells receivers that no services are available and fires no
                // event.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new AvailableServicesIntent(AvailableServicesIntent.AvailableServices.None));
                break;
            case REMOTE_DB_ERROR:
                // EVENT_REMOTE_DB_OK is fired only when the dialog invokes this callback, so the
                // machine is not moved on from here before that.
                new ConnectionErrorDialog(KoinJavaComponent.get(DialogHost.class), KoinJavaComponent.get(RequestDispatcher.class)).showUnreachableDialog(() -> this.stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_OK));
                break;
            // An expired session key and a failed remote database authentication both lead to a
            // login retry.
            case SESSION_KEY_EXPIRED:
            case REMOTE_DB_AUTH_FAIL:
                this.stateMachine.onEvent(CoyoteEvent.EVENT_LOGIN_WS_RETRY);
                break;
            case REMOTE_DB_BLOCK:
                // The account status goes out as RemoteDbKO, and the machine then moves on with
                // the same EVENT_REMOTE_DB_OK that a successful authentication sends.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbKO));
                this.stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_OK);
                break;
            case REMOTE_DB_AUTHENTICATION:
                // Here the event is fired before the RemoteDbOK broadcast, the reverse of the
                // order used for REMOTE_DB_BLOCK.
                this.stateMachine.onEvent(CoyoteEvent.EVENT_REMOTE_DB_OK);
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbOK));
                break;
            case QUIT:
                this.service.quit();
                break;
            default:
                break;
        }
    }
}
