/*
 * Holds one application profile as a flat set of private settings, each preset to a default and
 * read through a getter, with no setters in the class. Most getters only return their field.
 * getBestRouteMinGainInMinutes is the one with logic: it turns the encoded string
 * mBestRouteMinGainInMinutes into a map sorted by descending key, and caches that map along with
 * the string it came from so it re-parses only when the string changes. toString prints the
 * settings as key/value lines, and because it calls that getter, printing can also build the
 * cache.
 */
package com.fenlerix.library.common.model.profile;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Fields keep the defaults given here unless they are assigned some other way, because nothing in
 * this class writes them except the best-route cache fields.
 */
public class AppProfileModel {
    public static final String KEY = "AppConfig";

    // Menu
    private int mMainMenuEtaRefreshDelayMs = 300000;

    // Root
    private int mAcknowledgementTimeoutMs = 5000; // ms
    /**
     * These four flags have no initializer, so they start false. toString prints the last three
     * under _alerting_v2_lot1_* keys, not names built from the field names.
     */
    private boolean mAlertingV2Enabled;
    private boolean mIsConfirmationV2Enabled;
    private boolean mIsDeclarationV2Enabled;
    private boolean mIsFcdV2Enabled;
    private int mGpsLossGuidanceOnMs = 10000; // ms
    private int mGpsLossGuidanceOffMs = 10000; // ms
    private int mDeclarationTimeoutMs = 10000; // ms
    /**
     * Unlike most delays here, this one does not appear in toString, so a profile dump will not
     * show its value.
     */
    private int mConfirmationDeclarationClosingDelayMs = 5000; // ms

    // Map
    private int mMapFPSPerformance = 30;
    /**
     * The three frame-rate presets go from 30 down to 20 down to 10. Each getter returns its own
     * value, and nothing here checks that order.
     */
    private int mMapFPSNormal = 20;
    private int mMapFPSEco = 10;
    /**
     * This is a plain count with a default of 8. No unit is given.
     */
    private int mMapTileBulkAmount = 8;

    //  - Zone Overspeed Alert
    private int mZoneOverspeedFlashThresholdStart = 55;
    /**
     * The start/end flash thresholds (55, 80) pair with the start/end flash frequencies below. The
     * class keeps them as separate values and does not enforce start < end.
     */
    private int mZoneOverspeedFlashThresholdEnd = 80;

    /**
     * The start value (2000) goes with the start threshold and the end value (1000) with the end
     * threshold. In the defaults the value falls as the threshold rises.
     */
    private int mZoneOverspeedFlashStartFrequency = 2000;
    private int mZoneOverspeedFlashEndFrequency = 1000;

    //  - Radar Overspeed Alert
    private int mRadarOverspeedFlashThresholdStart = 75;
    /**
     * Radar flash thresholds (75, 100) sit above the zone ones (55, 80) by default. Each set is
     * read through its own getters.
     */
    private int mRadarOverspeedFlashThresholdEnd = 100;

    /**
     * Same pairing as the zone flash values: the start frequency goes with the start threshold and
     * the end frequency with the end threshold.
     */
    private int mRadarOverspeedFlashStartFrequency = 2000;
    private int mRadarOverspeedFlashEndFrequency = 1000;

    //  - Overspeed
    private int mDegradedOverspeedBeepFrequency = 20000;

    /**
     * Zone beep tier limits rise 25 < 55 < 80. They are plain numbers, and the ordering exists
     * only in the defaults.
     */
    private int mZoneOverspeedBeepFirstTierLimit = 25;
    private int mZoneOverspeedBeepSecondTierLimit = 55;
    private int mZoneOverspeedBeepThirdTierLimit = 80;

    /**
     * Zone beeps have four tiers, and the third has both a start frequency (450) and an end
     * frequency (250) instead of a single value. Radar beeps below have only three tiers, with no
     * fourth-tier frequency.
     */
    private int mZoneOverspeedBeepFirstTierFrequency = 2000;
    private int mZoneOverspeedBeepSecondTierFrequency = 1000;
    private int mZoneOverspeedBeepThirdTierStartFrequency = 450;
    private int mZoneOverspeedBeepThirdTierEndFrequency = 250;
    private int mZoneOverspeedBeepFourthTierFrequency = 2500;

    /**
     * Radar beep tier limits rise 50 < 75 < 100, each higher than the matching zone limit.
     */
    private int mRadarOverspeedBeepFirstTierLimit = 50;
    private int mRadarOverspeedBeepSecondTierLimit = 75;
    private int mRadarOverspeedBeepThirdTierLimit = 100;

    /**
     * As with zone beeps, the third tier carries a start frequency (450) and an end frequency
     * (250), while the first and second tiers carry one value each.
     */
    private int mRadarOverspeedBeepFirstTierFrequency = 2000;
    private int mRadarOverspeedBeepSecondTierFrequency = 1500;
    private int mRadarOverspeedBeepThirdTierStartFrequency = 450;
    private int mRadarOverspeedBeepThirdTierEndFrequency = 250;

    // Battery
    private int mLowBatteryPercentageThreshold = 15; // percentage
    /**
     * By default the shutdown threshold (5%) is below the low-battery threshold (15%). Neither is
     * checked against the other.
     */
    private int mShutdownBatteryPercentageThreshold = 5; // percentage

    // Map sound
    private String mMapOverspeedBeep = "5_overspeed";

    // Delays
    private int mSearchDelayMs = 500; // ms
    /**
     * The search delay is 500 ms and the alternative route delay is 2000 ms.
     */
    private int mAlternativeRouteDelayMs = 2000; // ms

    // Query timeouts
    private int mQueryHttpTimeoutMs = 60000; // ms
    /**
     * The TCP connect, send and receive timeouts all default to 60000 ms, the same as the HTTP
     * timeout. Each has its own getter, so they can differ.
     */
    private int mQueryTCPConnectTimeoutMs = 60000; // ms
    private int mQueryTCPSendTimeoutMs = 60000; // ms
    private int mQueryTCPReceiveTimeoutMs = 60000; // ms

    // Guidance navigation
    private int mGuidanceFailedRetryCount = 2;
    /**
     * This delay has no Ms suffix, unlike its neighbours. Its default is 10000.
     */
    private int mGuidanceFailedRetryDelay = 10000;

    // Crashlytics, disabled by default
    private boolean mCrashlyticsEnabled = false;

    // QuantifiedSelf
    private boolean mQuantifiedSelfEngineEnabled = false;
    private boolean mQuantifiedSelfMenuEnabled = false;

    // Network lost
    private int mNetworkLostDelayMs = 15000;

    // Popup
    private int mPopupClosingDelayMs = 3000;

    // Profile
    private int mMaxAutorizedProfileReplicationFailed = 2;

    // Query
    private int mQuerySwitchFromSecondaryToPrimaryServerDelayMs = 180000;
    /**
     * A default of 0 for this minimum retry count.
     */
    private int mQueryPrimaryServerRetryCountMin = 0;

    // Login
    private boolean mDisplayCheckAccountButtonEnabled = false;

    // Recompute
    private int mRecomputeRouteDistance = 500;

    // Car Glass
    private boolean mCarGlassEnabled = false;

    // Instabug
    private boolean mInstabugEnabled = false;

    // Best route min gain in minutes
    private String mBestRouteMinGainInMinutes = "30;12|20;15|0;100";
    /**
     * Holds the string that mMapBestRouteMinGainInMinutes was last built from.
     * getBestRouteMinGainInMinutes rebuilds the map whenever mBestRouteMinGainInMinutes no longer
     * equals this value.
     */
    private String mInternalBestRouteMinGainInMinutes = "";
    /**
     * Stays null until getBestRouteMinGainInMinutes runs for the first time. After that it is
     * replaced with a new map on each rebuild.
     */
    private Map<Integer,Integer> mMapBestRouteMinGainInMinutes = null;

    // QSelf
    private List<String> mQuantifiedSelfUIAccessCountries = Arrays.asList("FR");

    // HERE SDK
    private String mMaxAcceptedCartoVersion = "";
    /**
     * Both version bounds are plain strings. toString prints them with %s.
     */
    private String mMinAcceptedApkVersion = "";

    // HERE Update
    private int mMinMarginSpaceForIncrementalMapsUpdateMb = -1;

    /**
     * Parses "key;value|key;value" into a map. With the default "30;12|20;15|0;100", the string
     * splits on '|' into "30;12", "20;15" and "0;100", which gives {30=12, 20=15, 0=100} iterated
     * as 30, 20, 0. An entry with no ';' (e.g. "30") throws ArrayIndexOutOfBounds, and a
     * non-numeric part throws NumberFormatException; both are caught, so only that entry is
     * dropped. Extra parts such as "1;2;3" are ignored and give 1=2. The cached map is returned as
     * is, so changes a caller makes to it persist until the next rebuild.
     */
    public Map<Integer,Integer> getBestRouteMinGainInMinutes() {
        // The comparison uses string content, not identity, so assigning an equal string does not
        // force a re-parse.
        if(! mBestRouteMinGainInMinutes.equals(mInternalBestRouteMinGainInMinutes) ) {
            // The string is recorded before parsing. A string whose entries all fail therefore
            // still counts as parsed, and its result is an empty map.
            mInternalBestRouteMinGainInMinutes = mBestRouteMinGainInMinutes;
            // keys sorted in descending order
            mMapBestRouteMinGainInMinutes = new TreeMap<>(new Comparator<Integer>() {
                @Override
                public int compare(Integer o1, Integer o2){
                    // Swapping the arguments of compareTo reverses natural order, so firstKey() is
                    // the largest key.
                    return o2.compareTo(o1);
                }});

            // format: "key;value|key;value|..."
            String[] tabMapParams = mBestRouteMinGainInMinutes.split("\\|");
            for(String mapParam : tabMapParams) {
                // Splitting "20;15" gives ["20", "15"].
                String[] mapValues = mapParam.split(";");
                try {
                    // The first part becomes the map key.
                    int speed = Integer.parseInt(mapValues[0]);
                    int minMinutes = Integer.parseInt(mapValues[1]);
                    // put replaces the value of an existing key, so with "30;12|30;8" the result
                    // holds 30=8: the later entry wins.
                    mMapBestRouteMinGainInMinutes.put(speed, minMinutes);
                } catch (Exception e) {
                    // malformed entries are skipped
                }
            }

        }
        // This is the same instance on every call until the source string changes.
        return mMapBestRouteMinGainInMinutes;
    }


    /**
     * The keys appear in alphabetical order, and every %d/%b/%s placeholder has exactly one
     * argument in the same position. Adding or moving a key means moving its argument too, or
     * values get misaligned or String.format throws MissingFormatArgumentException.
     * _carplay_available_forced is literal text and takes no argument.
     */
    @Override
    public String toString() {
        // Locale.US keeps number formatting the same whatever the device locale is. The map prints
        // through TreeMap.toString, e.g. {30=12, 20=15, 0=100}, and the country list prints as
        // [FR].
        return String.format(Locale.US,
                     "AppProfile \n{\n" +
                     "_acknowledgement_timeout_ms: %d\n" +
                     "_alerting_v2_enabled: %b\n" +
                     "_alerting_v2_lot1_confirmation_enabled: %b\n" +
                     "_alerting_v2_lot1_declaration_enabled: %b\n" +
                     "_alerting_v2_lot1_fcd_enabled: %b\n" +
                     "_alternative_routes_delay_ms: %d\n" +
                     "_best_route_min_gain_in_minutes: %s\n" +
                     "_car_glass_enabled: %b\n" +
                     "_carplay_available_forced: false\n" +
                     "_crashlytics_enabled: %b\n" +
                     "_declaration_timeout_ms: %d\n" +
                     "_degraded_overspeed_beep_frequency: %d\n" +
                     "_display_check_account_button_enabled: %b\n" +
                     "_gpsloss_guidanceoff_ms: %d\n" +
                     "_gpsloss_guidanceon_ms: %d\n" +
                     "_guidance_routefailed_retrycount: %d\n" +
                     "_guidance_routefailed_retrydelay: %d\n" +
                     "_here_max_accepted_carto_version: %s\n" +
                     "_here_min_accepted_apk_version: %s\n" +
                     "_instabug_enabled: %b\n" +
                     "_map_fps_eco: %d\n" +
                     "_map_fps_normal: %d\n" +
                     "_map_fps_performance: %d\n" +
                     "_map_overspeed_beep: %s\n" +
                     "_map_tile_bulk_amount: %d\n" +
                     "_max_autorized_profile_replication_failed: %d\n" +
                     "_menu_eta_refresh_delay_ms: %d\n" +
                     "_network_lost_delay_ms: %d\n" +
                     "_popup_closing_delay_ms: %d\n" +
                     "_quantified_self_engine_enabled: %b\n" +
                     "_quantified_self_menu_enabled: %b\n" +
                     "_quantified_self_ui_access_country_codes: %s\n" +
                     "_query_http_timeout_ms: %d\n" +
                     "_query_primary_server_retry_count_min: %d\n" +
                     "_query_switch_from_secondary_to_primary_server_delay_ms: %d\n" +
                     "_query_tcp_connect_timeout_ms: %d\n" +
                     "_query_tcp_receive_timeout_ms: %d\n" +
                     "_query_tcp_send_timeout_ms: %d\n" +
                     "_radar_overspeed_beep_first_tier_frequency: %d\n" +
                     "_radar_overspeed_beep_first_tier_limit: %d\n" +
                     "_radar_overspeed_beep_second_tier_frequency: %d\n" +
                     "_radar_overspeed_beep_second_tier_limit: %d\n" +
                     "_radar_overspeed_beep_third_tier_end_frequency: %d\n" +
                     "_radar_overspeed_beep_third_tier_limit: %d\n" +
                     "_radar_overspeed_beep_third_tier_start_frequency: %d\n" +
                     "_radar_overspeed_flash_end_frequency: %d\n" +
                     "_radar_overspeed_flash_start_frequency: %d\n" +
                     "_radar_overspeed_flash_threshold_end: %d\n" +
                     "_radar_overspeed_flash_threshold_start: %d\n" +
                     "_recompute_route_distance: %d\n" +
                     "_search_delay_ms: %d\n" +
                     "_zone_overspeed_beep_first_tier_frequency: %d\n" +
                     "_zone_overspeed_beep_first_tier_limit: %d\n" +
                     "_zone_overspeed_beep_fourth_tier_frequency: %d\n" +
                     "_zone_overspeed_beep_second_tier_frequency: %d\n" +
                     "_zone_overspeed_beep_second_tier_limit: %d\n" +
                     "_zone_overspeed_beep_third_tier_end_frequency: %d\n" +
                     "_zone_overspeed_beep_third_tier_limit: %d\n" +
                     "_zone_overspeed_beep_third_tier_start_frequency: %d\n" +
                     "_zone_overspeed_flash_end_frequency: %d\n" +
                     "_zone_overspeed_flash_start_frequency: %d\n" +
                     "_zone_overspeed_flash_threshold_end: %d\n" +
                     "_zone_overspeed_flash_threshold_start: %d\n" +
                     "}",
                getAcknowledgementTimeoutMs(),
                isAlertingV2Enabled(),
                isConfirmationV2Enabled(),
                isDeclarationV2Enabled(),
                isFcdV2Enabled(),
                getAlternativeRouteDelayMs(),
                getBestRouteMinGainInMinutes(),
                isCarGlassEnabled(),
                isCrashlyticsEnabled(),
                getDeclarationTimeoutMs(),
                getDegradedOverspeedBeepFrequency(),
                isDisplayCheckAccountButtonEnabled(),
                getGpsLossGuidanceOffMs(),
                getGpsLossGuidanceOnMs(),
                getGuidanceFailedRetryCount(),
                getGuidanceFailedRetryDelay(),
                getMaxAcceptedCartoVersion(),
                getMinAcceptedApkVersion(),
                isInstabugEnabled(),
                getMapFPSEco(),
                getMapFPSNormal(),
                getMapFPSPerformance(),
                getMapOverspeedBeep(),
                getMapTileBulkAmount(),
                getMaxAutorizedProfileReplicationFailed(),
                getMainMenuEtaRefreshDelayMs(),
                getNetworkLostDelayMs(),
                getPopupClosingDelayMs(),
                isQuantifiedSelfEngineEnabled(),
                isQuantifiedSelfMenuEnabled(),
                mQuantifiedSelfUIAccessCountries,
                getQueryHttpTimeoutMs(),
                getQueryPrimaryServerRetryCountMin(),
                getQuerySwitchFromSecondaryToPrimaryServerDelayMs(),
                getQueryTCPConnectTimeoutMs(),
                getQueryTCPReceiveTimeoutMs(),
                getQueryTCPSendTimeoutMs(),
                getRadarOverspeedBeepFirstTierFrequency(),
                getRadarOverspeedBeepFirstTierLimit(),
                getRadarOverspeedBeepSecondTierFrequency(),
                getRadarOverspeedBeepSecondTierLimit(),
                getRadarOverspeedBeepThirdTierEndFrequency(),
                getRadarOverspeedBeepThirdTierLimit(),
                getRadarOverspeedBeepThirdTierStartFrequency(),
                getRadarOverspeedFlashEndFrequency(),
                getRadarOverspeedFlashStartFrequency(),
                getRadarOverspeedFlashThresholdEnd(),
                getRadarOverspeedFlashThresholdStart(),
                getRecomputeRouteDistance(),
                getSearchDelayMs(),
                getZoneOverspeedBeepFirstTierFrequency(),
                getZoneOverspeedBeepFirstTierLimit(),
                getZoneOverspeedBeepFourthTierFrequency(),
                getZoneOverspeedBeepSecondTierFrequency(),
                getZoneOverspeedBeepSecondTierLimit(),
                getZoneOverspeedBeepThirdTierEndFrequency(),
                getZoneOverspeedBeepThirdTierLimit(),
                getZoneOverspeedBeepThirdTierStartFrequency(),
                getZoneOverspeedFlashEndFrequency(),
                getZoneOverspeedFlashStartFrequency(),
                getZoneOverspeedFlashThresholdEnd(),
                getZoneOverspeedFlashThresholdStart()
        );
    }

    /**
     * This getter is final, like the declaration-timeout, GPS-loss, menu-ETA, FPS and tile-bulk
     * getters, so a subclass cannot override them. The other getters can be overridden.
     */
    public final int getAcknowledgementTimeoutMs() {
        return mAcknowledgementTimeoutMs;
    }

    public int getAlternativeRouteDelayMs() {
        return mAlternativeRouteDelayMs;
    }

    public int getConfirmationDeclarationClosingDelayMs() {
        return mConfirmationDeclarationClosingDelayMs;
    }

    public final int getDeclarationTimeoutMs() {
        return mDeclarationTimeoutMs;
    }

    public int getDegradedOverspeedBeepFrequency() {
        return mDegradedOverspeedBeepFrequency;
    }

    public final int getGpsLossGuidanceOffMs() {
        return mGpsLossGuidanceOffMs;
    }

    public final int getGpsLossGuidanceOnMs() {
        return mGpsLossGuidanceOnMs;
    }

    public int getGuidanceFailedRetryCount() {
        return mGuidanceFailedRetryCount;
    }

    public int getGuidanceFailedRetryDelay() {
        return mGuidanceFailedRetryDelay;
    }

    public int getLowBatteryPercentageThreshold() {
        return mLowBatteryPercentageThreshold;
    }

    public final int getMainMenuEtaRefreshDelayMs() {
        return mMainMenuEtaRefreshDelayMs;
    }

    public final int getMapFPSEco() {
        return mMapFPSEco;
    }

    public final int getMapFPSNormal() {
        return mMapFPSNormal;
    }

    public final int getMapFPSPerformance() {
        return mMapFPSPerformance;
    }

    public String getMapOverspeedBeep() {
        return mMapOverspeedBeep;
    }

    public final int getMapTileBulkAmount() {
        return mMapTileBulkAmount;
    }

    public String getMaxAcceptedCartoVersion() {
        return mMaxAcceptedCartoVersion;
    }

    public int getMaxAutorizedProfileReplicationFailed() {
        return mMaxAutorizedProfileReplicationFailed;
    }

    public String getMinAcceptedApkVersion() {
        return mMinAcceptedApkVersion;
    }

    /**
     * Defaults to -1, unlike the other sizes and delays, which default to positive values.
     */
    public int getMinMarginSpaceForIncrementalMapsUpdateMb() {
        return mMinMarginSpaceForIncrementalMapsUpdateMb;
    }

    public int getNetworkLostDelayMs() {
        return mNetworkLostDelayMs;
    }

    public int getPopupClosingDelayMs() {
        return mPopupClosingDelayMs;
    }

    /**
     * This returns the stored list itself. Built by Arrays.asList, it is fixed-size: add and
     * remove throw UnsupportedOperationException, and set writes through to this profile.
     */
    public List<String> getQuantifiedSelfUIAccessCountries() {
        return mQuantifiedSelfUIAccessCountries;
    }

    public int getQueryHttpTimeoutMs() {
        return mQueryHttpTimeoutMs;
    }

    public int getQueryPrimaryServerRetryCountMin() {
        return mQueryPrimaryServerRetryCountMin;
    }

    public int getQuerySwitchFromSecondaryToPrimaryServerDelayMs() {
        return mQuerySwitchFromSecondaryToPrimaryServerDelayMs;
    }

    public int getQueryTCPConnectTimeoutMs() {
        return mQueryTCPConnectTimeoutMs;
    }

    public int getQueryTCPReceiveTimeoutMs() {
        return mQueryTCPReceiveTimeoutMs;
    }

    public int getQueryTCPSendTimeoutMs() {
        return mQueryTCPSendTimeoutMs;
    }

    public int getRadarOverspeedBeepFirstTierFrequency() {
        return mRadarOverspeedBeepFirstTierFrequency;
    }

    public int getRadarOverspeedBeepFirstTierLimit() {
        return mRadarOverspeedBeepFirstTierLimit;
    }

    public int getRadarOverspeedBeepSecondTierFrequency() {
        return mRadarOverspeedBeepSecondTierFrequency;
    }

    public int getRadarOverspeedBeepSecondTierLimit() {
        return mRadarOverspeedBeepSecondTierLimit;
    }

    public int getRadarOverspeedBeepThirdTierEndFrequency() {
        return mRadarOverspeedBeepThirdTierEndFrequency;
    }

    public int getRadarOverspeedBeepThirdTierLimit() {
        return mRadarOverspeedBeepThirdTierLimit;
    }

    public int getRadarOverspeedBeepThirdTierStartFrequency() {
        return mRadarOverspeedBeepThirdTierStartFrequency;
    }

    public int getRadarOverspeedFlashEndFrequency() {
        return mRadarOverspeedFlashEndFrequency;
    }

    public int getRadarOverspeedFlashStartFrequency() {
        return mRadarOverspeedFlashStartFrequency;
    }

    public int getRadarOverspeedFlashThresholdEnd() {
        return mRadarOverspeedFlashThresholdEnd;
    }

    public int getRadarOverspeedFlashThresholdStart() {
        return mRadarOverspeedFlashThresholdStart;
    }

    public int getRecomputeRouteDistance() {
        return mRecomputeRouteDistance;
    }

    public int getSearchDelayMs() {
        return mSearchDelayMs;
    }

    public int getShutdownBatteryPercentageThreshold() {
        return mShutdownBatteryPercentageThreshold;
    }

    public int getZoneOverspeedBeepFirstTierFrequency() {
        return mZoneOverspeedBeepFirstTierFrequency;
    }

    public int getZoneOverspeedBeepFirstTierLimit() {
        return mZoneOverspeedBeepFirstTierLimit;
    }

    public int getZoneOverspeedBeepFourthTierFrequency() {
        return mZoneOverspeedBeepFourthTierFrequency;
    }

    public int getZoneOverspeedBeepSecondTierFrequency() {
        return mZoneOverspeedBeepSecondTierFrequency;
    }

    public int getZoneOverspeedBeepSecondTierLimit() {
        return mZoneOverspeedBeepSecondTierLimit;
    }

    public int getZoneOverspeedBeepThirdTierEndFrequency() {
        return mZoneOverspeedBeepThirdTierEndFrequency;
    }

    public int getZoneOverspeedBeepThirdTierLimit() {
        return mZoneOverspeedBeepThirdTierLimit;
    }

    public int getZoneOverspeedBeepThirdTierStartFrequency() {
        return mZoneOverspeedBeepThirdTierStartFrequency;
    }

    public int getZoneOverspeedFlashEndFrequency() {
        return mZoneOverspeedFlashEndFrequency;
    }

    public int getZoneOverspeedFlashStartFrequency() {
        return mZoneOverspeedFlashStartFrequency;
    }

    public int getZoneOverspeedFlashThresholdEnd() {
        return mZoneOverspeedFlashThresholdEnd;
    }

    public int getZoneOverspeedFlashThresholdStart() {
        return mZoneOverspeedFlashThresholdStart;
    }

    public boolean isAlertingV2Enabled() {
        return mAlertingV2Enabled;
    }

    public boolean isCarGlassEnabled() {
        return mCarGlassEnabled;
    }

    /**
     * This reads mIsConfirmationV2Enabled; the same applies to the declaration and FCD getters,
     * whose fields carry an extra "Is".
     */
    public boolean isConfirmationV2Enabled() {
        return mIsConfirmationV2Enabled;
    }

    public boolean isCrashlyticsEnabled() {
        return mCrashlyticsEnabled;
    }

    public boolean isDeclarationV2Enabled() {
        return mIsDeclarationV2Enabled;
    }

    public boolean isDisplayCheckAccountButtonEnabled() {
        return mDisplayCheckAccountButtonEnabled;
    }

    public boolean isFcdV2Enabled() {
        return mIsFcdV2Enabled;
    }

    public boolean isInstabugEnabled() {
        return mInstabugEnabled;
    }

    public boolean isQuantifiedSelfEngineEnabled() {
        return mQuantifiedSelfEngineEnabled;
    }

    public boolean isQuantifiedSelfMenuEnabled() {
        return mQuantifiedSelfMenuEnabled;
    }
}
