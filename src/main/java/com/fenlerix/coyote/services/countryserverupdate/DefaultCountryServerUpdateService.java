/*
 * Keeps the latest country code and service level and pushes them to listeners. updateCountry
 * turns the numeric capability code into a ServiceLevel through a static table, stores both
 * values, then calls every registered listener. addListener tells a new listener the current state
 * right after registering it.
 */
package com.fenlerix.coyote.services.countryserverupdate;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.HashMap;

public final class DefaultCountryServerUpdateService implements CountryServerUpdateService {
    /**
     * Only -1, 1 and 2 are mapped; any other code, for example 0, makes get return null, so
     * serviceLevel becomes null and listeners are called with null.
     */
    private static HashMap<Integer, ServiceLevel> serviceLevelsByCode = new HashMap<>();
    static {
        serviceLevelsByCode.put(-1, ServiceLevel.NONE);
        serviceLevelsByCode.put( 1, ServiceLevel.ZONES);
        serviceLevelsByCode.put( 2, ServiceLevel.RADARS);
    }

    private UniqueSafelyIterableArrayList<CountryServerUpdateListener> listeners = new UniqueSafelyIterableArrayList<>();
    /**
     * Starts as an empty string, not null, so the check in addListener passes and a listener added
     * before any update is told "" with NONE.
     */
    private String countryCode = "";
    private ServiceLevel serviceLevel = ServiceLevel.NONE;


    @Override
    public final void addListener(CountryServerUpdateListener listener) {
        listeners.add(listener);
        if (this.countryCode != null) {
            listener.onCountryUpdated(this.countryCode, this.serviceLevel);
        }
    }

    @Override
    public final void updateCountry(String countryCode, int countryServerCapabilityCode) {
        this.countryCode = countryCode;
        this.serviceLevel = serviceLevelsByCode.get(countryServerCapabilityCode);
        for (CountryServerUpdateListener listener : listeners) {
            listener.onCountryUpdated(countryCode, this.serviceLevel);
        }
    }

    @Override
    public final String getCountryCode() {
        return countryCode;
    }

    @Override
    public final ServiceLevel getServiceLevel() {
        return serviceLevel;
    }

    @Override
    public final void removeListener(CountryServerUpdateListener listener) {
        this.listeners.remove(listener);
    }
}
