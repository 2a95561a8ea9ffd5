/*
 * Defines the contract for building a message accessor from a start strategy, and the Strategy
 * enum that maps each strategy to and from an integer code.
 */
package com.fenlerix.android.mobile.activity.galrerio;

import com.fenlerix.android.mobile.activity.galrerio.old.OldDataAccessor;

public interface DataAccessorStrategyFactory {
    OnboardingMessagesProvider createDataAccessor(Strategy startMode);
    OldDataAccessor createOldDataAccessor(Strategy startMode);

    enum Strategy {
        DEFAULT(0),
        LOGIN(1),
        MY_OFFER(2),
        DEEP_LINK(3);

        private final int mStrategyCode;

        Strategy(int code) {
            mStrategyCode = code;
        }

        /**
         * Codes 0, 1 and 3 map back to their own constants, while 2 and every unknown code fall
         * through to MY_OFFER, so getStrategyFromCode(7) returns MY_OFFER.
         */
        public static Strategy getStrategyFromCode(int code) {
            switch (code) {
                case 0:
                    return DEFAULT;
                case 1:
                    return LOGIN;
                case 3:
                    return DEEP_LINK;
                default:
                    return MY_OFFER;
            }
        }

        public int value() {
            return mStrategyCode;
        }

    }
}
