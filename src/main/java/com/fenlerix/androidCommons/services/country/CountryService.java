/*
 * Exposes the current country code as a string.
 */
package com.fenlerix.androidCommons.services.country;

public interface CountryService {

    String getCountryCode();
}
