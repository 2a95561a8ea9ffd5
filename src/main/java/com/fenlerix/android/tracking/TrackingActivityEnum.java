/*
 * Lists tracked screens and modes, each with the string key it is reported under. findByName looks
 * a key up in a map built from values() on its first call and reused afterwards, get(String) scans
 * values() in order, and get() returns a constant's key. Both lookups are case-sensitive and
 * return null for an unknown or null key.
 */
package com.fenlerix.android.tracking;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked activities with their tracking keys
 */

public enum  TrackingActivityEnum {
    LOGIN_HOME("LoginHome"),
    REGISTER("Register"),
    CONNECTION("Connection"),
    FORGOTTEN_PASSWORD("ForgotPassword"),
    ASK_PHONE_NUMBER("AskPhoneNumber"),
    CHECK_PHONE_NUMBER("CheckPhoneNumber"),
    ORANGE_LOGIN("OrangeLogin"),
    TRY_AND_BUY("GalreRio"),
    CONFIRMATION_RISK_ZONE_SCREEN("confirm risk zone"),
    POI_DANGER_ZONE("Danger zone"),
    POI_DANGER_AVERAGE_SPEED("Danger zone average speed"),
    POI_FREQUENT_RISK_ZONE("Frequent Risk Zone"),
    POI_MOVING_RISK_ZONE("Moving Risk Zone"),
    POI_PERTURBATION_OTHER("Other perturbation"),
    POI_PERTURBATION_ZONE("Perturbation zone"),
    POI_RISK_ZONE("Risk zone"),
    POI_STOP_LIGHT_AND_SPEED("StopLight and Speed"),
    ADD_FAVORITE("AddFavorite"),
    AUTO_LOGIN("AutoLogin"),
    DISCOVERY("Discovery"),
    FAVORITES("Favorites"),
    MY_ACCOUNT("MyAccount"),
    MY_STATS("MyStats"),
    NAVIGATION_MENU("NavigationMenu"),
    ROUTE_DETAIL("RouteDetail"),
    SEARCH("Search"),
    SETTINGS_MENU("SettingsMenu"),
    MENU_SOS("MenuSos"),
    SPLASH_SCREEN("SplashScreen"),
    USER_MANUAL("UserManual"),
    WEB_HELP("WebHelp"),
    WEB_RELEASE_NOTE("WebReleaseNote"),
    WEB_TUTORIAL("WebTutorial"),
    WEB_SHOP("WebShop"),
    WEB_PRESENTATION("WebPresentation"),
    WEB_MISC("WebMisc"),
    WEB_CGU_PRIVACY("WebCguPrivacy"),
    WEB_CGU_SETTINGS("WebCguSettings"),
    WEB_CGV_SETTINGS("WebCgvSettings"),
    WEB_CGU_LOGIN("WebCguLogin"),
    MODE_UNKNOWN("Unknown"),
    MODE_GUIDANCE_MAP("GuidanceMap"),
    MODE_MAP("Map"),
    DISPLAY_MODE_ROAD("MainRoad"),
    DISPLAY_MODE_ZONE("SecondaryRoad"),
    DISPLAY_MODE_GUIDANCE("GuidanceExpert"),
    WELCOME("Welcome"),
    DISPLAY_AR("AugmentedReality"),
    MENU_SHOW("Menu"),
    SHOW_DECLARATION_OVERLAY("ShowDeclarationOverlay"),
    START_OVERLAY("StartOverlay"),
    DOWNLOAD_MAPS("DownloadMaps"),
    UPDATE_MAPS("UpdateMaps");

    /**
     * Built lazily by findByName and null until its first call.
     */
    private static Map<String, TrackingActivityEnum> trackingActivityEnumLookup = null;

    private String mKey;

    TrackingActivityEnum(final String name) {
        mKey = name;
    }

    /**
     * If two constants ever shared a key, this map would keep the later one while get(String)
     * returns the first; the keys listed here are distinct. Example: "Menu" gives MENU_SHOW,
     * "menu" gives null.
     */
    public static TrackingActivityEnum findByName(final String key){
        if (trackingActivityEnumLookup == null) {
            trackingActivityEnumLookup = new HashMap<>();

            for(TrackingActivityEnum tae: values()){
                trackingActivityEnumLookup.put(tae.mKey, tae);
            }
        }
        return trackingActivityEnumLookup.get(key);
    }

    /**
     * Scans every constant on each call without using the map; keys may contain spaces, as "Danger
     * zone" for POI_DANGER_ZONE.
     */
    public static TrackingActivityEnum get(final String name){
        for(TrackingActivityEnum action : values()){
            if(action.mKey.equals(name))
                return action;
        }
        return null;
    }

    public String get(){
        return mKey;
    }
}
