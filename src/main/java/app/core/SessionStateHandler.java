/*
 * Reacts to high-level state changes by looking only at the new state's id. A refresh failure goes
 * to the RefreshFailureHandler from Koin. A lost session builds a SessionLostPresenter from the
 * application and the Koin-provided shutdown listener, request dispatcher and dialog host, then
 * calls its dialog method. All other states are ignored.
 */
package app.core;

import app.activityrequest.RequestDispatcher;
import app.misc.SessionLostPresenter;
import app.shutdown.ShutdownListener;
import app.startup.RefreshFailureHandler;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import dialog.DialogHost;
import org.koin.java.KoinJavaComponent;
import statemachine2.HighLevelState;

public final class SessionStateHandler implements AppStateListener {
    private ICoyoteNewApplication app;

    public SessionStateHandler(ICoyoteNewApplication application) {
        this.app = application;
    }

    @Override
    public final void onStateChanged(HighLevelState oldState, HighLevelState newState) {
        // oldState is never read, so the same target state always leads to the same action
        // whatever state came before.
        CoyoteHLStateId id = newState.getId();
        switch (id) {
            case REFRESH_FAIL:
                KoinJavaComponent.get(RefreshFailureHandler.class).onRefreshFailure();
                break;
            case SESSION_LOST:
                // Every entry into SESSION_LOST builds a fresh presenter and calls its show method
                // again, so repeated entries repeat the call.
                SessionLostPresenter sessionLostPresenter = new SessionLostPresenter(this.app, KoinJavaComponent.get(ShutdownListener.class), KoinJavaComponent.get(RequestDispatcher.class), KoinJavaComponent.get(DialogHost.class));
                sessionLostPresenter.showSessionLostDialog();
                break;
            default:
                break;
        }
    }
}
