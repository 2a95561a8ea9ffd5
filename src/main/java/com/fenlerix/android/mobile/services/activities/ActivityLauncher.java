/*
 * Screen launches beyond JumpActivityHandler: the offer screen in deep-link mode, remote DB sync
 * reporting to an ActivityResultListener, and the dual SIM screen.
 */
package com.fenlerix.android.mobile.services.activities;

import app.activity2.ActivityResultListener;
import com.fenlerix.android.jump.activity.JumpActivityHandler;

public interface ActivityLauncher extends JumpActivityHandler {
    /**
     * Open my offer activity.
     */
    @Override
    void openMyOffer();

    /**
     * Open deep link.
     */
    void openDeepLink();

    void openRemoteDbSync(ActivityResultListener callback);

    void openDualSim();
}
