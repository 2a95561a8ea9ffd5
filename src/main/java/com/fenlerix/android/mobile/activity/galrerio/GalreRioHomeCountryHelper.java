package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.coyote.services.myaccount.UserHomeCountryRetriever;

public class GalreRioHomeCountryHelper {

    /**
     * Returns "FR" for France, "DE" for Germany and "default" for any other home country.
     */
    public static String getCountryCode(UserHomeCountryRetriever.HomeCountry homeCountry) {
        String countryCode = null;
        // A null homeCountry throws NullPointerException here. Every unlisted value, including
        // UNKNOWN, maps to "default".
        switch (homeCountry) {
            case FR:
                countryCode = "FR";
                break;
            case DE:
                countryCode = "DE";
                break;
            default:
                countryCode = "default";
        }
        return countryCode;
    }
}
