package configuration;

import com.fenlerix.android.data.common.AppConfigurationDocument;

import io.reactivex.Observable;

/**
 * Provides the application configuration document.
 */
public interface ConfigurationProvider {

    /**
     * Supplies the application configuration document wrapped in an Observable; this interface fixes no
     * caching or refresh behaviour.
     */
    Observable<AppConfigurationDocument> fetchConfiguration();
}
