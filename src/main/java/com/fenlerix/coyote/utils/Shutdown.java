/*
 * Holds the shutdown reasons and maps integer server codes back to them.
 */
package com.fenlerix.coyote.utils;

/**
 * Container class for shutdown reason event
 */
final public class Shutdown {

    public enum ShutdownReason {
        INVALID(-1),
        SHUTDOWN_USER(0),
        SHUTDOWN_LOW_BATTERY(1),
        SHUTDOWN_HIGH_TEMPERATURE(2);

        private int mServerValue;
        private ShutdownReason(int value) {
            mServerValue = value;
        }

        /**
         * Linear scan over all values; an unknown code such as 7 gives INVALID, as does -1, which
         * is INVALID's own code.
         */
        public static ShutdownReason getShutdownReasonByServerValue(int serverValue) {
            for (ShutdownReason reason : ShutdownReason.values()) {
                if (reason.mServerValue == serverValue) {
                    return reason;
                }
            }
            return INVALID;
        }
    }

}
