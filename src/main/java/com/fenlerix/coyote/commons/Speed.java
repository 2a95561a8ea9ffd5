/*
 * Integer km/h speed, built directly or from meters per second, with any fraction truncated.
 */
package com.fenlerix.coyote.commons;

public class Speed {

    private final int kmh;

    private Speed(int kmh) {
        this.kmh = kmh;
    }

    public final int getKmh() {
        return this.kmh;
    }

    public static Speed ofKmh(int speedKmh) {
        return new Speed(speedKmh);
    }

    public static Speed fromMetersPerSecond(float metersPerSecond) {
        // Multiplying by 3.6 converts m/s to km/h and the int cast truncates, so 2.9 m/s gives
        // 10.44 and then 10.
        return new Speed((int) (metersPerSecond * 3.6f));
    }
    public static Speed fromDistanceOver(Distance distance, Duration duration) {
        // Meters over seconds: 1000 m in 100 s is 10 m/s, which gives 36 km/h.
        return fromMetersPerSecond((float)(distance.getMeters() / duration.toSeconds()));
    }
}
