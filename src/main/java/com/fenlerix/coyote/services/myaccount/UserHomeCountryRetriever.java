/*
 * Fetches the user's home country asynchronously and hands it to a listener as an enum value.
 */
package com.fenlerix.coyote.services.myaccount;

public interface UserHomeCountryRetriever {
    void retrieveHomeCountry(UserHomeCountryRetrieverListener listener);
    interface UserHomeCountryRetrieverListener {
        void onHomeCountryRetrieved(HomeCountry homeCountry);
    }
    enum HomeCountry {
        UNKNOWN, FR, DE, OTHER;

        /**
         * Exact, case-sensitive match: "FR" and "DE" map to their values, while "fr" or "IT"
         * become OTHER, never UNKNOWN. Null input throws, as switch on a null String does.
         */
        public static HomeCountry fromString(String stringHomeCountry) {
            switch (stringHomeCountry) {
                case "FR":
                    return FR;
                case "DE":
                    return DE;
                default:
                    return OTHER;
            }
        }
    }
}
