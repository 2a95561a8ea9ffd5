/*
 * Wraps a session state handler and attaches extra behaviour as the app moves between high-level
 * states. On login and refresh it registers sub-state listeners, on remote database authentication
 * it broadcasts success, and on sign-out it tears down user data. After that extra work, every
 * state change is forwarded to the wrapped handler, whichever state was entered. The sign-out
 * cleanup runs through the static handleSignOutSubState, with the lambda passing this handler in
 * so the cleanup can reach its application.
 */
package com.fenlerix.android.mobile.app;

import app.core.SessionStateHandler;
import statemachine2.StateChangeListener;
import app.destination.recent.RecentDestinationStore;
import app.activityrequest.RequestDispatcher;
import app.remotedb.Startable;
import statemachine2.HighLevelState;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.mobile.services.partner.OperatorSettings;
import com.fenlerix.android.tracking.TrackingManager;
import com.fenlerix.android.ui.intent.ClientAccountIntent;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;
import com.fenlerix.coyote.model.favorites.FavoritesManager;
import com.fenlerix.coyote.services.stateMachine.states.RefreshState;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;

import log.LogDelegate;

/**
 * {@link StateChangeListener} implementation that reacts to login, remote db, refresh and sign out states,
 * then forwards every state change to its delegate.
 */
final class SignOutStateHandler implements StateChangeListener {
    private SessionStateHandler delegate;
    private CoyoteApplication application;

    SignOutStateHandler(SessionStateHandler delegate, CoyoteApplication application) {
        this.delegate = delegate;
        this.application = application;
    }

    @Override
    public final void onStateChanged(HighLevelState from, HighLevelState to) {
        // Each case casts the target state to the class matching its id, so a state reporting one
        // of these ids must be of that class. A new listener is added every time the state is
        // entered.
        switch (to.getId()) {
            case LOGIN:
                ((StandardMobileLoginState) to).addListener(new LoginStateListener(this));
                break;
            case REMOTE_DB_AUTHENTICATION:
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.RemoteDbOK));
                break;
            case REFRESH:
                ((RefreshState) to).addSubStateListener(new RefreshStateListener(this));
                break;
            case SIGNOUT:
                ((MobileSignOutState) to).addListener(state -> handleSignOutSubState(this, state));
                break;
            default:
                //nothing to do
        }
        delegate.onStateChanged(from, to);
    }

    /**
     * SIGNED_OUT and ERROR both send the user back to the startup activity, and a sub-state
     * without a case does nothing.
     */
    public static void handleSignOutSubState(SignOutStateHandler handler, MobileSignOutState.SignOutSubState signOutSubState) {
        switch (signOutSubState) {
            case SIGNED_OUT:
            case ERROR:
                LogDelegate.INSTANCE.warn("Signed out or error - go to startup activity");
                org.koin.java.KoinJavaComponent.get(RequestDispatcher.class).startStartupActivity();
                break;
            case SIGNING_OUT:
                LogDelegate.INSTANCE.warn("Signin out - clean db and stop service");
                ValriLin valriLin = handler.application.getValriLin();
                // First an empty settings configuration is committed, the profiles are reset and
                // this service is stopped. Then the remote database starter, operator settings,
                // favorites, recent destinations and navigation are reset or stopped in turn.
                valriLin.settingsConfigurationCommit(new SettingsConfiguration());
                valriLin.resetProfiles();
                valriLin.resetLocalRemoteDatabaseProfiles();
                valriLin.stop();
                org.koin.java.KoinJavaComponent.get(Startable.class).stop();
                org.koin.java.KoinJavaComponent.get(OperatorSettings.class).reset();
                org.koin.java.KoinJavaComponent.get(FavoritesManager.class).reload();
                org.koin.java.KoinJavaComponent.get(RecentDestinationStore.class).clearCache();
                org.koin.java.KoinJavaComponent.get(NavigationService.class).stopNavigation();
                ((TrackingManager) TrackingManager.getInstance()).flush();
                break;
        }
    }
}
