/*
 * Implements PermissionPolicy against the running Android system. A SupportedPermission counts as
 * granted when the device SDK is below its minimumSdk, or when ContextCompat reports it as
 * granted. Rationale checks go straight to ActivityCompat.
 */
package com.fenlerix.android.jump.activity.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Implémentation des vérifications de permission Android.
 */
public final class SettingsPermissionChecker implements PermissionPolicy {

    private final Context context;
    public SettingsPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isPermissionGranted(SupportedPermission permission) {
        // Example: ACCESS_BACKGROUND_LOCATION has minimumSdk Q (29), so on SDK 28 the first test
        // is true and checkSelfPermission is never called.
        return(
            ( permission.minimumSdk > Build.VERSION.SDK_INT)
             ||
             (androidx.core.content.ContextCompat.checkSelfPermission(context, permission.getPermission()) == PackageManager.PERMISSION_GRANTED)
        );
    }

    @Override
    public final boolean shouldShowRationale(Activity activity, String permission) {
        return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
