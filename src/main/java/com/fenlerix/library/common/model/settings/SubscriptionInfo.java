/*
 * Subscription levels whose ordinals SigninInfo stores; get maps an ordinal back to its constant.
 */
package com.fenlerix.library.common.model.settings;

public enum  SubscriptionInfo {
    FREEMIUM,
    PREMIUM,
    DISCOVERY;

    public static SubscriptionInfo get(int ordinal) {
        for (SubscriptionInfo item : values()) {
            if (item.ordinal() == ordinal) {
                return item;
            }
        }
        // Any ordinal outside 0 to 2, such as 5 or -1, yields FREEMIUM rather than an exception.
        return FREEMIUM;
    }
}
