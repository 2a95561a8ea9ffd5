/*
 * A settings-group item fixed to the traffic group that always reports itself disabled; only its
 * id, the index passed in, differs between instances.
 */
package alerting.profile;

import app.settings.group.SettingsGroupItem;

import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup;

public final class TrafficAuthorizationProfile implements SettingsGroupItem {
    private final SettingsGroup settingsGroup = SettingsGroup.TRAFFIC;
    private final int profileIndex;

    public TrafficAuthorizationProfile(int i) {
        this.profileIndex = i;
    }

    @Override
    public final int getId() {
        return this.profileIndex;
    }

    @Override
    public final boolean isEnabled() {
        // No state is consulted here; every instance answers false.
        return false;
    }

    @Override
    public final SettingsGroup getSettingsGroup() {
        return this.settingsGroup;
    }
}
