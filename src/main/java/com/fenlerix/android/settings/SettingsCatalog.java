/*
 * Maps setting name strings to SettingsPage entries, filled by subclasses in initEntries, and
 * resolves a name to the view id of its preference resource. Names are compared with strings read
 * from the context's resources. An unknown or null name resolves to
 * StringIds.settings_main_nullable.
 */
package com.fenlerix.android.settings;

import android.content.Context;
import android.os.Bundle;

import app.resources4.StringIds;
import app.resources4.StringResources;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import org.koin.java.KoinJavaComponent;
import settings.SettingsPage;

import java.util.HashMap;

public abstract class SettingsCatalog {
    private final Context context;
    /**
     * Raw map from setting name to SettingsPage; callers cast its values themselves.
     */
    protected final HashMap settingEntries;

    public SettingsCatalog(Context context) {
        this.context = context;
        this.settingEntries = new HashMap();
        // Called from this constructor, so fields a subclass sets in its own constructor are still
        // unset when initEntries runs; context is already assigned, so getString2 works there.
        initEntries();
    }

    private int resolveSettingEntry(String str) {
        int setting_alert_zone = StringResources.setting_alert_zone;

        // the alert zone entry is shown as the radar entry on radar-only service levels
        if (getString2(setting_alert_zone).equals(str)) {

            // Only the RADARS service level swaps in the radar entry; every other level keeps the
            // alert zone key. Example: on RADARS, the alert zone name is looked up as the alert
            // radar name.
            switch (KoinJavaComponent.get(CountryServerUpdateService.class)
                    .getServiceLevel()) {
                case RADARS:
                    setting_alert_zone = StringResources.setting_alert_radar;
                    break;
            }
            str = getString2(setting_alert_zone);
        }
        SettingsPage settingsPage = (SettingsPage) this.settingEntries.get(str);
        // A missing entry, including a null name, falls back to the main settings id.
        if (settingsPage == null) {
            return StringIds.settings_main_nullable;
        }
        return settingsPage.getViewId();
    }

    public final int getHelpSectionId() {
        return resolveSettingEntry(getString2(StringResources.setting_help));
    }

    public final int getGeneralSectionId() {
        return resolveSettingEntry(getString2(StringResources.setting_general));
    }

    public final int getSectionId(Bundle bundle) {
        int resolveSettingEntry;

        // A null Bundle means the general section.
        if (bundle == null) {
            return resolveSettingEntry(getString2(StringResources.setting_general));
        }
        // The "setting" value may be null, which resolves to the main settings id.
        resolveSettingEntry = resolveSettingEntry(bundle.getString("setting"));

        return resolveSettingEntry;
    }

    public final String getAdvancedTitle() {
        return getString2(StringResources.setting_advanced);
    }

    public final String getAlertZoneTitle() {
        return getString2(StringResources.setting_alert_zone);
    }

    public final String getGeneralTitle() {
        return getString2(StringResources.setting_general);
    }

    public final String getMapNavTitle() {
        return getString2(StringResources.setting_map_nav);
    }

    public final String getNotificationsTitle() {
        return getString2(StringResources.setting_notifications);
    }

    public final String getSoundTitle() {
        return getString2(StringResources.setting_sound);
    }

    public final String getSpeedLimitTitle() {
        return getString2(StringResources.setting_speed_limit);
    }

    public final String getVocalAssistantTitle() {
        return getString2(StringResources.settings_vocal_assistant);
    }

    protected abstract void initEntries();

    /**
     * Reads a string resource through the stored context.
     */
    protected final String getString2(int i) {
        return this.context.getResources().getString(i);
    }
}
