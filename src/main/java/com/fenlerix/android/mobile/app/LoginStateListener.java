/*
 * Reacts to login sub-state changes by broadcasting a successful web service login once the login
 * state reports FINISHED.
 */
package com.fenlerix.android.mobile.app;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.mobile.app.stateMachine.StandardMobileLoginState;
import com.fenlerix.android.ui.intent.ClientAccountIntent;

public final class LoginStateListener implements StandardMobileLoginState.LoginSubStateListener {

    public final SignOutStateHandler owner;

    public LoginStateListener(SignOutStateHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onSubStateChanged(StandardMobileLoginState.StandardLoginSubState standardLoginSubState) {
        // Every other sub-state is ignored, and the FINISHED case falls into the empty default,
        // which does nothing more.
        switch (standardLoginSubState) {
            case FINISHED:
                CustomLocalBroadcastManager.getInstance().sendBroadcast(new ClientAccountIntent(ClientAccountIntent.Status.WSLoginOK));
            default:
                break;
        }
    }
}
