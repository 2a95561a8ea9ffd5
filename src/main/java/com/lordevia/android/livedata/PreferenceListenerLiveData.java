/*
 * Base for live values tied to one settings key: while the value has active observers it listens
 * to SettingsService, rereads the key through the subclass's readValue on activation and on each
 * matching change, and passes each result to b.
 */
package com.lordevia.android.livedata;

import androidx.lifecycle.LiveData;

import com.fenlerix.coyoteInfrastructure.services.SettingsService;

abstract public class PreferenceListenerLiveData<T> extends LiveData<T> implements SettingsService.SettingsServiceListener {
    private SettingsService settingsService;
    private String key;

    @Override
    public void onSettingChanged(String key) {
        // Changes to other keys are ignored; key must be non-null here or this throws.
        if (this.key.equals(key)) {
            T value = readValue(key, settingsService);
            b(value);
        }
    }

    @Override
    protected void onActive() {
        settingsService.addListener(this);
        // Reading again on activation picks up changes made while inactive, since the listener was
        // removed then.
        b(readValue(key, settingsService));
    }

    @Override
    protected void onInactive() {
        settingsService.removeListener(this);
    }

    abstract protected T readValue(String key, SettingsService settingsService);
}
