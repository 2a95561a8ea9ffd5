package com.fenlerix.audio.utils;

/**
 *  An abstraction to listener the AndroidSetting changes
 */
public interface AudioSettingChangeListener {
    /**
     * On setting changed
     */
    void onSettingChanged();
}
