/*
 * Decodes the TurnOffWifiActivity result from its intent extra and passes it to
 * LoginActivity.onWifiResult. resultCode is ignored.
 */
package com.fenlerix.android.mobile.activity.login;

import android.content.Intent;

import app.activity2.ActivityResultListener;

import com.fenlerix.android.mobile.activity.operators.TurnOffWifiActivity;

final class TurnOffWifiResultListener implements ActivityResultListener {

    final LoginActivity loginActivity;

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        LoginActivity activity = loginActivity;
        int result;
        TurnOffWifiActivity.TurnOffWifiActivityResult cause = null;
        // No data, or a missing extra (read as -1), falls back to WIFI_DEACTIVATED. An ordinal at
        // or beyond values().length throws ArrayIndexOutOfBoundsException.
        if(data != null && (result = data.getIntExtra("turnOffWifiResult", -1)) >= 0) {
            cause = TurnOffWifiActivity.TurnOffWifiActivityResult.values()[result];
        }
        if(cause == null) {
            cause = TurnOffWifiActivity.TurnOffWifiActivityResult.WIFI_DEACTIVATED;
        }

        LoginActivity.onWifiResult(activity, cause);
    }

    TurnOffWifiResultListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }
}
