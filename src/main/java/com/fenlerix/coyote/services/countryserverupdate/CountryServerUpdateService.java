package com.fenlerix.coyote.services.countryserverupdate;

/**
 * Service interface to listen to country server updates.
 */
public interface CountryServerUpdateService {
    /**
     * Level a country's server offers; implementations map the numeric capability code given to
     * updateCountry onto it.
     */
    enum ServiceLevel {
        NONE,
        ZONES,
        RADARS
    }
    interface CountryServerUpdateListener {
        void onCountryUpdated(String country, ServiceLevel serviceLevel);
    }

    /**
     * Adds a listener that will be notified of server country update events.<br>
     * The last country available is immediately published to the listener.
     */
    void addListener(CountryServerUpdateListener listener);

    /**
     * Notify listeners that a country server update occurred.
     */
    void updateCountry(String countryCode, int countryServerCapabilityCode);

    /**
     * Return the last country code update.
     * @return country code
     */
    String getCountryCode();

    /**
     * Level derived from the last capability code given to updateCountry.
     */
    ServiceLevel getServiceLevel();

    /**
     * Removes a listener previously added with {@link #addListener(CountryServerUpdateListener)}
     */
    void removeListener(CountryServerUpdateListener listener);
}
