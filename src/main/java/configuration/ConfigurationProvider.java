package configuration;

import com.fenlerix.android.data.common.AppConfigurationDocument;

import io.reactivex.m_2;

/**
 * Provides the application configuration document.
 */
public interface ConfigurationProvider {

    /**
     * Supplies the application configuration document wrapped in an m_2; this interface fixes no
     * caching or refresh behaviour.
     */
    m_2<AppConfigurationDocument> fetchConfiguration();
}
