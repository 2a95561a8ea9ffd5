/*
 * Holds the app's numeric configuration ids with their defaults, and resolves the real-time server
 * settings on top of a key-value store that subclasses supply through getString, getInt, setInt
 * and remove. Each server getter first reads a CONFIG_DEBUG_* key and returns it when set;
 * otherwise it falls back to the stored CONFIG_* value or a fixed result. resetDebugOverrides
 * clears those debug keys so that the stored values apply again. COUNTRY_CODES maps numeric
 * country ids to two-letter codes, and ConfigEntry pairs a config name with its default.
 */
package com.fenlerix.app;

import java.util.HashMap;
import java.util.Map;

public abstract class Parameters {
    /**
     * Built with HashMapNoConflict, so a repeated id in this initializer throws
     * IllegalStateException during class initialization instead of replacing an entry. Entries
     * need not be in key order. Id 0 maps to NONE, the same value CONFIG_CURRENT_COUNTRY defaults
     * to.
     */
    public final static Map<Integer, String> COUNTRY_CODES = new HashMapNoConflict<Integer, String>() {
        {
            this.put(0, "NONE");
            this.put(1, "FR");
            this.put(2, "BE");
            this.put(8, "DE");
            this.put(9, "AD");
            this.put(20, "AT");
            this.put(43, "CA");
            this.put(60, "HR");
            this.put(71, "ES");
            this.put(73, "US");
            this.put(78, "FI");
            this.put(85, "GR");
            this.put(100, "HU");
            this.put(108, "IE");
            this.put(111, "IT");
            this.put(126, "LI");
            this.put(127, "LT");
            this.put(128, "LU");
            this.put(160, "NO");
            this.put(173, "NL");
            this.put(177, "PL");
            this.put(180, "PT");
            this.put(183, "RO");
            this.put(184, "GB");
            this.put(185, "RU");
            this.put(210, "CH");
            this.put(219, "CZ");
            this.put(182, "RE");
            this.put(209, "SE");
            this.put(205, "SI");
            this.put(204, "SK");
            this.put(232, "UA");
            this.put(47, "CN");
            this.put(37, "BG");
            this.put(62, "DK");
            this.put(84, "GI");
            this.put(136, "MT");
            this.put(147, "MC");
            this.put(191, "SM");
            this.put(193, "VA");
            this.put(230, "TR");
        }
    };

    /**
     * Maps numeric config ids to a name and a default value, one map per instance. It is a plain
     * HashMap, so unlike COUNTRY_CODES a repeated id keeps the last entry.
     */
    protected final Map<Integer, Parameters.ConfigEntry> defaults = new HashMap<Integer, Parameters.ConfigEntry>() {
        {
            this.put(1, new Parameters.ConfigEntry("CONFIG_AGPS", 1));
            this.put(2, new Parameters.ConfigEntry("CONFIG_AUTO_SHUTDOWN", 5));
            this.put(3, new Parameters.ConfigEntry("CONFIG_RT_SERVER", 16));
            this.put(53, new Parameters.ConfigEntry("CONFIG_RT_SERVER_PORT", 48009));
            this.put(10002, new Parameters.ConfigEntry("CONFIG_RT_SERVER_PATH", 0));
            this.put(51, new Parameters.ConfigEntry("CONFIG_RT_SERVER_METHOD", 2));
            this.put(4, new Parameters.ConfigEntry("CONFIG_DAY_NIGHT", 1));
            this.put(6, new Parameters.ConfigEntry("CONFIG_LOG_ACTIVATION", 0));
            this.put(7, new Parameters.ConfigEntry("CONFIG_CURRENT_COUNTRY", 0));
            this.put(8, new Parameters.ConfigEntry("CONFIG_GSM_MODE", 0));
            this.put(9, new Parameters.ConfigEntry("CONFIG_FIRST_START", 1));
            this.put(12, new Parameters.ConfigEntry("CONFIG_REPORT_ACCELERATION", 1));
            this.put(13, new Parameters.ConfigEntry("CONFIG_ACCELERATION_THRESHOLD", 30));
            this.put(14, new Parameters.ConfigEntry("CONFIG_ACCELERATION_SPEED_THRESHOLD", 20));
            this.put(15, new Parameters.ConfigEntry("CONFIG_DECELERATION_THRESHOLD", 50));
            this.put(16, new Parameters.ConfigEntry("CONFIG_DECELERATION_SPEED_THRESHOLD", 20));
            this.put(17, new Parameters.ConfigEntry("CONFIG_REPORTING", 0));
            this.put(21, new Parameters.ConfigEntry("CONFIG_SPEED_LIMIT_CHANGE_ACTIVATION", 1));
            this.put(10011, new Parameters.ConfigEntry("CONFIG_SPEECH_WAKEUP_WORD_ACTIVATION", 1));
            this.put(27, new Parameters.ConfigEntry("CONFIG_ECOGIZER_ACTIVATION", 0));
            this.put(28, new Parameters.ConfigEntry("CONFIG_ECOGIZER_WEIGHT", 1395));
            this.put(29, new Parameters.ConfigEntry("CONFIG_ECOGIZER_POWER", 143));
            this.put(30, new Parameters.ConfigEntry("CONFIG_ECOGIZER_CONSUME_STOP", 5));
            this.put(31, new Parameters.ConfigEntry("CONFIG_ECOGIZER_CONSUME_MIXED", 45));
            this.put(32, new Parameters.ConfigEntry("CONFIG_ECOGIZER_CONSUME_EXTRA", 40));
            this.put(33, new Parameters.ConfigEntry("CONFIG_ECOGIZER_COEF_BASE", 1200));
            this.put(34, new Parameters.ConfigEntry("CONFIG_ECOGIZER_K_BASE", 700));
            this.put(35, new Parameters.ConfigEntry("CONFIG_ECOGIZER_CO2", 119));
            this.put(36, new Parameters.ConfigEntry("CONFIG_ECOGIZER_NB_SHIFT", 6));
            this.put(37, new Parameters.ConfigEntry("CONFIG_ECOGIZER_IDLE", 850));
            this.put(38, new Parameters.ConfigEntry("CONFIG_ECOGIZER_ENGINE_TYPE_VALUE", 75));
            this.put(39, new Parameters.ConfigEntry("CONFIG_ECOGIZER_VISIBILITY", 0));
            this.put(40, new Parameters.ConfigEntry("CONFIG_GPS_SEUIL_PRECISION", 30));
            this.put(42, new Parameters.ConfigEntry("CONFIG_BT_AFFICHAGE", 1));
            this.put(10001, new Parameters.ConfigEntry("CONFIG_ARDEBUG_VISIBILITY", 0));
            this.put(50, new Parameters.ConfigEntry("CONFIG_DASHCAM_ACTIVATION", 1));
            this.put(10003, new Parameters.ConfigEntry("CONFIG_MAX_RECORDED_VIDEOS_NUMBER", 4));
            this.put(10004, new Parameters.ConfigEntry("CONFIG_AR_ACTIVATION", 1));
            this.put(10010, new Parameters.ConfigEntry("CONFIG_STI_ACTIVATION", 1));
            this.put(52, new Parameters.ConfigEntry("CONFIG_DASHCAM_AUTORECORD_THRESHOLD", 30));
            this.put(10012, new Parameters.ConfigEntry("CONFIG_MODE_MAP_ON_START", 1));

            this.put(60, new Parameters.ConfigEntry("CONFIG_OTA_PROCESS", 1));
        }
    };

    /**
     * The debug host wins whenever it is non-empty. Otherwise the stored CONFIG_RT_SERVER values
     * 13 to 16 all give the same fixed host, and any other value gives null, which callers must
     * handle. With nothing stored, the fallback 16 selects the host.
     */
    public final String getRtServerHost() {
        String host = getString("CONFIG_DEBUG_RT_SERVER_HOST");
        if (!host.equals("")) {
            return host;
        }

        int useServer = getInt("CONFIG_RT_SERVER", 16);
        switch (useServer) {
            case 13:
            case 14:
            case 15:
            case 16:
                return "realtime-server.example";
        }

        return null;
    }

    /**
     * Only the debug override can change the path; without one the result is the empty string,
     * whatever CONFIG_RT_SERVER_PATH holds.
     */
    public final String getRtServerPath() {
        String path = getString("CONFIG_DEBUG_RT_SERVER_PATH");
        if (!path.equals("")) {
            return path;
        }

        getInt("CONFIG_RT_SERVER_PATH", 0);
        return "";
    }

    /**
     * The debug port counts only when positive, so both the -1 fallback and the -1 written by
     * resetDebugOverrides fall through. For example, debug 0 with nothing stored gives 48009.
     */
    public final int getRtServerPort() {
        int port = getInt("CONFIG_DEBUG_RT_SERVER_PORT", -1);
        if (port > 0) {
            return port;
        }

        return getInt("CONFIG_RT_SERVER_PORT", 48009);
    }

    /**
     * Stored values 0, 1 and 2 map to http, tcp and tcpka, and the fallback 2 gives tcpka. Any
     * other number returns null.
     */
    public final String getRtServerMethod() {
        String scheme = getString("CONFIG_DEBUG_RT_SERVER_METHOD");
        if (!scheme.equals("")) {
            return scheme;
        }

        int usescheme = getInt("CONFIG_RT_SERVER_METHOD", 2);
        switch (usescheme) {
            case 0:
                return "http";
            case 1:
                return "tcp";
            case 2:
                return "tcpka";
            default:
                return null;
        }
    }

    /**
     * The port override is written as -1 instead of being removed; getRtServerPort treats that as
     * absent because only positive values win.
     */
    public final void resetDebugOverrides() {
        remove("CONFIG_DEBUG_RT_SERVER_HOST");
        remove("CONFIG_DEBUG_RT_SERVER_PATH");
        setInt("CONFIG_DEBUG_RT_SERVER_PORT", -1);
        remove("CONFIG_DEBUG_RT_SERVER_METHOD");
    }

    /**
     * Returns 0 when unset, which is the NONE key of COUNTRY_CODES.
     */
    public final int getCurrentCountry() {
        return getInt("CONFIG_CURRENT_COUNTRY", 0);
    }

    /**
     * Every debug check calls equals on the result, so implementations must not return null; the
     * empty string means no override.
     */
    public abstract String getString(String key);

    public abstract int getInt(String key, int defaultValue);

    public abstract void setInt(String key, int value);

    public abstract void remove(String key);

    /**
     * A put that would replace a non-null value throws IllegalStateException naming the key, the
     * old value and the new value, for example key[1] old[FR] new[BE]. A first put returns null.
     */
    private static class HashMapNoConflict<K, V> extends HashMap<K, V> {
        private static final long serialVersionUID = -156946517928108838L;

        private HashMapNoConflict() {
            super();
        }

        @Override
        public V put(K key, V value) {
            V oldValue = super.put(key, value);
            if (oldValue != null) {
                throw new IllegalStateException("key[" + key.toString() + "] old[" + oldValue.toString() + "] new[" + value.toString() + "]");
            } else {
                return null;
            }
        }

    }

    /**
     * Immutable name and default pair stored in defaults; toString gives, for example, CONFIG_AGPS
     * [1].
     */
    public final static class ConfigEntry {
        final String name;
        final int value;

        public ConfigEntry(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public final String toString() {
            return this.name + " [" + this.value + "]";
        }

        public final int getValue() {
            return this.value;
        }

        public final String getName() {
            return this.name;
        }
    }
}
