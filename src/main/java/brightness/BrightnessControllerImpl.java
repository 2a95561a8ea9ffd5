package brightness;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import log.LogDelegate;

/**
 * Keeps the automatic brightness state and notifies listeners when it changes
 */
public final class BrightnessControllerImpl implements BrightnessController {

    private UniqueSafelyIterableArrayList<BrightnessListener> listeners = new UniqueSafelyIterableArrayList<>();

    // Brightness is automatic until told otherwise
    private boolean automaticBrightness = true;

    @Override
    public void setAutomaticBrightnessEnabled(boolean isAuto) {
        // Logged on every call, including calls that leave the mode unchanged.
        LogDelegate.INSTANCE.warn("setAutomaticBrightnessEnabled isAuto:" + isAuto);
        // Listeners hear only real changes. Setting true twice notifies at most once.
        if(automaticBrightness != isAuto) {
            automaticBrightness = isAuto;
            for (BrightnessListener brightnessListener : listeners) {
                brightnessListener.onBrightnessChanged();
            }
        }
    }

}
