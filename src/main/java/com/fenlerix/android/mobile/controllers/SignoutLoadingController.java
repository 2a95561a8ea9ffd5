/*
 * Shows a loading overlay while the app's state machine is in sign-out and finishes it near the
 * end of sign-out. start subscribes to the state machine. Entering SIGNOUT attaches this
 * controller as a sub-state listener, creates a view model whose completion calls the sign-out
 * state's complete, marks it in progress and adds the overlay. The BEFORE_FINAL_STATE sub-state
 * sets the model to DONE and runs its completion if finished.
 */
package com.fenlerix.android.mobile.controllers;

import com.fenlerix.android.mobile.app.stateMachine.MobileSignOutState;
import com.fenlerix.android.mobile.utils.RequestState;
import com.fenlerix.android.mobile.view.MobileLoadingView;
import com.fenlerix.android.mobile.viewmodels.signout.LoadingViewModel;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.controller.AutoStartController;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLState;
import com.fenlerix.coyote.services.stateMachine.CoyoteHLStateId;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachine;
import com.fenlerix.coyote.services.stateMachine.CoyoteStateMachineListener;

public class SignoutLoadingController implements AutoStartController, CoyoteStateMachineListener, MobileSignOutState.MobileSignOutStateListener {

    private final CoyoteStateMachine stateMachine;
    private OverlayService overlayService;
    /**
     * Replaced on every entry into SIGNOUT. onSignOutSubState uses the latest one, so it expects
     * SIGNOUT to have been entered before any sub-state arrives.
     */
    private LoadingViewModel loadingViewModel;

    public SignoutLoadingController(CoyoteStateMachine stateMachine, OverlayService overlayService) {
        this.stateMachine = stateMachine;
        this.overlayService = overlayService;
    }

    @Override
    public void start() {
        stateMachine.addListener(this);
    }

    @Override
    public void onStateChanged(CoyoteHLState oldState, CoyoteHLState newState) {
        if (newState.getId() == CoyoteHLStateId.SIGNOUT) {
            // The cast assumes any state whose id is SIGNOUT is a MobileSignOutState; any other
            // type would throw ClassCastException here.
            MobileSignOutState signOutState = (MobileSignOutState) newState;
            signOutState.addListener(this);
            loadingViewModel = new LoadingViewModel(signOutState::complete);
            loadingViewModel.setState(RequestState.IN_PROGRESS);
            overlayService.addOverlay(new MobileLoadingView(loadingViewModel), false);
        }
    }

    @Override
    public void onSignOutSubState(MobileSignOutState.SignOutSubState signOutSubState) {
        // Only BEFORE_FINAL_STATE changes the view model; every other sub-state falls to the
        // default branch and is ignored.
        switch (signOutSubState)  {
            case BEFORE_FINAL_STATE:
                loadingViewModel.setState(RequestState.DONE);
                loadingViewModel.runCompletionIfFinished();
                break;
            // unused
            default: break;
        }
    }
}
