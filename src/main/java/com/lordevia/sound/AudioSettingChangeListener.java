/*
 * Callback with no arguments, run by AudioSettingsContentObserver for each reported settings
 * change.
 */
package com.lordevia.sound;

public interface AudioSettingChangeListener {
    void onAudioSettingChanged();
}
