/*
 * Reads the installed app version and calls onOutdated on each item whose version the app has
 * reached or passed. If the package lookup fails, the version falls back to 0.0.0 with a warning,
 * so only items at 0.0.0 or lower are reported.
 */
package app.version;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import log.LogDelegate;

public final class VersionChecker {

    public static void handleOutdated(Context context, List<VersionedItem> versionedItems) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = new PackageInfo();
            packageInfo.versionCode = 0;
            packageInfo.versionName = "0.0.0";
            LogDelegate.INSTANCE.logWarning("getVersionString : Could not get version name", e);
        }
        AppVersion currentVersion = new AppVersion(packageInfo.versionName);
        for (VersionedItem item: versionedItems) {
            // With a current version of 2.1.0, an item at 2.0.0 is not newer, so onOutdated runs;
            // an item at 3.0.0 is skipped.
            if (!currentVersion.isOlderThan(item.getVersion())) {
                item.onOutdated();
            }
        }
    }

}
