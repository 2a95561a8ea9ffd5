/*
 * A settings group entry with a numeric id, its group and an enabled flag.
 */
package app.settings.group;

import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup;

public interface SettingsGroupItem {

    int getId();

    SettingsGroup getSettingsGroup();

    boolean isEnabled();
}
