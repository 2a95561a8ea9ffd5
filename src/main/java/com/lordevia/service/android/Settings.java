/*
 * Android store for the app's settings. The constructor seeds the inherited values map with five
 * defaults. Every read looks the key up in the SharedPreferences map returned by getAll(),
 * converts a stored Boolean, Number or String to the asked type, and falls back to the caller's
 * default otherwise. Writes go through an editor applied asynchronously. The SettingsService
 * methods and the typed accessors all end in these same read and write methods, and soundFamily
 * maps a Poi to the key prefix the reminder accessor reads.
 */
package com.lordevia.service.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.lordevia.application.Poi;

/**
 * Android settings: the defaults of {@link com.lordevia.service.Settings} over the app's default
 * SharedPreferences, with the typed accessors of the sound, map and automotive code.
 * Preference screens keep numbers as strings ("700"), so the number readers accept both forms.
 */
public class Settings extends com.lordevia.service.Settings implements SettingsService {

    /**
     * Backs every read and write of this class.
     */
    private final SharedPreferences preferences;

    public Settings(Context context) {
        // Uses the context's default preference file, the one preference screens write to.
        this(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public Settings(SharedPreferences preferences) {
        super();
        this.preferences = preferences;
        // These five entries go into the inherited values map once super() has returned; no other
        // key gets a default here.
        values.put("guidance_announce", true);
        values.put("map_zoom_level", 16);
        values.put("map_tilt", 60);
        values.put("expert_zoom_level", 15);
        values.put("mirrorlink_activated", false);
    }

    @Override
    public String readString(String key, String defaultValue) {
        // getAll() accepts any stored type, so a Boolean comes back as "true" and an Integer 16 as
        // "16". SharedPreferences.getString would throw ClassCastException on those values.
        Object value = preferences.getAll().get(key);
        return value == null ? defaultValue : value.toString();
    }

    @Override
    public void writeString(String key, String s) {
        // apply() updates the in-memory map at once, so a read right after already sees the new
        // text even before it reaches disk.
        preferences.edit().putString(key, s).apply();
    }

    @Override
    public boolean readBoolean(String key, boolean defaultvalue) {
        Object value = preferences.getAll().get(key);
        // A Boolean is what putBoolean stores.
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // parseBoolean ignores case: "TRUE" gives true, but "yes" or "1" gives false rather
            // than the default. Any other type, such as an Integer, falls through to the default.
            return Boolean.parseBoolean((String) value);
        }
        return defaultvalue;
    }

    @Override
    public int readInt(String key, int defaultvalue) {
        Object value = preferences.getAll().get(key);
        // Number covers the Integer that putInt stores, and also Long or Float values, which
        // intValue truncates (2.9f gives 2).
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Trimming lets " 700 " parse as 700; text such as "" or "abc" returns the
                // default.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultvalue;
            }
        }
        return defaultvalue;
    }

    // SettingsService

    @Override
    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // Delegates so that SettingsService callers get the same tolerance for values stored as
        // strings.
        return readBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return readInt(key, defaultValue);
    }

    // typed accessors

    public final void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public final void putString(String key, String value) {
        writeString(key, value);
    }

    public final int getIntOrDefault(String key, int defaultValue) {
        return readInt(key, defaultValue);
    }

    public final void setSoundMuted(boolean muted) {
        putBoolean("sound_mute_state", muted);
    }

    public final void setGuidanceAnnounce(boolean announce) {
        putBoolean("guidance_announce", announce);
    }

    public final int getMapZoomLevel() {
        return getInt("map_zoom_level");
    }

    public final void setMapZoomLevel(int zoomLevel) {
        putInt("map_zoom_level", zoomLevel);
    }

    public final void setMapTilt(int tilt) {
        putInt("map_tilt", tilt);
    }

    public final int getExpertZoomLevel() {
        return getInt("expert_zoom_level");
    }

    public final void setExpertZoomLevel(int zoomLevel) {
        putInt("expert_zoom_level", zoomLevel);
    }

    public final boolean isMirrorlinkActivated() {
        return getBoolean("mirrorlink_activated");
    }

    public final void setMirrorlinkActivated(boolean activated) {
        putBoolean("mirrorlink_activated", activated);
    }

    /**
     * The overspeed beep setting ("overspeed_sound"), shared by every alert type.
     */
    public final boolean isOverspeedBeepEnabled(Poi poi) {
        return getBoolean("overspeed_sound");
    }

    /**
     * The overspeed flash setting ("overspeed_flash"), shared by every alert type.
     */
    public final boolean isOverspeedFlashEnabled(Poi poi) {
        return getBoolean("overspeed_flash");
    }

    /**
     * Speed tolerated above the limit, in percent of the limit ("OST_SPEEDLIMIT", 100 by default).
     */
    public final int getOverspeedTolerance(Poi poi) {
        return getInt("OST_SPEEDLIMIT");
    }

    /**
     * Whether the reminder beep is on for the alert family of the poi: the
     * "&lt;family&gt;_sound_type_reminder" setting, off when the family has none.
     */
    public final boolean isBipReminderEnabled(Poi poi) {
        // A null family returns false without reading preferences. Otherwise the key is built from
        // the family, e.g. "radar_mobile_sound_type_reminder" for a mobile speed camera.
        String family = soundFamily(poi);
        return family != null && getBoolean(family + "_sound_type_reminder");
    }

    /**
     * The family name that prefixes the sound settings of a poi ("radar_fixed_sound_type", ...).
     */
    static String soundFamily(Poi poi) {
        // A null poi has no family; switching on null would throw NullPointerException.
        if (poi == null) {
            return null;
        }
        switch (poi) {
            case POI_REALTIME_TYPE_MOBILE_SPEED_CAMERA:
                return "radar_mobile";
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
                return "moving_mobile_camera";
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
                return "moving_risk_zone";
            case POI_REALTIME_TYPE_RISK_ZONE:
                return "french_risk_zone";
            // Several constants share one family, so they share one set of sound keys.
            case POI_STATIC_TYPE_DANGER_ZONE:
            case POI_STATIC_TYPE_DANGER_ZONE_DISTANCE:
                return "french_dangerous_zone";
            case POI_STATIC_TYPE_TUTOR:
            case POI_STATIC_TYPE_TUTOR_RELAY:
            case POI_STATIC_TYPE_TUTOR_WARNING:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_HIGHWAY:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_ROAD:
            case POI_STATIC_TYPE_DANGER_ZONE_WITH_AVG_SPEED_TOWN:
                return "tutor";
            case POI_STATIC_TYPE_VERY_FREQUENT_RISK_ZONE:
                return "very_frequent_risk_zone";
            case POI_STATIC_TYPE_FREQUENT_RISK_ZONE:
            case POI_STATIC_TYPE_GENERIC_FREQUENT_RISK_ZONE:
                return "frequent_risk_zone";
            case POI_STATIC_TYPE_INFREQUENT_RISK_ZONE:
                return "less_frequent_risk_zone";
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT:
            case POI_STATIC_TYPE_ACCIDENT_BLACKSPOT_ZONE:
                return "blackspot";
            default:
                // Only constants that no case above lists reach this prefix test, so a listed
                // constant never falls into "radar_fixed".
                if (poi.name().startsWith("POI_STATIC_TYPE_RADAR_")) {
                    return "radar_fixed";
                }
                // Any other live poi uses the "disturbance" keys. A non-live one gets null, which
                // makes isBipReminderEnabled return false.
                return poi.isLive() ? "disturbance" : null;
        }
    }
}
