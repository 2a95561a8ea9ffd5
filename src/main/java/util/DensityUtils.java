package util;

/**
 * Number formatting for the values spoken in voice announces.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * The value rounded to the nearest whole number, as it is spoken: 49.6 gives 50.
     */
    public static int format(float value) {
        return Math.round(value);
    }
}
