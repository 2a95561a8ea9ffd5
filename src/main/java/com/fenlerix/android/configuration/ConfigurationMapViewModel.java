package com.fenlerix.android.configuration;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import org.koin.java.KoinJavaComponent;

import viewmodel.MapViewModel;

/**
 * The map settings the map layers read, as the user chose them: the 3D landmarks are the 3D
 * buildings of the map settings ("setting_nav_display_3D_building").
 */
public final class ConfigurationMapViewModel implements MapViewModel {

    private final CoyoteApplication application;

    public ConfigurationMapViewModel(CoyoteApplication application) {
        this.application = application;
    }

    /**
     * An unset choice counts as off, the default the settings write at first start.
     */
    @Override
    public boolean hasEnabledLandmarks() {
        Boolean buildings = KoinJavaComponent.get(SettingsRepositories.class).getMapSettingsRepository()
                .getSettings().getSettingNavDisplay3DBuilding().get();
        return Boolean.TRUE.equals(buildings);
    }
}
