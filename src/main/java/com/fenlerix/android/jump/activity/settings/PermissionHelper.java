/*
 * Process-wide singleton that asks the user for runtime permissions. It records in
 * requestedPermissions which ones it has already requested, so each request is made at most once
 * until forgetPermission removes that entry. requestPermission is the shared step: it reports
 * whether a permission is still missing, and it sends a request only for permissions not yet
 * asked.
 */
package com.fenlerix.android.jump.activity.settings;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Vector;

public class PermissionHelper {
    public interface PermissionListener {};

    private Vector<String> requestedPermissions = new Vector<>();
    private static PermissionHelper instance = null;

    private PermissionHelper() {
        // private constructor
    }

    private boolean requestPermission(Activity activity, SupportedPermission permission) {
        String permissionCode = permission.permission;
        if (ContextCompat.checkSelfPermission(activity, permissionCode) != PackageManager.PERMISSION_GRANTED) {
            // permission not granted
            if (!requestedPermissions.contains(permissionCode)) {
                // make request if permission dialog has not been shown yet
                ActivityCompat.requestPermissions(activity, new String[]{permissionCode}, SupportedPermission.getCode(permissionCode));
                requestedPermissions.add(permissionCode);
            }
            // Returns true whenever the permission is missing, even when no new request was sent
            // because one had been sent before.
            return true;
        } else {
            // permission granted
            return false;
        }
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public boolean requestRequiredPermissions(Activity activity, PermissionListener listener) {
        // This works as a short-circuit OR of the two requests. If phone state is missing,
        // location is neither checked nor requested in this call. A true result means at least one
        // permission is still missing.
        return !(!requestPermission(activity, SupportedPermission.READ_PHONE_STATE) &&
                !requestPermission(activity, SupportedPermission.ACCESS_FINE_LOCATION));
    }

    public void forgetPermission(SupportedPermission permission) {
        String permissionCode = permission.permission;
        if (requestedPermissions.contains(permissionCode)) {
            requestedPermissions.remove(permissionCode);
        }
    }

    public boolean requestLocationPermission(Activity activity) {
        // The result is inverted: true here means location is already granted.
        return !requestPermission(activity, SupportedPermission.ACCESS_FINE_LOCATION);
    }
}
