/*
 * Passes every activity result to GpsPermissionActivity's companion onGpsEnabledCheck for the
 * stored activity, ignoring the result code and the data.
 */
package com.fenlerix.android.mobile.activity.onboarding;

import android.content.Intent;

import app.activity2.ActivityResultListener;

final class GpsPermissionFinishListener implements ActivityResultListener {

    final GpsPermissionActivity activity;

    GpsPermissionFinishListener(GpsPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        GpsPermissionActivity.Companion.onGpsEnabledCheck(activity);
    }
}
