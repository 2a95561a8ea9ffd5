/*
 * Reports availability as true only on Android 5.1 (API level 22) or newer, by comparing the
 * running SDK level.
 */
package com.lordevia.service.android.localization;

import android.os.Build;

import com.lordevia.service.android.PermissionAvailabilityHelper;

public class DefaultPermissionAvailabilityHelper implements PermissionAvailabilityHelper {

    @Override
    public boolean isAvailable() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1);
    }
}
