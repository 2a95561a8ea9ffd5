/*
 * Serializable, immutable holder for the countries where speed limits are available and two
 * availability flags, one for the current country and one for the map. The list is stored by
 * reference, so the caller's later changes to it show through getAvailableCountries.
 */
package com.fenlerix.library.common.model.speedLimit;

import java.io.Serializable;
import java.util.List;

public class SpeedLimitAuthorizationModel implements Serializable  {
    private static final long serialVersionUID = 1L;

    private final List<String> availableCountries;
    private final boolean availableForCurrentCountry;
    private final boolean availableOnMap;

    public SpeedLimitAuthorizationModel(List<String> availableCountries, boolean availableForCurrentCountry, boolean availableOnMap) {
        this.availableCountries = availableCountries;
        this.availableForCurrentCountry = availableForCurrentCountry;
        this.availableOnMap = availableOnMap;
    }

    public List<String> getAvailableCountries() {
        return availableCountries;
    }

    public boolean getAvailableForCurrentCountry() {
        return availableForCurrentCountry;
    }

    public boolean getAvailableOnMap() {
        return availableOnMap;
    }

}
