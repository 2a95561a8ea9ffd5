package com.fenlerix.android.mobile.view.myaccount;

import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.myaccount.OperatorPermissionStrategy;
import com.fenlerix.androidCommons.myaccount.SimPermissionRequestManager;

/**
 * Adapts the shared operator permission contract to the mobile SIM permission flow.
 */
public class MobileOperatorPermissionStrategy implements OperatorPermissionStrategy {

    private MobileActivityHelper activityHelper;
    private SimPermissionRequestManager permissionRequestManager;

    public MobileOperatorPermissionStrategy(MobileActivityHelper activityHelper,
                                            SimPermissionRequestManager permissionRequestManager) {
        this.permissionRequestManager = permissionRequestManager;
        this.activityHelper = activityHelper;
    }

    @Override
    public boolean isPermitted() {
        // Permitted when the request manager says the permission is no longer required.
        return !permissionRequestManager.isPermissionRequired();
    }

    @Override
    public void requestPermission() {
        // The SIM permission is requested only when isPermitted() returns false; otherwise this
        // does nothing.
        boolean isPermissionGranted = isPermitted();
        if (!isPermissionGranted) {
            activityHelper.requestSimPermission();
        }
    }
}
