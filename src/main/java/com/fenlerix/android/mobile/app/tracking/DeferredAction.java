/*
 * Wraps one of two deferred actions as a Runnable: kind 0 starts or stops AppsFlyer tracking on a
 * tracker, and kind 1 applies night mode on a UIDayNightModeService. The constructor that is used
 * fixes the kind and the target, and run casts the target back to the matching type.
 */
package com.fenlerix.android.mobile.app.tracking;

import com.fenlerix.android.service.daynightmode.UIDayNightModeService;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean enable;

    public DeferredAction(AppsFlyerTracker tracker, boolean enable) {
        this.kind = 0;
        this.target = tracker;
        this.enable = enable;
    }

    public DeferredAction(boolean enable, UIDayNightModeService uiService) {
        this.kind = 1;
        this.enable = enable;
        this.target = uiService;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppsFlyerTracker.setTrackingActive((AppsFlyerTracker) target, this.enable);
                break;
            default:
                UIDayNightModeService.applyNightMode(this.enable, (UIDayNightModeService) target);
        }
    }
}
