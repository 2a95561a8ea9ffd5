/*
 * Adapts an alert authorization profile to the settings-group item interface, pairing it with a
 * caller-supplied index that serves as its id. Whether it is enabled comes from the profile's
 * display-settings flag. Its group is resolved through the helper's shared map of settings groups,
 * so toString reads both values live rather than from a cache.
 */
package alerting.profile;

import app.settings.group.SettingsGroupItem;

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper;
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup;
import com.fenlerix.libraries.alertingprofile.AlertAuthorizationProfile;

import kotlin.collections.MapsKt;

public final class AuthorizationProfileWrapper implements SettingsGroupItem {
    private final AlertAuthorizationProfile authorizationProfile;
    private final int profileIndex;

    public AuthorizationProfileWrapper(int i, AlertAuthorizationProfile alertAuthorizationProfile) {
        this.profileIndex = i;
        this.authorizationProfile = alertAuthorizationProfile;
    }

    @Override
    public final int getId() {
        return this.profileIndex;
    }

    @Override
    public final boolean isEnabled() {
        return this.authorizationProfile.displaySettingsEnable();
    }

    @Override
    public final String toString() {
        // The text spans several lines: the group on one tab-indented line and the enabled flag on
        // the next, all inside parentheses.
        StringBuilder builder = new StringBuilder("AuthorizationProfile \n(\n\tsettingsGroup: ");
        builder.append(getSettingsGroup());
        builder.append("\n\tshouldDisplaySettings:");
        builder.append(isEnabled());
        builder.append("\n)");
        return builder.toString();
    }

    @Override
    public final SettingsGroup getSettingsGroup() {
        // The profile's group is looked up in the known groups (MapsKt.getValue throws for a
        // group the map lacks).
        return MapsKt.getValue(ProfileWrapperHelper.Companion.getSettingsGroups(), this.authorizationProfile.getSettingsGroup());
    }
}
