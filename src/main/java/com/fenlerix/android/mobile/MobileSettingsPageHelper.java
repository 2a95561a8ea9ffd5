/*
 * Each call in initEntries passes SettingsPageRegistry.register four things: a label string id, an
 * XML preference resource, the shared settingEntries collection, and a title already resolved
 * through getString2. Every page is therefore described by one pair of resource ids plus a
 * localized title, and the argument order is the same in every call.
 */
package com.fenlerix.android.mobile;

import android.content.Context;

import com.fenlerix.android.R;
import com.fenlerix.android.settings.SettingsCatalog;

import settings.SettingsPageRegistry;

/**
 * Registers the mobile app's settings pages with SettingsPageRegistry, into the inherited
 * settingEntries.
 */
public class MobileSettingsPageHelper extends SettingsCatalog {
    /**
     * The Context goes straight to SettingsCatalog; this class keeps no state beyond what the
     * parent holds.
     */
    public MobileSettingsPageHelper(Context context) {
        super(context);
    }

    /**
     * Registers twenty-three pages, in the order they are written here.
     */
    @Override
    protected void initEntries() {
        // Top-level pages come first: general, two alert pages, speed limit, map and navigation,
        // and advanced.
        SettingsPageRegistry.register(R.string.setting_list_general, R.xml.settings_main, settingEntries, getString2(R.string.setting_general));
        // setting_list_alert is the first argument of both this call and the next, so the zone
        // page and the radar page share that id while their XML and titles differ.
        SettingsPageRegistry.register(R.string.setting_list_alert, R.xml.settings_alerts_zone, settingEntries, getString2(R.string.setting_alert_zone));
        SettingsPageRegistry.register(R.string.setting_list_alert, R.xml.settings_alert_radar, settingEntries, getString2(R.string.setting_alert_radar));
        SettingsPageRegistry.register(R.string.setting_list_speedlimit, R.xml.settings_speedlimit, settingEntries, getString2(R.string.setting_speed_limit));
        SettingsPageRegistry.register(R.string.setting_list_map_nav, R.xml.settings_map_nav, settingEntries, getString2(R.string.setting_map_nav));
        SettingsPageRegistry.register(R.string.setting_list_advanced_settings, R.xml.settings_advanced, settingEntries, getString2(R.string.setting_advanced));
        // From here on, the first argument comes from settings_item_ ids, one for each detailed
        // page, such as speech recognition and each alert kind.
        SettingsPageRegistry.register(R.string.settings_item_general_speech_recognition, R.xml.setting_speech_recognition, settingEntries, getString2(R.string.setting_speech_recognition));
        SettingsPageRegistry.register(R.string.settings_item_alert_zdd, R.xml.setting_danger_zone, settingEntries, getString2(R.string.setting_alert_danger_zone));
        SettingsPageRegistry.register(R.string.settings_item_alert_zar, R.xml.setting_risk_zone, settingEntries, getString2(R.string.setting_alert_risk_zone));
        SettingsPageRegistry.register(R.string.settings_item_alert_zarp, R.xml.setting_potential_risk_zone, settingEntries, getString2(R.string.setting_alert_potential_risk_zone));
        SettingsPageRegistry.register(R.string.settings_item_alert_fixe, R.xml.setting_fixed_radar, settingEntries, getString2(R.string.setting_alert_fixed_radar));
        SettingsPageRegistry.register(R.string.settings_item_alert_mobile, R.xml.setting_mobile_radar, settingEntries, getString2(R.string.setting_alert_mobile_radar));
        SettingsPageRegistry.register(R.string.settings_item_alert_frequent, R.xml.setting_frequent_mobile_radar, settingEntries, getString2(R.string.setting_alert_frequent_mobile_radar));
        SettingsPageRegistry.register(R.string.settings_item_alert_tutor, R.xml.settings_alert_tutor, settingEntries, getString2(R.string.setting_alert_tutor));
        // These three calls take their first argument from alertview_poi_title_ ids instead of
        // settings_item_ ids; this one pairs with the settings_alert_tutor_fr XML.
        SettingsPageRegistry.register(R.string.alertview_poi_title_danger_zone_avg_speed, R.xml.settings_alert_tutor_fr, settingEntries, getString2(R.string.setting_alert_tutor_fr));
        SettingsPageRegistry.register(R.string.alertview_poi_title_moving_risk_zone, R.xml.setting_moving_risk_zone, settingEntries, getString2(R.string.setting_alert_moving_risk_zone));
        SettingsPageRegistry.register(R.string.alertview_poi_title_moving_mobile_speed_camera, R.xml.setting_moving_mobile_camera, settingEntries, getString2(R.string.setting_alert_moving_mobile_camera));
        SettingsPageRegistry.register(R.string.settings_item_alert_vigilance, R.xml.settings_alert_vigilance, settingEntries, getString2(R.string.setting_alert_vigilance));
        // Technical pages: GPS status, then the information page under
        // setting_list_technical_infos.
        SettingsPageRegistry.register(R.string.settings_item_technical_info_gps, R.xml.settings_gps_status, settingEntries, getString2(R.string.settings_gps_status));
        SettingsPageRegistry.register(R.string.setting_list_technical_infos, R.xml.settings_coyote_informations, settingEntries, getString2(R.string.settings_coyote_informations));
        // The last three cover demo mode, sound and notifications; a new page is added by
        // appending another register call with its four arguments.
        SettingsPageRegistry.register(R.string.cat_demo_mode, R.xml.setting_demo, settingEntries, getString2(R.string.setting_demo_mode));
        SettingsPageRegistry.register(R.string.settings_section_sound, R.xml.settings_sound, settingEntries, getString2(R.string.setting_sound));
        SettingsPageRegistry.register(R.string.settings_section_notifications, R.xml.settings_notifications, settingEntries, getString2(R.string.setting_notifications));
    }
}
