package com.fenlerix.audio.utils;

/**
 * In AudioSettingsContentObserver, listeners hear nothing until register() has been called.
 */
public interface AudioAccessor {
    /**
     * Add a listener to listen the changes
     * @param listener listener to register
     */
    void addListener(AudioSettingChangeListener listener);

    /**
     * Register this accessor to be notified
     */
    void register();
}
