/*
 * Base class for typed application settings. The constructor fills a Hashtable with default
 * values, and each getter looks up the key's default there before asking the subclass to read the
 * stored value with it. Subclasses supply the four abstract read and write methods for their own
 * storage. The defaults mix String, Boolean and Integer objects. Each getter uses only a default
 * of the matching type and otherwise passes false, 0 or null; getInt also parses numeric String
 * defaults.
 */
package com.lordevia.service;

import java.util.Hashtable;

public abstract class Settings {

    /**
     * Filled by the constructor, and reachable by subclasses because it is protected.
     */
    protected final Hashtable values = new Hashtable();

    /**
     * Each abstract read receives the default chosen by the getters below, which is null, false or
     * 0 when the table has no default of the right type.
     */
    abstract public String readString(final String key, final String defaultValue);

    abstract public void writeString(final String key, final String s);

    abstract public boolean readBoolean(final String key, final boolean defaultvalue);

    abstract public int readInt(final String key, final int defaultvalue);

    /**
     * Distances and several other numbers are stored as Strings, for example "700", so getInt
     * parses them while getString returns them as text.
     */
    protected Settings() {

        //System audio flow name
        values.put("audiostream", "STREAM_MUSIC");
        //audio file extension
        values.put("audiofileextension", ".ogg");

        //RADAR FIXE (fixed camera) distance
        values.put("radar_fixed_distance","700");
        //camera stop light camera distance
        values.put("radar_stop_light_distance","500");

        //RADAR MOBILE (mobile camera) distance
        values.put("radar_mobile_distance","2000");

        //_RISK_ZONE_
        values.put("zone_risk_frequent_distance", "2000");

        //disturbance and accident distance
        values.put("disturbance_distance", "2000");
        values.put("accident_distance", "2000");

        //point of interest sound type (mute = none, beep, voice)
        values.put("radar_fixed_sound_type", "voice");
        values.put("tutor_sound_type", "voice");
        values.put("radar_mobile_sound_type", "voice");
        values.put("very_frequent_risk_zone_sound_type", "beep");
        values.put("frequent_risk_zone_sound_type", "beep");
        values.put("less_frequent_risk_zone_sound_type", "none");
        values.put("disturbance_sound_type", "voice");
        values.put("blackspot_sound_type", "none");
        values.put("french_dangerous_zone_sound_type","voice");
        values.put("french_risk_zone_sound_type","voice");
        values.put("french_control_zone_sound_type","none");

        values.put("moving_mobile_camera_sound_type", "voice");
        values.put("moving_risk_zone_sound_type", "voice");
        // A Boolean default, so getBoolean uses true here, while getString finds no String and
        // passes null.
        values.put("alert_vigilance_enabled", true);
        values.put("alert_vigilance_beep", true);
        values.put("key_alert_vigilance_mode", "2");
        values.put("speed_limitation_flash_screen",false);
        // An Integer default: getValueAsString reads it with readInt(key, -1) and formats the
        // result, giving "-1" if the default comes back.
        values.put("tutor_zone_alert_dismiss_type_default", -1);
        values.put("tutor_zone_alert_dismiss_type_italy", 5);

        values.put("speed_limitation_overspeed_beep", false);
        values.put("frequent_risk_zone_sound_type_reminder",false);
        values.put("french_control_zone_sound_type_reminder", false);
        values.put("vibrator", false);
        values.put("gps_problem", true);
        values.put("gps_problem_sound", true);

        //volume key
        values.put("volume", 100);
        //mute state
        values.put("sound_mute_state", false);
        //sound_blocked_state
        values.put("sound_blocked_state", false);

        //overspeed alert
        values.put("overspeed_sound", true);
        values.put("overspeed_flash", true);

        values.put("opposite_scout", true);

        //background alert
        values.put("background_alert", true);

        //language
        values.put("language", "fr");

        //url web service
        values.put("webServiceMethod", "http");
        values.put("webServiceHost", "webservice.example");
        values.put("webServicePath", "api/websrv.php");
        // Stored as an Integer, so getInt uses 80 directly without parsing.
        values.put("webServicePort", 80);

        values.put("country_code","NONE");

        //account infos
        values.put("creditEndDate", "");
        values.put("subscriptionEndDate", -1);
        values.put("userQuality", 0);
        values.put("subscriptionStatus", false);

        //OST settings
        values.put("OST_SPEEDLIMIT", "100");
        values.put("speed_limitation_change_beep", false);

        //brightness mode
        values.put("automatic_brightness", true);
        // A String default: getInt parses it to 255, while getBoolean finds no Boolean and falls
        // back to false.
        values.put("automatic_brightness_slider", "255");

        //auto standby
        values.put("auto_standby", 5);

        values.put("STANDBY_NEW_ITEM", true);
        values.put("BT_NEW_ITEM", true);

        values.put("drowsiness_warning",true);

        //distances
        values.put("fixed_camera_highway_distance","700");
        values.put("fixed_camera_outside_city_distance", "700");
        values.put("fixed_camera_city_distance", "500");
        values.put("mobile_camera_highway_distance", "2000");
        values.put("mobile_camera_outside_city_distance", "1000");
        values.put("mobile_camera_city_distance", "500");
        values.put("frequent_zone_highway_distance", "2000");
        values.put("frequent_zone_outside_city_distance", "1000");
        values.put("frequent_zone_city_distance", "500");

        //map encryption version
        values.put("map_encryption_key", "none");
        // getInt parses this to -1, whereas map_encryption_key above cannot be parsed and getInt
        // passes 0.
        values.put("map_encryption_key_version", "-1");

        // pause service
        values.put("key_stop_service_when_no_subscription", false);

        // credits
        values.put("credit_activation_key_10.0.0","");

        // beep
        values.put("touch_beep", true);

        // messages
        values.put("config_alert_display_mode", "name_and_dashboard");
    }

    public final String getDordeTor()
    {
        // The constructor puts no default for this key, so getString passes null to readString.
        return getString("dordeTor_10.0.0");
    }

    public final String getLanguage()
    {
        return getString("language");
    }

    /**
     * Only a String default is forwarded; any other default type, or a missing key, gives
     * readString a null default.
     */
    public final String getString(final String key)
    {
        final Object object = values.get(key);
        if (object instanceof String) {
            return readString(key, (String)object);
        }
        return readString(key, null);
    }


    /**
     * Dispatches on the default's type, so the value is read with the matching typed method and
     * then formatted; a key with no default goes through readString with null. For example,
     * "volume" has the Integer 100, so readInt(key, 100) is called and a result of 100 becomes
     * "100".
     */
    public String getValueAsString(String key) {
        String value;
        Object object = values.get(key);
        if (object instanceof String) {
            value = readString(key, (String)object);
        } else if(object instanceof Boolean) {
            boolean booleanValue =readBoolean(key, ((Boolean) object).booleanValue());
            value = Boolean.toString(booleanValue);
        } else if(object instanceof Integer) {
            int intValue = readInt(key, ((Integer) object).intValue());
            value = Integer.toString(intValue);
        } else {
            value = readString(key, null);
        }
        return value;
    }

    public final boolean getBoolean(final String key)
    {
        final Object object = values.get(key);
        if (object instanceof Boolean) {
            return readBoolean(key, ((Boolean)object).booleanValue());
        }
        // A missing key, or a non-Boolean default such as the String "voice", defaults to false.
        return readBoolean(key, false);
    }

    public final int getInt(final String key)
    {
        final Object object = values.get(key);
        Integer integerValue = null;
        if (object instanceof Integer) {
            integerValue = (Integer)object;
        } else if (object instanceof String) {
            try
            {
                integerValue  = Integer.valueOf((String)object);
            }
            catch (final NumberFormatException n)
            {
                integerValue = null;
            }
        }
        if (integerValue != null) {
            return readInt(key, integerValue);
        }
        // Reached when there is no default, its type is neither Integer nor String, or parsing
        // failed; the default is then 0.
        return readInt(key, 0);
    }
}
