package com.fenlerix.android.mobile.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lordevia.application.ASystemVersion;

import log.LogDelegate;

/**
 * Gives access to 3 kind of readable application version info.
 * <p>
 * Managed VersionInfo are the following :
 * - {@link ASystemVersion.VersionInfo#NAME} ==>> versionName (Raw string version from manifest)
 * - {@link ASystemVersion.VersionInfo#CODE} ==>> versionCode (Integer version from manifest)
 * - {@link ASystemVersion.VersionInfo#NAME_CODE} ==>> versionName + versionCode (Following the format "versionName (versionCode)")
 */
public final class PackageVersionInfo implements ASystemVersion {
    private Context context;

    public PackageVersionInfo(Context context) {
        this.context = context;
    }

    /**
     * String.format without a Locale uses the default locale, so digits in CODE and NAME_CODE
     * follow that locale.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public final String getVersionString(VersionInfo versionInfo) {
        PackageManager pm = this.context.getPackageManager();
        PackageInfo packageInfo;

        // Flag 0 asks only for the basic package info, which is enough for versionName and
        // versionCode.
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // When the package cannot be found, a placeholder is used so callers still get a
            // string. NAME_CODE then gives "0.0.0 (0)".
            packageInfo = new PackageInfo();
            packageInfo.versionCode = 0;
            packageInfo.versionName = "0.0.0";
            LogDelegate.INSTANCE.logWarning("getVersionString : Could not get version name", e);
        }

        switch (versionInfo) {
            case NAME:
                return String.format("%s", packageInfo.versionName);
            case CODE:
                return String.format("%d", packageInfo.versionCode);
            case NAME_CODE:
                // Example: versionName "1.2.3" and versionCode 45 give "1.2.3 (45)".
                return String.format("%s (%d)", packageInfo.versionName, packageInfo.versionCode);
            // Only reached for a VersionInfo constant added later without a case here.
            default:
                throw new UnsupportedOperationException("Fail to getVersionString because the VersionInfo \"" + versionInfo.name() + "\" is not managed.");
        }
    }
}
