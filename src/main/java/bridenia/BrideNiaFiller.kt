/*
 * Registers the app's settings screens in the settingEntries map inherited from SettingsCatalog.
 * Each entry is a SettingsPage keyed by its resolved title text, pairing a string resource used as
 * the title id with an XML screen resource. Because the key is the resolved text, two screens
 * whose titles resolve to the same string would leave only the later page. One title id may still
 * be shared by several pages.
 */
package bridenia

import android.content.Context
import com.fenlerix.android.R
import com.fenlerix.android.settings.SettingsCatalog
import settings.SettingsPage

class BrideNiaFiller(context: Context) : SettingsCatalog(context){

    /**
     * Files the screen under its title: the page keeps the list key as its title id and the XML
     * screen as its view id.
     */
    private fun putEntry(titleId: Int, viewId: Int, entries: java.util.HashMap<Any?, Any?>, title: String) {
        // A put on a key that is already present replaces the earlier page rather than adding a
        // second one.
        entries[title] = SettingsPage(titleId, viewId)
    }

    /**
     * Each call passes a key string resource, the XML screen resource, the shared settingEntries and the
     * resolved title, always in that order. The calls run top to bottom in this order.
     */
    override fun initEntries() {
        // The calls from here through the vocal assistant screen use setting_list_* title ids for
        // the top-level lists.
        putEntry(
            R.string.setting_list_general,
            R.xml.settings_main,
            settingEntries,
            getString2(R.string.setting_general)
        )
        putEntry(
            R.string.setting_list_alert,
            R.xml.settings_alerts_zone,
            settingEntries,
            getString2(R.string.setting_alert_zone)
        )
        // Shares the setting_list_alert title id with the zone screen above. The two remain
        // separate entries only as long as their resolved titles, setting_alert_zone and
        // setting_alert_radar, differ.
        putEntry(
            R.string.setting_list_alert,
            R.xml.settings_alert_radar,
            settingEntries,
            getString2(R.string.setting_alert_radar)
        )
        putEntry(
            R.string.setting_list_speedlimit,
            R.xml.settings_speedlimit,
            settingEntries,
            getString2(R.string.setting_speed_limit)
        )
        putEntry(
            R.string.setting_list_map_nav,
            R.xml.settings_map_nav,
            settingEntries,
            getString2(R.string.setting_map_nav)
        )
        putEntry(
            R.string.setting_list_advanced_settings,
            R.xml.settings_advanced,
            settingEntries,
            getString2(R.string.setting_advanced)
        )
        putEntry(
            R.string.setting_list_vocal_assistant,
            R.xml.settings_vocal_assistant,
            settingEntries,
            getString2(R.string.settings_vocal_assistant)
        )
        // From here through the vigilance screen, each alert type gets its own page, mostly with a
        // settings_item_alert_* title id.
        putEntry(
            R.string.settings_item_alert_zdd,
            R.xml.setting_danger_zone,
            settingEntries,
            getString2(R.string.setting_alert_danger_zone)
        )
        putEntry(
            R.string.settings_item_alert_zar,
            R.xml.setting_risk_zone,
            settingEntries,
            getString2(R.string.setting_alert_risk_zone)
        )
        putEntry(
            R.string.settings_item_alert_zarp,
            R.xml.setting_potential_risk_zone,
            settingEntries,
            getString2(R.string.setting_alert_potential_risk_zone)
        )
        putEntry(
            R.string.settings_item_alert_fixe,
            R.xml.setting_fixed_radar,
            settingEntries,
            getString2(R.string.setting_alert_fixed_radar)
        )
        putEntry(
            R.string.settings_item_alert_mobile,
            R.xml.setting_mobile_radar,
            settingEntries,
            getString2(R.string.setting_alert_mobile_radar)
        )
        putEntry(
            R.string.settings_item_alert_frequent,
            R.xml.setting_frequent_mobile_radar,
            settingEntries,
            getString2(R.string.setting_alert_frequent_mobile_radar)
        )
        putEntry(
            R.string.settings_item_alert_tutor,
            R.xml.settings_alert_tutor,
            settingEntries,
            getString2(R.string.setting_alert_tutor)
        )
        // Takes its title id from the alertview_poi_title_* family, as the two moving-zone screens
        // below do, and points to the settings_alert_tutor_fr screen.
        putEntry(
            R.string.alertview_poi_title_danger_zone_avg_speed,
            R.xml.settings_alert_tutor_fr,
            settingEntries,
            getString2(R.string.setting_alert_tutor_fr)
        )
        putEntry(
            R.string.alertview_poi_title_moving_risk_zone,
            R.xml.setting_moving_risk_zone,
            settingEntries,
            getString2(R.string.setting_alert_moving_risk_zone)
        )
        putEntry(
            R.string.alertview_poi_title_moving_mobile_speed_camera,
            R.xml.setting_moving_mobile_camera,
            settingEntries,
            getString2(R.string.setting_alert_moving_mobile_camera)
        )
        putEntry(
            R.string.settings_item_alert_vigilance,
            R.xml.settings_alert_vigilance,
            settingEntries,
            getString2(R.string.setting_alert_vigilance)
        )
        // The GPS status and information screens form the technical group, one with an item title
        // id and one with a list title id.
        putEntry(
            R.string.settings_item_technical_info_gps,
            R.xml.settings_gps_status,
            settingEntries,
            getString2(R.string.settings_gps_status)
        )
        putEntry(
            R.string.setting_list_technical_infos,
            R.xml.settings_coyote_informations,
            settingEntries,
            getString2(R.string.settings_coyote_informations)
        )
        // The demo mode page takes its title id from cat_demo_mode, and the last two pages use
        // settings_section_* ids.
        putEntry(
            R.string.cat_demo_mode,
            R.xml.setting_demo,
            settingEntries,
            getString2(R.string.setting_demo_mode)
        )
        putEntry(
            R.string.settings_section_sound,
            R.xml.settings_sound,
            settingEntries,
            getString2(R.string.setting_sound)
        )
        putEntry(
            R.string.settings_section_notifications,
            R.xml.settings_notifications,
            settingEntries,
            getString2(R.string.setting_notifications)
        )
    }
}
