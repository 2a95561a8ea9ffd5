/*
 * Accepts or rejects map package versions using bounds read from the "AppConfig" profile. The
 * constructor loads the bounds once, and each later update of that profile reloads them into the
 * single checker that matches consults.
 */
package appconfig;

import app.map.offline2.MapPackageChecker;
import app.map.offline2.MapPackageFilter;
import app.util.Version;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.service.ProfileConfigManager;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.profile.AppProfileModel;

public final class AppConfigUpdater implements MapPackageFilter {
    private ProfileConfigManager settings;

    private MapPackageChecker versionChecker;

    private final class ProfileListener implements UpdateProfileConfigListener {
        @Override
        public final void onProfilesUpdated(String name) {
            // Only updates whose name equals "AppConfig", ignoring case, reload the bounds;
            // updates to other profile names are ignored.
            if ("AppConfig".equalsIgnoreCase(name)) {
                applyConfig();
            }
        }
    }

    public AppConfigUpdater(ValriLin service, ProfileConfigManager cm) {
        settings = cm;

        // The checker is built from a fixed version, and applyConfig then sets its excluded and
        // included bounds from the profile.
        Version version = Version.parse("11.3.1820");
        versionChecker = new MapPackageChecker(version);

        service.addUpdateProfileListener("AppConfig", new ProfileListener());
        applyConfig();
    }



    private void applyConfig() {
        AppProfileModel app = settings.getAppProfile();
        Version minApk  = Version.parse(app.getMinAcceptedApkVersion());
        Version maxMap = Version.parse(app.getMaxAcceptedCartoVersion());

        // The minimum accepted APK version is set as the excluded bound and the maximum accepted
        // map version as the included bound, replacing whatever the previous load set.
        versionChecker.setExcluded(minApk);
        versionChecker.setIncluded(maxMap);
    }

    @Override
    public final boolean matches(Version version) {
        return versionChecker.isMatch(version);
    }
}
