/*
 * Reports the app's version by reading the installed package's versionName and versionCode through
 * PackageManager, while every other getter returns a fixed value.
 */
package com.fenlerix.android.mobile.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lordevia.application.ASystemVersion;

public class MobileSystemVersion implements ASystemVersion {

    /**
     * Held for the object's lifetime and used on each getVersionString call to reach the package
     * manager and package name.
     */
    private Context context;

    public MobileSystemVersion(Context context) {
        this.context = context;
    }

    @Override
    public int getMajorVersion() {
        return 0;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public int getPatchVersion() {
        return 0;
    }

    @Override
    public int getBuildNumber() {
        return 0;
    }

    @Override
    public int getHardwareMajorVersion() {
        return 0;
    }

    @Override
    public int getHardwareMinorVersion() {
        return 0;
    }

    @Override
    public int getHardwarePatchVersion() {
        return 0;
    }

    @Override
    public int getHardwareBuildNumber() {
        return 0;
    }

    @Override
    public String getVersionDescription() {
        return null;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String getVersionString(VersionInfo versionInfo) {
        String versionString;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;

        try {
            // Looks up this app's own package with no extra flags, which still fills versionName
            // and versionCode.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, a blank PackageInfo with code 0 and name "0.0.0" is used, so
            // NAME_CODE then yields "0.0.0 (0)" instead of an error.
            packageInfo = new PackageInfo();
            packageInfo.versionCode = 0;
            packageInfo.versionName = "0.0.0";
        }

        switch (versionInfo) {
            case NAME:
                versionString = String.format("%s", packageInfo.versionName);
                break;
            case CODE:
                versionString = String.format("%d", packageInfo.versionCode);
                break;
            case NAME_CODE:
                // For versionName "1.2.0" and versionCode 42 this gives "1.2.0 (42)".
                versionString = String.format("%s (%d)", packageInfo.versionName, packageInfo.versionCode);
                break;
            default:
                // Any VersionInfo constant other than the three cases above ends here and throws.
                throw new UnsupportedOperationException("Fail to getVersionString because the VersionInfo \"" + versionInfo.name() + "\" is not managed.");
        }

        return versionString;
    }
}
