/*
 * Maps language and country codes to Locale objects and applies them either to the app's Resources
 * or, through reflection on ActivityManagerNative, to the system configuration. Both change
 * methods build their locale with getLocaleFromLanguage, which handles Flemish, Belgian French and
 * Dutch codes before the general case.
 */
package com.fenlerix.coyote.commons;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleUtils {

    private static final String TAG = "LocaleUtils";

    // no public constructor
    private LocaleUtils() {
    }

    /**
     * Change application locale
     */
    public static void changeAppLanguage(String languageCode, Resources res) {
        Configuration configuration = res.getConfiguration();
        // Only the language comes from the caller; the country is the current default's, so with
        // default country "BE" the code "fr" yields fr_BE.
        Locale locale = getLocaleFromLanguage(languageCode, Locale.getDefault().getCountry());
        Locale.setDefault(locale);
        configuration.locale = locale;
        res.updateConfiguration(configuration, null);
    }

    /**
     * Please provide ligature as "code_code" like "EN_en" or "FR_fr"
     */
    public static String getLanguageFromLocale(String ligature) {
        // Splits on the underscore and keeps the first part, so "EN_en" gives "EN".
        return ligature.split("_")[0];
    }

    /**
     * Please provide ligature as "code_code" like "EN_en" or "FR_fr"
     */
    public static String getCountryFromLocale(String ligature) {
        // Input without an underscore has no second part and throws
        // ArrayIndexOutOfBoundsException.
        return ligature.split("_")[1];
    }

    /**
     * Change system locale
     *
     * @param language language code to set
     * @param country  country code to set
     * @return true if locale changed, false else
     */
    public static boolean changeSystemLanguage(final String language, final String country) {
        try {
            final Locale locale = getLocaleFromLanguage(language, country);
            final Class<?> activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            final Method getDefault = activityManagerNative.getMethod("getDefault");
            final Method getConfiguration = activityManagerNative.getMethod("getConfiguration");
            final Method updateConfiguration = activityManagerNative.getMethod("updateConfiguration", Configuration.class);

            getDefault.setAccessible(true);
            getConfiguration.setAccessible(true);
            updateConfiguration.setAccessible(true);

            final Object activityManager = getDefault.invoke(activityManagerNative);
            final Configuration config = (Configuration) getConfiguration.invoke(activityManager);

            Configuration.class
                    .getField("userSetLocale")
                    .setBoolean(config, true);

            config.locale = locale;
            updateConfiguration.invoke(activityManager, config);

            return true;
        } catch (final Exception e) {
            return false;
        }
    }


    /**
     * Codes compare case-insensitively: "FL" gives nl_BE, "BE", or "FR" with country "BE", gives
     * fr_BE, "NL" gives nl_NL whatever the country, and anything else is lowercased and
     * uppercased, so "De" and "at" give de_AT.
     */
    private static Locale getLocaleFromLanguage(String language, String country) {
        if ("FL".equalsIgnoreCase(language)) {
            return new Locale("nl", "BE");
        } else if (("FR".equalsIgnoreCase(language) && "BE".equalsIgnoreCase(country)) || "BE".equalsIgnoreCase(language)) {
            // a BE language code is also mapped to fr_BE
            return new Locale("fr", "BE");
        } else if ("NL".equalsIgnoreCase(language)) {
            return new Locale("nl","NL");
        } else {
            return new Locale(language.toLowerCase(), country.toUpperCase());
        }
    }
}
