/*
 * Live boolean setting: readValue reads the key from SettingsService with getBoolean, passing
 * defaultValue as the fallback.
 */
package com.lordevia.android.livedata;

import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class BooleanPrefListenerLiveData extends PreferenceListenerLiveData<Boolean> {

    private boolean defaultValue;

    @Override
    protected Boolean readValue(String key, SettingsService settingsService) {
        return settingsService.getBoolean(key, defaultValue);
    }
}
