/*
 * Declares switching automatic brightness on or off, plus a listener told when it changes.
 */
package com.fenlerix.androidCommons.services.brightness;

public interface BrightnessService {

    void setAutomaticBrightnessEnabled(boolean enabled);

    interface BrightnessListener {
        void onAutomaticBrightnessChanged(boolean enabled);
    }
}
