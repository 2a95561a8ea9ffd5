package config;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * The map configurations the app can apply: the default one, the one the remote settings give,
 * the engine's own, the one built from the user's map settings and the local one.
 */
public interface ConfigProvider {
    MapConfiguration getDefaultConfiguration();

    MapConfiguration getRemoteConfiguration();

    MapConfiguration getSdkConfiguration();

    MapConfiguration getMapSettingsConfiguration();

    MapConfiguration getLocalConfiguration();
}
