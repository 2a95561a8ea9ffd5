/*
 * Keeps an automatic-brightness flag and notifies each listener in its list when the flag actually
 * changes.
 */
package com.fenlerix.androidCommons.services.brightness;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultBrightnessService implements BrightnessService {

    private static Logger logger = LoggerFactory.getLogger(DefaultBrightnessService.class);

    private boolean automaticBrightnessEnabled;
    private UniqueSafelyIterableArrayList<BrightnessListener> listeners;

    public DefaultBrightnessService(int isAutomaticNightModeConfigured) {
        // Starts enabled, so a first call with true changes nothing and notifies no one.
        this.automaticBrightnessEnabled = true;
        listeners = new UniqueSafelyIterableArrayList<>();
    }

    @Override
    public void setAutomaticBrightnessEnabled(boolean isAuto) {
        logger.debug("setAutomaticBrightnessEnabled isAuto:"+isAuto);
        // Listeners hear only real transitions. Calling true and then false notifies once with
        // false; a repeated false is ignored apart from the debug log.
        if (automaticBrightnessEnabled != isAuto) {

            this.automaticBrightnessEnabled = isAuto;

            for (BrightnessListener l : listeners) {
                l.onAutomaticBrightnessChanged(this.automaticBrightnessEnabled);
            }
        }
    }
}
