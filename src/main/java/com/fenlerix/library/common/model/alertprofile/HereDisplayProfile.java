/*
 * Decides per country whether traffic is shown by checking the country against a pipe-separated
 * list of disabled codes. The list is read from the profile's key-value store, with a built-in
 * list passed as the default.
 */
package com.fenlerix.library.common.model.alertprofile;

public final class HereDisplayProfile extends HashMapProfile {
    private static final String HERE_TRAFFIC_COUNTRY_DISABLED = "HereTrafficCountryDisabled";
    /**
     * Valeur par défaut pour les pays à désactiver
     */
    private static final String DEFAULT_HERE_TRAFFIC_COUNTRY_DISABLED = "FR|BE|NL|LU";
    public static final String KEY = "HereDisplayConfig";

    public final boolean shouldDisplayTraffic(String country) {
        // A null country throws NullPointerException here; upper-casing both sides makes the match
        // case-insensitive, so "fr" matches "FR".
        final String upperCaseCountry = country.toUpperCase();
        // split takes a regex, so the pipe must be escaped. An empty stored value splits into one
        // empty entry, which disables no real country code.
        String[] countries = getStringValue(HERE_TRAFFIC_COUNTRY_DISABLED, DEFAULT_HERE_TRAFFIC_COUNTRY_DISABLED).split("\\|");

        for (String item : countries) {
            if (upperCaseCountry.equals(item.toUpperCase())) {
                return false;
            }
        }

        return true;
    }
}
