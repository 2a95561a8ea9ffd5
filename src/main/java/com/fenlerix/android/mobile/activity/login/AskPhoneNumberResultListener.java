/*
 * Finishes the login on the given connection activity when the phone number screen returns a
 * result.
 */
package com.fenlerix.android.mobile.activity.login;

import android.content.Intent;

import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler;

/**
 * Ends the login flow once the phone number screen returns.
 */
final class AskPhoneNumberResultListener implements StartActivityForResultResultHandler {
    private final ConnectionActivity activity;

    AskPhoneNumberResultListener(ConnectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Request code and data are ignored, so any return ends the login.
        activity.finishLogin();
    }
}
