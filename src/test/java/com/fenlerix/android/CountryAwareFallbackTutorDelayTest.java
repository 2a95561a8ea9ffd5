package com.fenlerix.android;

import static org.junit.Assert.assertEquals;

import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.utils.commons.Duration;

import org.junit.Test;

public class CountryAwareFallbackTutorDelayTest {

    private static CountryServerUpdateService countryService(String countryCode) {
        return new CountryServerUpdateService() {
            @Override public void addListener(CountryServerUpdateListener listener) { }
            @Override public void updateCountry(String code, int countryServerCapabilityCode) { }
            @Override public String getCountryCode() { return countryCode; }
            @Override public ServiceLevel getServiceLevel() { return ServiceLevel.RADARS; }
            @Override public void removeListener(CountryServerUpdateListener listener) { }
        };
    }

    @Test
    public void tutorAlertsStayFiveSecondsInItalyWhateverTheCaseOfTheCode() {
        assertEquals(Duration.ofSeconds(5).getMillis(), new CountryAwareFallbackTutorDelay(countryService("IT")).getDelay().getMillis());
        assertEquals(Duration.ofSeconds(5).getMillis(), new CountryAwareFallbackTutorDelay(countryService("it")).getDelay().getMillis());
    }

    @Test
    public void elsewhereTheyCloseWithoutDelay() {
        assertEquals(0L, new CountryAwareFallbackTutorDelay(countryService("FR")).getDelay().getMillis());
        assertEquals(0L, new CountryAwareFallbackTutorDelay(countryService("BE")).getDelay().getMillis());
    }
}
