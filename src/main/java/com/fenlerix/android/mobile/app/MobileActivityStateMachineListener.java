/*
 * Reacts to high-level state changes for the mobile app, then passes each change on to a common
 * listener. On entering the refresh, login or sign-out state, it attaches one of its private
 * handlers as that state's sub-state listener. On entering the remote database OK state, it
 * broadcasts a client account intent. The handlers later broadcast a login result, show a refresh
 * popup for operator users, or wipe local data and services and return to the startup activity.
 * Services are looked up from the application's service repository each time a handler runs.
 */
package com.fenlerix.android.mobile.app;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.operator.OperatorService;
import com.fenlerix.android.n3.app.ActivityStateMachineListener;
import com.fenlerix.android.n3.app.CommonMainActivityStateMachineListener;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.ui.intent.ClientAccountIntent;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.model.recent.RecentDestinationRepository;
import com.fenlerix.coyote.services.refresh.RefreshPopupDisplayer;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * State machine listener compatible with mobile differences.
 * It notably handles service disposal when signing out.
 */
class MobileActivityStateMachineListener implements ActivityStateMachineListener {
    private Logger log = LoggerFactory.getLogger(MobileActivityStateMachineListener.class);

    /**
     * Common listener that gets every state change after the mobile handling in onStateChanged,
     * whatever the target id.
     */
    private CommonMainActivityStateMachineListener listener;
    private CoyoteApplication application;

    MobileActivityStateMachineListener(CommonMainActivityStateMachineListener listener, CoyoteApplication application) {
        this.listener = listener;
        this.application = application;
    }

    @Override
    public void onStateChanged(CoyoteHLState origin, CoyoteHLState target) {
        // Each cast relies on the state with that id being of the named class; any other class
        // throws ClassCastException before the common listener runs.
        switch (target.getId()) {
            case REFRESH:
                ((RefreshState)target).addSubStateListener(this::handleRefreshSubState);
                break;
            case LOGIN:
                ((StandardMobileLoginState)target).setLoginSubStateListener(this::handleStandardLoginSubState);
                break;
            case SIGNOUT:
                ((MobileSignOutState) target).setSignOutSubStateListener(this::handleSignOutSubState);
                break;
            case REMOTE_DB_INIT_OK:
                // Tells other components, through the local broadcast manager, that the remote
                // database is ready.
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbOK));
                break;
            default:
                // Nothing
        }
        // Runs after the switch for every target, including the default case, so the common
        // behaviour is always kept.
        listener.onStateChanged(origin, target);
    }

    /**
     * Only WS_LOGIN_OK leads to action, a client account intent with WSLoginOK status; other
     * sub-states are ignored.
     */
    private void handleStandardLoginSubState(StandardMobileLoginState.StandardLoginSubState subState) {
        switch (subState) {
            case WS_LOGIN_OK:
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.WSLoginOK));
                break;
            default:
                // Do nothing
        }
    }

    private void handleRefreshSubState(RefreshState.RefreshSubState refreshSubState) {
        // Handle refresh to handle Mobile operator specific actions
        RefreshPopupDisplayer refreshPopupDisplayer = application.getServiceRepository().getService(RefreshPopupDisplayer.class);
        switch (refreshSubState) {
            case SUCCESS:
                log.debug("Refresh went well");
                // The popup is shown only after a successful refresh, and only when the operator
                // service reports an operator.
                if (application.getServiceRepository().getService(OperatorService.class).hasOperator()) {
                    refreshPopupDisplayer.showPopup();
                }
                break;
            default:
                // Do nothing
        }
    }

    // Handle sign out substates
    private void handleSignOutSubState(MobileSignOutState.SignOutSubState subState) {
        // When signing out, clean everything
        ServiceRepository repo = application.getServiceRepository();
        // SIGNING_OUT wipes state, and SIGN_OUT_FAIL and SIGN_OUT_OK both go to the startup
        // activity; with no default branch, any other sub-state does nothing.
        switch (subState) {
            case SIGNING_OUT:
                log.debug("Signin out - clean db and stop service");
                ValriLin service = application.getValriLin();
                // The ValriLin instance gets a fresh default settings configuration, then its
                // database, session and running state are cleared in that order. Favourites,
                // recent destinations, the current itinerary and tracking are reset after that.
                service.setSettingsConfiguration(new SettingsConfiguration());
                service.cleanDatabase();
                service.clearSession();
                service.stop();
                repo.getService(FavoriteRepository.class).deleteAll();
                repo.getService(RecentDestinationRepository.class).deleteAll();
                repo.getService(NavigationService.class).stopItinerary();
                Tracker.getInstance().reset();
                break;
            case SIGN_OUT_FAIL:
            case SIGN_OUT_OK:
                log.debug("Signed out or error - go to startup activity");
                // Failure and success take the same path, so the user ends up on the startup
                // activity either way.
                repo.getService(AsyncActivityOperationService.class).startActivity(ICoyoteStartupActivity.class, true, false);
        }
    }
}
