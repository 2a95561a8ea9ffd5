/*
 * Maps each application info entry to the string key it is reported under, plus an isEnabled flag.
 * The flag defaults to true and is passed as false by seven entries. Comments in the list only
 * group the entries. findByName goes back from a key to its entry by scanning values() in
 * declaration order.
 */
package com.fenlerix.android.tracking

/**
 * isEnabled defaults to true, so only entries that pass false, such as VG_DISPLAY_MODE or PREMIUM,
 * carry a disabled flag.
 */
enum class TrackingApplicationInfoEnum (val key: String, val isEnabled: Boolean = true) {
    VG_DISPLAY_MODE("Vigilance_display_mode", false),
    B2B("B2B"),
    MODE("Mode"),
    PREMIUM("Premium", false),
    MOTO("Moto"),
    SESSION_FOREGROUND("Session_foreground"),
    SESSION_BACKGROUND("Session_background"),
    OPTION_EXTEND_PROPERTY("option_extend"),

    // User data
    FAVORITE_HOME("Favorite_home"),
    FAVORITE_WORK("Favorite_work"),
    FAVORITE_USER("Favorite_user"),
    ID_CNT("ID_CNT"),

    // Operating info
    MAP_VERSION("Map_version"),
    DOWNLOADED_MAP("downloaded_map"),

    COUNTRY_ACCOUNT("Country_account"),
    LANGUAGE_ACCOUNT("Language_account"),
    RECO_VOCALE_USERS("reco_vocale_users",false),
    ITINERARY_OPTIONS_SETTING_PROPERTY("itinerary_option_setting",false),
    VG_SETTINGS("Vigilance_settings"),
    MAP_MODE_PROPERTY("map_view_setting"),
    SOUND_ALERT_SETTING_PROPERTY("sound_alert_setting"),
    VOICE_GUIDANCE_SETTING_PROPERTY("voice_guidance_setting"),
    VOICE_CONFIRMATION_PROPERTY("vocal_conf_setting"),
    BUILDINGS_3D_SETTING_PROPERTY("buildings_3d_setting",false),
    NOTIF_MYSTATS("stats_notif_settings",false),
    AUDIO_VOLUME_SETTING_PROPERTY("audio_volume_setting"),
    AUDIO_DELAY_SETTING_PROPERTY("audio_delay_setting"),
    BUTTON_BEEP_SETTING_PROPERTY("button_beep_setting"),
    SOUND_DURING_CALL_SETTING_PROPERTY("sound_while_call_setting"),
    STARTUP_BEEP_SETTING_PROPERTY("start_beep_setting"),
    AUDIO_OUTPUT_SETTING_PROPERTY("audio_output_setting"),

    ANDROID_AUTO_CAR_API_LEVEL_PROPERTY("car_api_version"),

    // Guidance, volume and server
    GUIDANCE_ANNOUNCE("Guidance_announce"),
    GUIDANCE_VOICE_ANNOUNCEMENT("Guidance_voice_announcement"),
    MUTE_COYOTE("Mute_coyote"),
    SERVER_TYPE("Server_type"),

    // Account and subscription
    USER_STATUS("User_status"),
    USER_STATUS_STARTING("User_status_starting"),
    USER_STATUS_STARTING_TIME("User_status_starting_time"),
    Subscription("Subscription"),
    SubscriptionEnd("SubscriptionEnd"),
    RemainingDays("RemainingDays"),
    StarsNumber("StarsNumber"),
    DordeTor("DordeTor"),

    // MirrorLink
    MLActivation("MLActivation"),
    MLTouchAvailability("MLTouchAvailability"),
    MLRotatyKnobAvailability("MLRotatyKnobAvailability"),

    SUBSCRIPTION_TYPE_PROPERTY("subscription_type", false);

    /**
     * Returns the same string as key; for example, MODE.get() gives "Mode".
     */
    fun get(): String = key

    /**
     * Matching is exact and case-sensitive on key, not on the constant name. For example,
     * findByName("Mode") gives MODE, while findByName("MODE") gives null.
     */
    companion object {
        /**
         * Looks an entry up by its tracking key (as TrackingEventEnum.findByName does); unknown
         * keys give null.
         */
        @JvmStatic
        fun findByName(name: String): TrackingApplicationInfoEnum? = values().firstOrNull { it.key == name }
    }
}
