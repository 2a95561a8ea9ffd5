/*
 * Picks a Random implementation from the Android SDK level, which is read once by reflection.
 */
package random.provider;

import kotlin.random.Random;

import random.legacy.LegacyRandom;
import random.modern.ModernRandom;
import util.throwable.ThrowableSuppressionStrategy;

public class SdkRandomProvider extends ThrowableSuppressionStrategy {
    @Override
    public final Random createRandom() {
        Integer sdkInt = SdkVersionHolder.sdkInt;
        // For example, SDK 33 gives LegacyRandom, while 34, or null on a plain JVM, gives
        // ModernRandom.
        boolean isLegacy = sdkInt != null && sdkInt < 34;
        if (isLegacy) {
            return new LegacyRandom();
        }
        return new ModernRandom();
    }

    /**
     * The static block runs once, on first access to sdkInt, under JVM class-initialization
     * locking.
     */
    private static final class SdkVersionHolder {
        public static final Integer sdkInt;

        static {
            Integer value = null;
            try {
                // Reflection keeps this working without Android classes, and any Throwable leaves
                // value null.
                Class<?> buildVersion = Class.forName("android.os.Build$VERSION");
                Object sdk = buildVersion.getField("SDK_INT").get(null);
                Integer sdkIntValue = null;
                if (sdk instanceof Integer) {
                    sdkIntValue = (Integer) sdk;
                }
                value = sdkIntValue;
            } catch (Throwable ignored) {
            }
            // A zero or negative level is treated as unknown.
            if (value != null && value > 0) {
                sdkInt = value;
            } else {
                sdkInt = null;
            }
        }

        private SdkVersionHolder() {
        }
    }
}
