/*
 * Base class for the profiles: a private string-to-string map with typed getters and setters.
 * Getters parse the stored text and fall back to the caller's default when a key is absent.
 * Setters store the string form of the value. Every access is synchronized on the instance, so one
 * profile can be shared between threads.
 */
package com.fenlerix.library.common.model.alertprofile;

import java.util.HashMap;

class HashMapProfile {

    private final HashMap<String, String> mMap;

    protected HashMapProfile() {
        mMap = new HashMap<>();
    }

    /**
     * For example, (12, "fr", "X") gives "X_FR_12". The country is upper-cased here, unlike in the
     * declaration keys of DrasaTroProfile.
     */
    protected static String generateKey(int poiType, String countryCode, String prefix) {
        return prefix + "_" + countryCode.toUpperCase() + "_" + poiType;
    }

    protected final synchronized boolean getBooleanValue(String key, boolean defaultValue) {
        String doubleString = mMap.get(key);
        boolean result = defaultValue;
        if (doubleString != null) {
            // A present value is true only for "true" or "1", ignoring case. Any other present
            // text, such as "yes", gives false, not the default.
            result = doubleString.equalsIgnoreCase("true") || doubleString.equalsIgnoreCase("1");

        }
        return result;
    }

    protected final synchronized int getIntValue(String key, int defaultValue) {
        String doubleString = mMap.get(key);
        int result = defaultValue;
        if (doubleString != null) {
            try {
                // Text that is not an int, such as "1.5" or a value beyond the int range, raises
                // NumberFormatException and falls back to the default.
                result = Integer.parseInt(doubleString);
            }
            catch (NumberFormatException e) {
                result = defaultValue;
            }
        }
        return result;
    }

    protected final synchronized String getStringValue(String key, String defaultValue) {
        String result = mMap.get(key);
        if (result == null) {
            result = defaultValue;
        }
        return result;
    }

    protected final synchronized void setBooleanValue(String key, boolean value) {
        mMap.put(key, Boolean.toString(value));
    }

    protected final synchronized void setIntValue(String key, int value) {
        mMap.put(key, Integer.toString(value));
    }

    protected final synchronized void setStringValue(String key, String value) {
        mMap.put(key, value);
    }

}
