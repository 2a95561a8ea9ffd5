/*
 * Returns the country code reported by the country server update service, or the general settings'
 * country code when the service gives an empty string.
 */
package country;

import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import country.CountryCodeProvider;

public final class CountryCodeProviderImpl implements CountryCodeProvider {

    private final GeneralSettingsRepository generalSettingsRepository;

    private CountryServerUpdateService countryServerUpdateService;

    public CountryCodeProviderImpl(CountryServerUpdateService countryServerUpdateService,
                                   GeneralSettingsRepository generalSettingsRepository) {
        this.countryServerUpdateService = countryServerUpdateService;
        this.generalSettingsRepository = generalSettingsRepository;
    }

    @Override
    public final String getCountryCode(){
        // The service must return a non-null string, because a null here throws
        // NullPointerException at isEmpty. Any non-empty value, even one of whitespace, is
        // returned unchanged.
        String code = countryServerUpdateService.getCountryCode();
        if(code.isEmpty()){
            // Fall back to the country stored in the general settings
            return generalSettingsRepository.getGeneralSettings().getCountryCode().get();
        }
        return code;
    }
}
