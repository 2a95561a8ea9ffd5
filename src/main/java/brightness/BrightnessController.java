package brightness;

/**
 * Interface to control Android display brightness
 */
public interface BrightnessController {

    /**
     * Carries no value and only signals that the brightness mode changed.
     */
    interface BrightnessListener {
        void onBrightnessChanged();
    }

    /**
     * Set if brightness is currently in automatic mode
     * @param isAuto if brightness is automatically managed
     */
    void setAutomaticBrightnessEnabled(boolean isAuto);

}
