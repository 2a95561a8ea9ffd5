/*
 * Grant and rationale queries over SupportedPermission values and raw permission strings.
 */
package com.fenlerix.android.jump.activity.settings;

import android.app.Activity;

public interface PermissionAccessor {
    boolean isGranted(SupportedPermission permission);
    boolean shouldShowRationale(Activity activity, String permission);
}
