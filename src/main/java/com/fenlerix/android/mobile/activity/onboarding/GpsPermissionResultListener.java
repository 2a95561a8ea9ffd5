/*
 * Passes only the result code to GpsPermissionActivity's companion onLocationSettingsResult for
 * the stored activity. The returned intent data is ignored.
 */
package com.fenlerix.android.mobile.activity.onboarding;

import android.content.Intent;

import app.activity2.ActivityResultListener;

final class GpsPermissionResultListener implements ActivityResultListener {

    final GpsPermissionActivity activity;

    GpsPermissionResultListener(GpsPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        GpsPermissionActivity.Companion.onLocationSettingsResult(activity, resultCode);
    }
}
