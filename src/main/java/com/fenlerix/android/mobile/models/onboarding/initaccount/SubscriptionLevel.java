package com.fenlerix.android.mobile.models.onboarding.initaccount;

/**
 * Enumeration of available subscription levels.
 *
 */

public enum SubscriptionLevel {
    /**
     * Subscription value for a user not yet having subscribed to the service.
     */
    NO_SUBSCRIPTION(0),
    /**
     * Subscription value for a user having subscribed to the service but not actively anymore.
     */
    PREVIOUSLY_SUBSCRIBED(1),
    /**
     * Subscription value for the DISCOVERY subscription.
     */
    DISCOVERY(2);


    /**
     * The API integer. It happens to match the ordinal; use this, not ordinal().
     */
    private int mValue;

    /**
     * Private internal SubscriptionLevel constructor to allow enum fields to keep an int value mapping.
     *
     * @param value Integer representing the value used by the API for the SubscriptionLevel.
     */
    SubscriptionLevel(int value) {
        this.mValue = value;
    }

    /**
     * @return Int representing the API's enumeration's value for that SubscriptionLevel.
     */
    public int getValue() {
        return mValue;
    }
}
