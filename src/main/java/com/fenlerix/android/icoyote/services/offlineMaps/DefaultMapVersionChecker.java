/*
 * Decides whether an offline map version is compatible with this application, using version bounds
 * from the app profile that are reloaded whenever an AppConfig profile update is reported. The
 * constructor fixes the application version in a VersionCheckHelper, subscribes to profile updates
 * and then loads the bounds once, so isCompatible works before any update arrives.
 */
package com.fenlerix.android.icoyote.services.offlineMaps;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.jump.service.GlobalJumpConfig;
import com.fenlerix.coyote.commons.Version;
import com.fenlerix.coyote.services.offlineMaps.MapVersionChecker;
import com.fenlerix.coyote.services.offlineMaps.VersionCheckHelper;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.profile.AppProfileModel;

public class DefaultMapVersionChecker implements MapVersionChecker {

    private GlobalJumpConfig jumpConfig;
    private VersionCheckHelper versionCheckHelper;

    public DefaultMapVersionChecker(ValriLin valriLin, GlobalJumpConfig jumpConfig, String applicationVersion) {
        this.jumpConfig = jumpConfig;
        this.versionCheckHelper = new VersionCheckHelper(Version.parse(applicationVersion));
        // listen for app config updates
        valriLin.addUpdateProfileListener("AppConfig", new ProfileUpdateListener());
        refreshVersionLimits();
    }

    private void refreshVersionLimits() {
        // Reads the profile anew on each call and overwrites both helper bounds, so a later update
        // fully replaces the earlier limits.
        AppProfileModel appProfileModel = jumpConfig.getAppProfile();
        versionCheckHelper.setMaximumVersion(Version.parse(appProfileModel.getMinAcceptedApkVersion()));
        versionCheckHelper.setMinimumVersion(Version.parse(appProfileModel.getMaxAcceptedCartoVersion()));
    }

    @Override
    public boolean isCompatible(Version mapCompatVersion) {
        return versionCheckHelper.isSupported(mapCompatVersion);
    }


    private class ProfileUpdateListener implements UpdateProfileConfigListener {
        @Override
        public void onProfilesUpdated(String configType) {
            // The config type is compared ignoring case; updates for any other profile type leave
            // the limits unchanged.
            if("AppConfig".equalsIgnoreCase(configType)) {
                refreshVersionLimits();
            }
        }
    }
}
