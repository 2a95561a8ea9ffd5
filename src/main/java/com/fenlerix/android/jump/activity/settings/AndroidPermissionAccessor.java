/*
 * Answers permission queries through the AndroidX compatibility helpers, using the stored context
 * for grant checks and the given activity for rationale checks.
 */
package com.fenlerix.android.jump.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class AndroidPermissionAccessor implements PermissionAccessor {

    private Context context;

    public AndroidPermissionAccessor(Context context) {
        this.context = context;
    }

    @Override
    public boolean isGranted(SupportedPermission permission) {
        // Below API level Q the platform has no separate background-location permission, so it
        // counts as granted there without asking the system.
        boolean backgroundPermissionAlreadyHandled = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                permission == SupportedPermission.ACCESS_BACKGROUND_LOCATION;
        return backgroundPermissionAlreadyHandled ||
                ContextCompat.checkSelfPermission(context, permission.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
