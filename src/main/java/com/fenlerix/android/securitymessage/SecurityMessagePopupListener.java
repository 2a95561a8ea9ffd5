/*
 * Refreshes DefaultSecurityMessagePopupService each time the activity host reports an activity as
 * ready; only the signal matters, and the activity passed in is not used.
 */
package com.fenlerix.android.securitymessage;

import android.app.Activity;

import app.activity.ActivityHost;

public final class SecurityMessagePopupListener implements ActivityHost.ActivityReadyListener {
    public final DefaultSecurityMessagePopupService service;

    public SecurityMessagePopupListener(DefaultSecurityMessagePopupService service) {
        this.service = service;
    }

    @Override
    public final void onActivityReady(Activity activity) {
        service.refresh();
    }
}
