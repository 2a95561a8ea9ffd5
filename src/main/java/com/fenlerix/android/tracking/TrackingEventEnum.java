/*
 * Enumerates product tracking events, each pairing a constant with a string key that is separate
 * from its Java name. A static map built from values() when the class initializes lets findByName
 * turn a key string back into its constant, and getKey gives the reverse direction. Keys follow no
 * single casing scheme, so callers must pass them exactly as written here.
 */
package com.fenlerix.android.tracking;

import java.util.Arrays;
import java.util.Map;

import java8.util.function.Functions;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Events codes of product tracking
 */
public enum TrackingEventEnum {

    /**
     * Account Management Events
     */
    UPGRADE_TO_PREMIUM("UpgradeToPremium"),
    UPGRADE_TO_PREMIUM_AFTER_TRIAL("UpgradeToPremiumAfterTrial"),
    COMPLETE_REGISTRATION("CompleteRegistration"),
    COMPLETE_REGISTRATION_B2B("CompleteRegistrationB2B"),
    LOGIN("Login"),
    /**
     * The key here is just "trial", unlike the constant name. findByName("trial") returns this
     * constant, while findByName("TRY_N_BUY_TRIAL_PERIOD_STARTED") returns null.
     */
    TRY_N_BUY_TRIAL_PERIOD_STARTED("trial"),

    /**
     * Product usage events
     */
    APP_START("app_start"),
    CB_ERROR("CBError"),
    LAUNCH_SEARCH("launch_search"),
    MUTE("mute"),
    TUTO_UPDATE("Tuto_update"),
    /**
     * Keys may contain hyphens and mixed case, and lookups compare whole strings, so
     * "tuto_assistant-vocal_start" in lower case would not match.
     */
    TUTO_SPEECH_RECO_START("Tuto_assistant-vocal_start"),
    TUTO_VIGILANCE_START("Tuto_vigilance_start"),
    SLEEPMODE_SETTINGS("SleepMode_settings"),

    //Tuto / Onboarding
    TUTO_SLEEPMODE_ACTIVATE("Tuto_SleepMode_activate"),
    TUTO_SLEEPMODE_START("Tuto_SleepMode_start"),

    TUTO_ONBOARDING_DISCOVER("Tuto_Onboarding_discover"),
    TUTO_ONBOARDING_START("Tuto_Onboarding_start"),

    //Bluetooth
    TUTO_BT_ACTIVATE("Tuto_BT_activate"),
    TUTO_BT_START("Tuto_BT_start"),

    /**
     * In-App purchases
     */
    PRICE_CHANGE_RESULT("price_change_result"),
    OFFER_DISPLAY_PAGE("offer_display_page"),
    OFFER_SKIP("offer_skip"),
    OFFER_PURCHASE("offer_purchase"),
    OFFER_PURCHASE_SUCCESS("offer_purchase_success"),
    OFFER_PURCHASE_ERROR("offer_purchase_error"),
    OFFER_PRODUCT_ERROR("offer_product_error"),
    OFFER_OPEN("offer_open"),
    OFFER_DETAILS_DISPLAY("offer_details_display"),

    /**
     * Navigation
     */
    NAVIGATION_DESTINATION_START("Navigation_alternative_start"),
    NAVIGATION_DESTINATION_IGNORE("Navigation_alternative_ignore"),
    NAVIGATION_FROM_FAVORITE("Navigation_from_favorite"),

    DECLARATION_VOCALE("Declaration_vocale"),
    DECLARATION_TACTILE("Declaration_tactile"),
    CONFIRMATION_VOCALE("Confirmation_vocale"),
    CONFIRMATION_TACTILE("Confirmation_tactile"),

    BT_SETTINGS("BT_settings"),
    BT_PAIRING("BT_pairing"),
    BT_CONNECTION("BT_connection"),
    BT_PROFILE("BT_profile"),
    BT_MENU("BT_menu"),
    BT_REFRESH_LIST("BT_refresh_list"),

    /**
     * Warning Temperature
     */
    WARNING_TEMPERATURE_POPUP_LVL1("WarningTemperature_PopUp_Lev1"),
    WARNING_TEMPERATURE_POPUP_LVL2("WarningTemperature_PopUp_Lev2"),

    /**
     * Rating / Notation
     */
    RATING_POPUP_DISPLAY("Rating_popup_display"),
    RATING_SKIP("Rating_skip"),
    RATING_STARS_RATED("Rating_stars_rated"),

    COYOTE_BACKEND_ERROR("coyote_backend_error"),

    PAGE_VIEW("page_view"),
    BUTTON_CLICK("button_click"),
    ACTION_RESULT("action_result"),
    API_RESULT("api_result"),
    TOAST_EVENT("toast_event"),
    NOTIFICATION("notification"),
    ROUTE_RECALCULATION("route_recalculation"),

    SESSION_ANDROID_AUTO_START("session_android_auto_start"),

    NAVIGATION_END("navigation_end"),
    NAVIGATION_START("navigation_start"),
    ALERTV1_STORAGE_ERROR("alertv1_storage_error"),

    // SpeedLimit modification events
    SL_Modification_SP("SL_Modification_SP"),
    SL_Modification_P1_display("SL_Modification_P1_display"),
    SL_Modification_P1_confirmed("SL_Modification_P1_confirmed"),
    SL_Modification_P1_unconfirmed("SL_Modification_P1_unconfirmed"),
    SL_Modification_P2_display("SL_Modification_P2_display"),
    SL_Modification_P2_confirmed("SL_Modification_P2_confirmed"),
    SL_Modification_P2_unconfirmed("SL_Modification_P2_unconfirmed"),
    SL_Modification_P3_display("SL_Modification_P3_display"),
    SL_Modification_crossed("SL_Modification_crossed"),

    GPS_DISPLAY("gps_display"),
    SIM_DISPLAY("sim_display"),
    SIM_SKIP("sim_skip"),
    OVERLAY_DISPLAY("overlay_display"),
    OVERLAY_SKIP("overlay_skip"),

    /**
     * The key drops the "_display" suffix that the other display events, such as LOGIN_DISPLAY,
     * carry.
     */
    FORGOTTEN_PASSWORD_DISPLAY("forgotten_password"),
    LOGIN_DISPLAY("login_display"),
    LOGIN_ERROR("login_error"),
    LOGIN_SUCCESS("login_success"),
    REGISTER_DISPLAY("register_display"),
    REGISTER_SUCCESS("register_success"),
    REGISTER_ERROR("register_error"),
    REGISTER_SFR_SUCCESS("register_SFR_success"),
    REGISTER_SFR_ERROR("register_SFR_error"),
    REGISTER_ORANGE_SUCCESS("register_Orange_success"),
    REGISTER_ORANGE_ERROR("register_Orange_error"),
    REGISTER_ORANGE_ANO("register_Orange_ano"),
    LOGIN_ORANGE("login_Orange"),
    LOGIN_ORANGE_ERROR("login_Orange_error"),

    // Phone
    PHONE_ADD_SKIP("phone_skip"),
    PHONE_ADD_COMPLETE("phone_complete"),

    // Events of the phone number, auto-login, download, map, menu, MirrorLink, tutorial pages and
    // overlay screens; each key is its name in camel case.
    ASK_PHONE_NUMBER("AskPhoneNumber"),
    ASK_PHONE_NUMBER_CLOSE("AskPhoneNumberClose"),
    AUTO_LOGIN_SUCCESS("AutoLoginSuccess"),
    CENTER_MAP("CenterMap"),
    CHECK_PHONE_NUMBER_CLOSE("CheckPhoneNumberClose"),
    CHECK_PHONE_NUMBER_RESEND("CheckPhoneNumberResend"),
    CHECK_PHONE_NUMBER_RESEND_SUCCESS("CheckPhoneNumberResendSuccess"),
    DOWNLOAD_FILE_SUCCESS("DownloadFileSuccess"),
    HERE_REVERSE_GEO_CODE("HereReverseGeoCode"),
    HERE_START_NAVIGATION("HereStartNavigation"),
    INSTALL_DOWNLOADED_FILE_SUCCESS("InstallDownloadedFileSuccess"),
    MENU_CLICK_ON_MUTE_ALERTS("MenuClickOnMuteAlerts"),
    MENU_CLICK_ON_MUTE_GUIDANCE("MenuClickOnMuteGuidance"),
    MENU_CLICK_ON_UNMUTE_ALERTS("MenuClickOnUnmuteAlerts"),
    MENU_CLICK_ON_UNMUTE_GUIDANCE("MenuClickOnUnmuteGuidance"),
    MENU_CLICK_ON_VOLUME_DOWN("MenuClickOnVolumeDown"),
    MENU_CLICK_ON_VOLUME_UP("MenuClickOnVolumeUp"),
    ML_DEVICE_CONNECTED("MLDeviceConnected"),
    ML_DEVICE_DISCONNECTED("MLDeviceDisconnected"),
    ML_DRIVE_MODE("MLDriveMode"),
    ML_OPTION_DISABLED("MLOptionDisabled"),
    ML_OPTION_ENABLED("MLOptionEnabled"),
    ML_PARK_MODE("MLParkMode"),
    PAGE_FOUR("PageFour"),
    PAGE_ONE("PageOne"),
    PAGE_THREE("PageThree"),
    PAGE_TWO("PageTwo"),
    REPORT_OVERLAY("ReportOverlay"),
    REPORT_PERTURBATION_OVERLAY("ReportPerturbationOverlay"),
    SERVER_TYPE_SWITCH("ServerTypeSwitch"),
    SKIP_ONE("SkipOne"),
    SKIP_THREE("SkipThree"),
    SKIP_TWO("SkipTwo"),
    /**
     * Any new constant needs a key distinct from every existing one. The key map below is built
     * with toMap, which throws on a duplicate key and would so fail initialization of the whole
     * enum.
     */
    VALIDATE_PHONE_NUMBER_SUCCESS("ValidatePhoneNumberSuccess");

    /**
     * Tracking key, set once in the constructor; it is also the lookup key in eventsByKey.
     */
    private final String mKey;
    /**
     * The only constructor assigns false, so isUI returns false for each constant.
     */
    private final boolean mIsUI;
    // Lookup of events by their tracking key
    private static final Map<String, TrackingEventEnum> eventsByKey = StreamSupport.stream(Arrays.asList(values()))
            .collect(Collectors.toMap((TrackingEventEnum tee) -> tee.mKey, Functions.identity()));


    /**
     * Runs for each constant before the static map is filled, because enum constants are
     * initialized ahead of other static fields. That is why values() already holds every constant
     * when eventsByKey is built.
     */
    TrackingEventEnum(String key) {
        mKey = key;
        mIsUI = false;
    }

    /**
     * Looks the argument up as a key, not as the constant's name. findByName("app_start") returns
     * APP_START, while findByName("APP_START") or any unknown string returns null.
     */
    public static TrackingEventEnum findByName(String name) {
        return eventsByKey.get(name);
    }

    public String getKey() {
        return mKey;
    }

    public boolean isUI() {
        return mIsUI;
    }
}
