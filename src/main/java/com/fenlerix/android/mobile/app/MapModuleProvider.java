/*
 * Supplies the mobile app's map-related components, looking up dependencies through Koin's global
 * lookup at call time. Navigation settings and map configuration providers are rebuilt on every
 * call, whereas the guidance icon set and the map factory are created once and cached.
 */
package com.fenlerix.android.mobile.app;

import android.content.Context;

import alerting.AlertingDataSource;
import config.ConfigProvider;
import app.guidance.icons.GuidanceIconSet;
import app.mapobjects.NavigationSettings;
import app.mapobjects.PopupDelegateFactory;
import app.navigation3.MapComponent;
import map.perspective.PerspectiveAnchorProvider;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.coyote.maps.here.views.map.CoyoteMapFactory;

/**
 * {@link MapComponent} implementation for the mobile application.
 */
public final class MapModuleProvider implements MapComponent {
    private GuidanceIconSet mapComponent;
    private CoyoteMapFactory mapFactory;

    @Override
    public final NavigationSettings getNavigationSettings() {
        return new PopupDelegateFactory(org.koin.java.KoinJavaComponent.get(AlertingDataSource.class));
    }

    @Override
    public final ConfigProvider getMapInputController() {
        final MapSettingsRepository map = org.koin.java.KoinJavaComponent.get(SettingsRepositories.class).getMapSettingsRepository();
        // The same map settings repository feeds both the anchor provider and the configuration
        // provider.
        return new MapConfigurationProvider(map, new PerspectiveAnchorProvider(map));
    }

    @Override
    public final GuidanceIconSet createRouteCalculator(Context context) {
        // The first call's context decides the cached value: the application's theme object, cast
        // to GuidanceIconSet, so the application's theme provider must implement that type.
        // Contexts passed on later calls are ignored.
        if (mapComponent == null) {
            mapComponent = (GuidanceIconSet) ((CoyoteApplication) context.getApplicationContext()).getThemeViewModel();
        }
        return mapComponent;
    }

    @Override
    public final void release() {
        // nothing to do
    }

    @Override
    public final CoyoteMapFactory getMapFactory() {
        if (mapFactory == null) {
            mapFactory = new CoyoteMapFactory();
        }
        return mapFactory;
    }
}
