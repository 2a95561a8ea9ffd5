/*
 * Holds the five map configurations the mobile app exposes, each built once in the constructor and
 * returned as the same instance on every call. The settings-backed and Android Auto configurations
 * share the given map settings repository and perspective anchor provider, while the perspective,
 * flat and static ones take no input.
 */
package com.fenlerix.android.mobile.app;

import config.ConfigProvider;
import app.mapconfig.DefaultMapConfiguration;
import app.mapconfig.FlatMapConfiguration;
import app.mapconfig.PerspectiveMapConfiguration;
import app.mapconfig.SettingsMapConfiguration;
import map.perspective.PerspectiveAnchorProvider;

import com.fenlerix.android.automotive.androidauto.data.map.AndroidAutoMapConfiguration;
import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;

/**
 * {@link ConfigProvider} implementation giving the mobile map configurations.
 */
public final class MapConfigurationProvider implements ConfigProvider {
    private final PerspectiveMapConfiguration defaultConfiguration;
    private final StaticMapConfiguration staticConfiguration;
    private final SettingsMapConfiguration mapSettingsConfiguration;
    private final FlatMapConfiguration sdkConfiguration;
    private final AndroidAutoMapConfiguration localConfiguration;

    /**
     * The repository and anchor provider are kept only by the two configurations built from them;
     * this provider stores neither.
     */
    public MapConfigurationProvider(MapSettingsRepository map, PerspectiveAnchorProvider perspectiveAnchorProvider) {
        mapSettingsConfiguration = new SettingsMapConfiguration(map, perspectiveAnchorProvider);
        defaultConfiguration = new PerspectiveMapConfiguration();
        staticConfiguration = new StaticMapConfiguration();
        sdkConfiguration = new FlatMapConfiguration();
        localConfiguration = new AndroidAutoMapConfiguration(map, perspectiveAnchorProvider);
    }

    @Override
    public final MapConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Backed by the AndroidAutoMapConfiguration built from the map settings.
     */
    @Override
    public final MapConfiguration getRemoteConfiguration() {
        return localConfiguration;
    }

    @Override
    public final MapConfiguration getSdkConfiguration() {
        return sdkConfiguration;
    }

    @Override
    public final MapConfiguration getMapSettingsConfiguration() {
        return mapSettingsConfiguration;
    }

    /**
     * Answers with the static configuration, not the Android Auto one held in the field named
     * localConfiguration.
     */
    @Override
    public final MapConfiguration getLocalConfiguration() {
        return staticConfiguration;
    }

    /**
     * Adds nothing to DefaultMapConfiguration, and its package-private constructor means only code
     * in this package can create one.
     */
    public static final class StaticMapConfiguration extends DefaultMapConfiguration {
        StaticMapConfiguration() {
        }
    }
}
