/*
 * Supplies a country code string to its callers on request.
 */
package country;

public interface CountryCodeProvider {
    String getCountryCode();
}
