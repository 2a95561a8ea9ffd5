/*
 * Live integer setting: readValue reads the key from SettingsService with getInt, passing
 * defaultValue as the fallback.
 */
package com.lordevia.android.livedata;

import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class IntegerPrefListenerLiveData extends PreferenceListenerLiveData<Integer> {

    private int      defaultValue;

    @Override
    protected Integer readValue(String key, SettingsService settingsService) {
        return settingsService.getInt(key, defaultValue);
    }
}
