/*
 * Sends an activity result to the ForgottenPasswordState or OverlayPermissionState handler, chosen
 * by the kind given at construction.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import app.activity2.ActivityResultListener;

public final class PasswordResultDispatcher implements ActivityResultListener {
    // Selects which target handles the activity result.
    public final int kind;
    public final Object target;

    public PasswordResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        // Kind 0 expects a ForgottenPasswordState target; any other value expects an
        // OverlayPermissionState. The result code and intent are dropped in both cases.
        switch (this.kind) {
            case 0:
                ForgottenPasswordState.onForgottenPasswordEnded((ForgottenPasswordState) this.target);
                return;
            default:
                OverlayPermissionState.onOverlayPermissionEnded((OverlayPermissionState) this.target);
                return;
        }
    }
}
