package com.fenlerix.library.common.model.alertprofile;

/**
 * KEY names this profile's section in the json configuration. The display-settings flag defaults
 * to false.
 */
public final class AlertAuthorizationProfile extends HashMapProfile {

    // json key
    public static final String KEY = "AlertAuthorizationConfig";

    private static final String ALERT_AUTHORIZATION_CONFIG_DISPLAY_SETTINGS= "AlertAuthorizationConfigDisplaySettings";

    // default value
    private static final boolean display_settings_default = false;      // Defaut Afficher les paramètres : FALSE

}
