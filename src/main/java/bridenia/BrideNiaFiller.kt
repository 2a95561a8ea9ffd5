package bridenia

import android.content.Context
import androidx.databinding.g_2
import com.fenlerix.android.R
import com.fenlerix.android.settings.SettingsCatalog

class BrideNiaFiller(context: Context) : SettingsCatalog(context){

    /**
     * Each call passes a key string resource, the XML screen resource, the shared mModels and the
     * resolved title, always in that order. The calls run top to bottom in this order.
     */
    override fun initEntries() {
        g_2.g(
            R.string.setting_list_general,
            R.xml.settings_main,
            mModels,
            getString(R.string.setting_general)
        )
        g_2.g(
            R.string.setting_list_alert,
            R.xml.settings_alerts_zone,
            mModels,
            getString(R.string.setting_alert_zone)
        )
        // Reuses setting_list_alert, the same key as the alert zone entry above. Both alert
        // screens share it.
        g_2.g(
            R.string.setting_list_alert,
            R.xml.settings_alert_radar,
            mModels,
            getString(R.string.setting_alert_radar)
        )
        g_2.g(
            R.string.setting_list_speedlimit,
            R.xml.settings_speedlimit,
            mModels,
            getString(R.string.setting_speed_limit)
        )
        g_2.g(
            R.string.setting_list_map_nav,
            R.xml.settings_map_nav,
            mModels,
            getString(R.string.setting_map_nav)
        )
        g_2.g(
            R.string.setting_list_advanced_settings,
            R.xml.settings_advanced,
            mModels,
            getString(R.string.setting_advanced)
        )
        g_2.g(
            R.string.setting_list_vocal_assistant,
            R.xml.settings_vocal_assistant,
            mModels,
            getString(R.string.settings_vocal_assistant)
        )
        // The per-alert screens start here and are keyed by settings_item_alert_ strings.
        g_2.g(
            R.string.settings_item_alert_zdd,
            R.xml.setting_danger_zone,
            mModels,
            getString(R.string.setting_alert_danger_zone)
        )
        g_2.g(
            R.string.settings_item_alert_zar,
            R.xml.setting_risk_zone,
            mModels,
            getString(R.string.setting_alert_risk_zone)
        )
        g_2.g(
            R.string.settings_item_alert_zarp,
            R.xml.setting_potential_risk_zone,
            mModels,
            getString(R.string.setting_alert_potential_risk_zone)
        )
        g_2.g(
            R.string.settings_item_alert_fixe,
            R.xml.setting_fixed_radar,
            mModels,
            getString(R.string.setting_alert_fixed_radar)
        )
        g_2.g(
            R.string.settings_item_alert_mobile,
            R.xml.setting_mobile_radar,
            mModels,
            getString(R.string.setting_alert_mobile_radar)
        )
        g_2.g(
            R.string.settings_item_alert_frequent,
            R.xml.setting_frequent_mobile_radar,
            mModels,
            getString(R.string.setting_alert_frequent_mobile_radar)
        )
        g_2.g(
            R.string.settings_item_alert_tutor,
            R.xml.settings_alert_tutor,
            mModels,
            getString(R.string.setting_alert_tutor)
        )
        // Keyed by a POI title string rather than a settings_item_ id, like the two moving entries
        // that follow.
        g_2.g(
            R.string.alertview_poi_title_danger_zone_avg_speed,
            R.xml.settings_alert_tutor_fr,
            mModels,
            getString(R.string.setting_alert_tutor_fr)
        )
        g_2.g(
            R.string.alertview_poi_title_moving_risk_zone,
            R.xml.setting_moving_risk_zone,
            mModels,
            getString(R.string.setting_alert_moving_risk_zone)
        )
        g_2.g(
            R.string.alertview_poi_title_moving_mobile_speed_camera,
            R.xml.setting_moving_mobile_camera,
            mModels,
            getString(R.string.setting_alert_moving_mobile_camera)
        )
        // Vigilance returns to the settings_item_alert_ key pattern.
        g_2.g(
            R.string.settings_item_alert_vigilance,
            R.xml.settings_alert_vigilance,
            mModels,
            getString(R.string.setting_alert_vigilance)
        )
        // Technical, demo, sound and notification screens follow. Their keys come from several
        // naming groups.
        g_2.g(
            R.string.settings_item_technical_info_gps,
            R.xml.settings_gps_status,
            mModels,
            getString(R.string.settings_gps_status)
        )
        g_2.g(
            R.string.setting_list_technical_infos,
            R.xml.settings_coyote_informations,
            mModels,
            getString(R.string.settings_coyote_informations)
        )
        g_2.g(
            R.string.cat_demo_mode,
            R.xml.setting_demo,
            mModels,
            getString(R.string.setting_demo_mode)
        )
        g_2.g(
            R.string.settings_section_sound,
            R.xml.settings_sound,
            mModels,
            getString(R.string.setting_sound)
        )
        g_2.g(
            R.string.settings_section_notifications,
            R.xml.settings_notifications,
            mModels,
            getString(R.string.setting_notifications)
        )
    }
}
