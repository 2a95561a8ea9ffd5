package eu.rennorex.sound.playlist;

import com.lordevia.application.Poi;

public class SoundUtils {

    /**
     * Moving risk zones, moving mobile speed cameras and contraflow highways stay silent. Every
     * other type gets sound.
     */
    public static boolean isPoiSoundable(Poi poi) {
        switch (poi) {
            // No sound for these poi types.
            case POI_REALTIME_TYPE_MOVING_RISK_ZONE:
            case POI_REALTIME_TYPE_MOVING_MOBILE_SPEED_CAMERA:
            case POI_REALTIME_TYPE_CONTRAFLOW_HIGHWAY:
                return false;
            default:
                return true;
        }
    }

    /**
     * Tests if an integer represents a valid value
     *
     * @param n The integer value tested
     * @return true if the int is valid
     */
    public static boolean isValidValue(int n) {
        // Only -111, 0 and 255 are rejected. Every other int, negatives included, counts as valid.
        final boolean bIsValid = (n != -111) && ((n != 0) & (n != 255));
        return bIsValid;
    }

}
