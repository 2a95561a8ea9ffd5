/*
 * Enumerates the permissions the app handles, each with its Android permission string (or, for
 * OVERLAY, a settings action), a numeric code and the lowest SDK on which it applies. The static
 * lookups map a permission string or a code back to an entry, scanning in declaration order and
 * falling back to NONE or -1.
 */
package com.fenlerix.android.jump.activity.settings;

import android.annotation.SuppressLint;
import android.os.Build;

public enum SupportedPermission {
    READ_CONTACTS(android.Manifest.permission.READ_CONTACTS,1, 1),
    RECORD_AUDIO(android.Manifest.permission.RECORD_AUDIO,2, 1),
    ACCESS_FINE_LOCATION(android.Manifest.permission.ACCESS_FINE_LOCATION,3, 1),
    READ_PHONE_STATE(android.Manifest.permission.READ_PHONE_STATE,4, 1),
    @SuppressLint("InlinedApi")
    ACCESS_BACKGROUND_LOCATION(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION,5, Build.VERSION_CODES.Q),
    // Specific permission, we use system settings implicit intent
    OVERLAY("android.settings.action.MANAGE_OVERLAY_PERMISSION",999, Build.VERSION_CODES.M),
    BLUETOOTH_CONNECT(android.Manifest.permission.BLUETOOTH_CONNECT,6, Build.VERSION_CODES.S),
    NOTIFICATION_DISPLAY(android.Manifest.permission.POST_NOTIFICATIONS, 7, Build.VERSION_CODES.TIRAMISU),
    // By default : not supported
    NONE("",-1, -1);
    public final String permission;
    public final int code;
    /**
     * Lowest SDK_INT at which the permission is checked; SettingsPermissionChecker treats the
     * permission as granted on older devices, and a value of 1 applies on every device.
     */
    public final int minimumSdk;
    SupportedPermission(String permission,int code, int minimumSdk) {
        this.permission = permission;
        this.code = code;
        this.minimumSdk = minimumSdk;
    }

    public String getPermission() {
        return permission;
    }

    /**
     * name must not be null, since equals is called on it; an unmatched name gives -1.
     */
    public static int getCode(final String name) {
        for (SupportedPermission permission : SupportedPermission.values()) {
            if (name.equals(permission.getPermission())) {
                return permission.code;
            }
        }
        return -1;
    }
    public static SupportedPermission get(String name) {
        for (SupportedPermission permission : SupportedPermission.values()) {
            if (name.equals(permission.getPermission())) {
                return permission;
            }
        }
        return NONE;
    }
    /**
     * The codes are distinct across the entries, so at most one entry matches; a code of -1
     * matches NONE itself.
     */
    public static SupportedPermission get(int code) {
        for (SupportedPermission permission : SupportedPermission.values()) {
            if (code == permission.code) {
                return permission;
            }
        }
        return NONE;
    }
}
