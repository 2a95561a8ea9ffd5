/*
 * Keeps each setting either in its own field or in one of two holder objects, rendering and
 * distances, and the getters and setters read and write the holder fields directly. Each call
 * therefore takes effect at once on this instance. Sound types have both getters and setters, but
 * alert distances have setters only. The setters store values with no range or order check.
 * copyFrom overwrites this instance field by field from another one, writing into its own holders
 * instead of taking the other's, so later changes to either instance stay apart.
 */
package com.fenlerix.library.common.model.settings;

/**
 * The engine's settings: who is signed in, the language and country, how each kind of alert is
 * rendered and from how far, and the GPS accuracy thresholds. A new instance holds the engine
 * defaults and no signed-in user; ValriLin fills one with the current settings and takes one back
 * to apply it.
 */
public class SettingsConfiguration {

    /**
     * Starts as a new SigninInfo, but setSigninInfo and copyFrom can replace it with null, after
     * which getSigninInfo returns null.
     */
    private SigninInfo signinInfo = new SigninInfo();
    private String language = "";
    private String userCountry = SigninInfo.DEFAULT_COUNTRY;
    /**
     * The default is the largest int, so no alert count can exceed it until a smaller value is
     * set.
     */
    private int maxSimultaneousAlerts = Integer.MAX_VALUE;
    private String creditActivationKey = "";
    private boolean scoutOppositeWayEnabled = false;
    /**
     * The default reliability level is 2, and the setter accepts any int.
     */
    private int reliabilityLevel = 2;
    /**
     * The three thresholds start in ascending order, 50, 80 and 300. The setters do not keep that
     * order, so setting them one at a time can pass through a state where the good threshold is
     * above the medium one.
     */
    private int gpsAccuracyGood = 50;
    private int gpsAccuracyMedium = 80;
    private int gpsAccuracyWrong = 300;

    /**
     * Sound type of each alert kind, one of AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_*.
     */
    private final AlertRenderingSettingsConfiguration rendering = new AlertRenderingSettingsConfiguration(
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // danger zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // fixed camera
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // risk zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // mobile camera
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // french frequent risk zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // very frequent risk zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // frequent risk zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // less frequent risk zone
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // traffic
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // accident black spot
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // tutor
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // vigilance
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // danger zone with average speed
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE,   // moving mobile camera
            AlertRenderingSettingsConfiguration.ALERT_RENDER_TYPE_VOICE);  // moving risk zone

    /**
     * Alert distances in metres, per road kind (highway, outside city, city).
     */
    private final AlertDistanceSettingsConfiguration distances = new AlertDistanceSettingsConfiguration(
            700, 700, 500,      // fixed camera
            500, 1000, 2000,    // mobile camera
            500, 1000, 2000);   // risk zone

    /**
     * Does nothing beyond the field initialisers, so every new instance starts with the same
     * defaults, with all fifteen alert kinds set to voice.
     */
    public SettingsConfiguration() {
    }

    /**
     * Returns the held object itself rather than a copy.
     */
    public SigninInfo getSigninInfo() {
        return signinInfo;
    }

    /**
     * Stores the reference as given, so this configuration and the caller share that SigninInfo,
     * whereas copyFrom wraps the source in a new SigninInfo.
     */
    public void setSigninInfo(SigninInfo signinInfo) {
        this.signinInfo = signinInfo;
    }

    /**
     * The language starts empty and userCountry starts at SigninInfo.DEFAULT_COUNTRY; neither is
     * set from the other.
     */
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public int getMaxSimultaneousAlerts() {
        return maxSimultaneousAlerts;
    }

    public void setMaxSimultaneousAlerts(int maxSimultaneousAlerts) {
        this.maxSimultaneousAlerts = maxSimultaneousAlerts;
    }

    public String getCreditActivationKey() {
        return creditActivationKey;
    }

    public void setCreditActivationKey(String creditActivationKey) {
        this.creditActivationKey = creditActivationKey;
    }

    public boolean isScoutOppositeWayEnabled() {
        return scoutOppositeWayEnabled;
    }

    public void setScoutOppositeWayEnabled(boolean scoutOppositeWayEnabled) {
        this.scoutOppositeWayEnabled = scoutOppositeWayEnabled;
    }

    public int getReliabilityLevel() {
        return reliabilityLevel;
    }

    public void setReliabilityLevel(int reliabilityLevel) {
        this.reliabilityLevel = reliabilityLevel;
    }

    public int getGpsAccuracyGood() {
        return gpsAccuracyGood;
    }

    public void setGpsAccuracyGood(int gpsAccuracyGood) {
        this.gpsAccuracyGood = gpsAccuracyGood;
    }

    public int getGpsAccuracyMedium() {
        return gpsAccuracyMedium;
    }

    public void setGpsAccuracyMedium(int gpsAccuracyMedium) {
        this.gpsAccuracyMedium = gpsAccuracyMedium;
    }

    public int getGpsAccuracyWrong() {
        return gpsAccuracyWrong;
    }

    public void setGpsAccuracyWrong(int gpsAccuracyWrong) {
        this.gpsAccuracyWrong = gpsAccuracyWrong;
    }

    // Sound types

    public int getFixedCameraSoundType() {
        // Reads the holder field directly, so the next getter call sees a setter's value with no
        // refresh step.
        return rendering._fixed_camera_sound_type;
    }

    /**
     * Stores the int without checking it, so a value that is none of the ALERT_RENDER_TYPE_*
     * constants is kept as it is.
     */
    public void setFixedCameraSoundType(int type) {
        rendering._fixed_camera_sound_type = type;
    }

    public int getMobileCameraSoundType() {
        return rendering._mobile_camera_sound_type;
    }

    public void setMobileCameraSoundType(int type) {
        rendering._mobile_camera_sound_type = type;
    }

    /**
     * Frequent, very frequent, less frequent and french frequent risk zones each have their own
     * sound type, separate from the plain risk zone.
     */
    public int getFrequentRiskZoneSoundType() {
        return rendering._frequent_risk_zone_sound_type;
    }

    public void setFrequentRiskZoneSoundType(int type) {
        rendering._frequent_risk_zone_sound_type = type;
    }

    public int getVeryFrequentRiskZoneSoundType() {
        return rendering._very_frequent_risk_zone_sound_type;
    }

    public void setVeryFrequentRiskZoneSoundType(int type) {
        rendering._very_frequent_risk_zone_sound_type = type;
    }

    public int getLessFrequentRiskZoneSoundType() {
        return rendering._less_frequent_risk_zone_sound_type;
    }

    public void setLessFrequentRiskZoneSoundType(int type) {
        rendering._less_frequent_risk_zone_sound_type = type;
    }

    public int getTraficAlertSoundType() {
        return rendering._trafic_alert_sound_type;
    }

    public void setTraficAlertSoundType(int type) {
        rendering._trafic_alert_sound_type = type;
    }

    public int getDangerZoneSoundType() {
        return rendering._danger_zone_sound_type;
    }

    public void setDangerZoneSoundType(int type) {
        rendering._danger_zone_sound_type = type;
    }

    public int getRiskZoneSoundType() {
        return rendering._risk_zone_sound_type;
    }

    public void setRiskZoneSoundType(int type) {
        rendering._risk_zone_sound_type = type;
    }

    public int getFrenchFrequentRiskZoneSoundType() {
        return rendering._french_frequent_risk_zone_sound_type;
    }

    public void setFrenchFrequentRiskZoneSoundType(int type) {
        rendering._french_frequent_risk_zone_sound_type = type;
    }

    public int getBlackspotSoundType() {
        return rendering._accident_blackspot_sound_type;
    }

    public void setBlackspotSoundType(int type) {
        rendering._accident_blackspot_sound_type = type;
    }

    public int getTutorSoundType() {
        return rendering._tutor_sound_type;
    }

    public void setTutorSoundType(int type) {
        rendering._tutor_sound_type = type;
    }

    /**
     * Unlike the methods around it, this pair has no SoundType suffix, yet it reads and writes the
     * same kind of value: the sound type of danger zones with average speed.
     */
    public int getDangerZoneWithAverageSpeed() {
        return rendering._danger_zone_with_avg_speed;
    }

    public void setDangerZoneWithAverageSpeed(int type) {
        rendering._danger_zone_with_avg_speed = type;
    }

    /**
     * Moving mobile cameras and moving risk zones have sound types of their own, separate from the
     * fixed kinds.
     */
    public int getMovingMobileCameraSoundType() {
        return rendering._moving_mobile_camera_sound_type;
    }

    public void setMovingMobileCameraSoundType(int type) {
        rendering._moving_mobile_camera_sound_type = type;
    }

    public int getMovingRiskZoneSoundType() {
        return rendering._moving_risk_zone_sound_type;
    }

    public void setMovingRiskZoneSoundType(int type) {
        rendering._moving_risk_zone_sound_type = type;
    }

    public int getVigilanceSoundType() {
        return rendering._vigilance_sound_type;
    }

    public void setVigilanceSoundType(int type) {
        rendering._vigilance_sound_type = type;
    }

    // Alert distances

    public void setFixedCameraAlertDistanceCity(int meters) {
        // The class has no getters for distances; copyFrom is how they reach another instance.
        // Reading the field's values in the order its comment gives (highway, outside city, city),
        // a mobile camera is announced from 500 m on a highway and from 2000 m in a city, while a
        // fixed camera is announced from 700 m outside cities and 500 m in them.
        distances._fixed_camera_alert_distance_city = meters;
    }

    public void setFixedCameraAlertDistanceOutsideCity(int meters) {
        distances._fixed_camera_alert_distance_outside_city = meters;
    }

    public void setFixedCameraAlertDistanceHighway(int meters) {
        distances._fixed_camera_alert_distance_highway = meters;
    }

    public void setMobileCameraAlertDistanceCity(int meters) {
        distances._mobile_camera_alert_distance_city = meters;
    }

    public void setMobileCameraAlertDistanceOutsideCity(int meters) {
        distances._mobile_camera_alert_distance_outside_city = meters;
    }

    public void setMobileCameraAlertDistanceHighway(int meters) {
        distances._mobile_camera_alert_distance_highway = meters;
    }

    public void setRiskZoneAlertDistanceCity(int meters) {
        distances._risk_zone_alert_distance_city = meters;
    }

    public void setRiskZoneAlertDistanceOutsideCity(int meters) {
        distances._risk_zone_alert_distance_outside_city = meters;
    }

    /**
     * Takes metres like the other distance setters; the default for a risk zone on a highway is
     * 500.
     */
    public void setRiskZoneAlertDistanceHighway(int meters) {
        distances._risk_zone_alert_distance_highway = meters;
    }

    /**
     * Overwrites every setting of this instance with the other's.
     */
    public void copyFrom(SettingsConfiguration other) {
        // Reading the other instance's fields first means copyFrom(null) throws a
        // NullPointerException here, before anything in this instance has changed.
        SigninInfo otherSignin = other.signinInfo;
        // The sign-in info is immutable apart from its partner and subscription, so a copy
        // around the same LoginInfo keeps the two instances apart.
        signinInfo = otherSignin != null ? new SigninInfo(otherSignin.loginInfo, otherSignin) : null;
        // Strings and primitives are assigned straight across; strings are immutable, so sharing
        // them does not tie the two instances together.
        language = other.language;
        userCountry = other.userCountry;
        maxSimultaneousAlerts = other.maxSimultaneousAlerts;
        creditActivationKey = other.creditActivationKey;
        scoutOppositeWayEnabled = other.scoutOppositeWayEnabled;
        reliabilityLevel = other.reliabilityLevel;
        gpsAccuracyGood = other.gpsAccuracyGood;
        gpsAccuracyMedium = other.gpsAccuracyMedium;
        gpsAccuracyWrong = other.gpsAccuracyWrong;
        // Copies the fifteen sound types one by one into this instance's own holder. A sound type
        // added to the holder must also be added here, or copyFrom will leave it at its old value.
        AlertRenderingSettingsConfiguration r = other.rendering;
        rendering._danger_zone_sound_type = r._danger_zone_sound_type;
        rendering._fixed_camera_sound_type = r._fixed_camera_sound_type;
        rendering._risk_zone_sound_type = r._risk_zone_sound_type;
        rendering._mobile_camera_sound_type = r._mobile_camera_sound_type;
        rendering._french_frequent_risk_zone_sound_type = r._french_frequent_risk_zone_sound_type;
        rendering._very_frequent_risk_zone_sound_type = r._very_frequent_risk_zone_sound_type;
        rendering._frequent_risk_zone_sound_type = r._frequent_risk_zone_sound_type;
        rendering._less_frequent_risk_zone_sound_type = r._less_frequent_risk_zone_sound_type;
        rendering._trafic_alert_sound_type = r._trafic_alert_sound_type;
        rendering._accident_blackspot_sound_type = r._accident_blackspot_sound_type;
        rendering._tutor_sound_type = r._tutor_sound_type;
        rendering._vigilance_sound_type = r._vigilance_sound_type;
        rendering._danger_zone_with_avg_speed = r._danger_zone_with_avg_speed;
        rendering._moving_mobile_camera_sound_type = r._moving_mobile_camera_sound_type;
        rendering._moving_risk_zone_sound_type = r._moving_risk_zone_sound_type;
        // Copies the nine distances, three road kinds for each of fixed camera, mobile camera and
        // risk zone, under the same rule as the sound types above.
        AlertDistanceSettingsConfiguration d = other.distances;
        distances._fixed_camera_alert_distance_city = d._fixed_camera_alert_distance_city;
        distances._fixed_camera_alert_distance_highway = d._fixed_camera_alert_distance_highway;
        distances._fixed_camera_alert_distance_outside_city = d._fixed_camera_alert_distance_outside_city;
        distances._mobile_camera_alert_distance_city = d._mobile_camera_alert_distance_city;
        distances._mobile_camera_alert_distance_highway = d._mobile_camera_alert_distance_highway;
        distances._mobile_camera_alert_distance_outside_city = d._mobile_camera_alert_distance_outside_city;
        distances._risk_zone_alert_distance_city = d._risk_zone_alert_distance_city;
        distances._risk_zone_alert_distance_highway = d._risk_zone_alert_distance_highway;
        // After this line both instances hold equal values but share no holder object, so a setter
        // called on one never reaches the other.
        distances._risk_zone_alert_distance_outside_city = d._risk_zone_alert_distance_outside_city;
    }
}
