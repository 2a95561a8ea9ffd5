package com.fenlerix.library.common.listener.settings;

import com.fenlerix.library.common.model.settings.SettingsConfiguration;

/**
 * Told when the engine settings change.
 */
public interface SettingsListener {

    void on_settings_updated(SettingsConfiguration configuration);
}
