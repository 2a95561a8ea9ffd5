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
        // Reports whatever the request manager says about the permission being required.
        return permissionRequestManager.isPermissionRequired();
    }

    @Override
    public void requestPermission() {
        // The SIM permission is requested only when isPermitted() returns true; otherwise this
        // does nothing.
        boolean isPermissionGranted = isPermitted();
        if (isPermissionGranted) {
            activityHelper.requestSimPermission();
        }
    }
}
