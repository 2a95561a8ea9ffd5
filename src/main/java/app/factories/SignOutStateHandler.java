/*
 * Shows a loading dialog for the duration of sign-out. start subscribes to the state machine. Each
 * change into the SIGNOUT high-level state subscribes to that state's sub-states and builds a
 * request view model with the state's complete method as its callback. It then marks the request
 * in progress and shows it through the dialog provider. When the sign-out sub-state reaches
 * BEFORE_FINAL_STATE, the request is marked done and retryIfFailed is called.
 */
package app.factories;

import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.controller.AutoStartController;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;

import dialog.DialogProvider;
import app.loading.LoadingViewFactory;
import app.request.RequestStateViewModel;
import statemachine2.HighLevelState;
import statemachine2.StateChangeListener;
import statemachine2.StateMachine;

public final class SignOutStateHandler implements AutoStartController, StateChangeListener, MobileSignOutState.SignOutSubStateListener {
    /**
     * Assigned only on entry into SIGNOUT, so sub-state events must follow that entry. Each new
     * entry replaces the previous view model.
     */
    private RequestStateViewModel signOutRequest;
    private final StateMachine stateRegistry;
    private DialogProvider dispatcher;

    public SignOutStateHandler(StateMachine stateMachine, DialogProvider simpleDialogDispatcher) {
        this.stateRegistry = stateMachine;
        this.dispatcher = simpleDialogDispatcher;
    }

    @Override
    public final void onSubStateChanged(MobileSignOutState.SignOutSubState signOutSubState) {
        switch (signOutSubState) {
            case BEFORE_FINAL_STATE:
                this.signOutRequest.setRequestState(RequestState.DONE);
                this.signOutRequest.retryIfFailed();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStateChanged(HighLevelState highLevelState, HighLevelState highLevelState2) {
        // Only the new state is checked, and the previous state is ignored.
        if (highLevelState2.getId() == CoyoteHLStateId.SIGNOUT) {
            MobileSignOutState mobileSignOutState = (MobileSignOutState) highLevelState2;
            mobileSignOutState.addListener(this);
            this.signOutRequest = new RequestStateViewModel(mobileSignOutState::complete);
            this.signOutRequest.setRequestState(RequestState.IN_PROGRESS);
            this.dispatcher.createSimpleDialog(new LoadingViewFactory(this.signOutRequest));
        }
    }

    @Override // AutoStartController
    public final void start() {
        this.stateRegistry.addListener(this);
    }
}
