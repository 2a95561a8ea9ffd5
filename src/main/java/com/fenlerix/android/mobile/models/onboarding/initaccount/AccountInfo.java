package com.fenlerix.android.mobile.models.onboarding.initaccount;

/**
 * Represents information attached to an account.
 */
public interface AccountInfo {

    /**
     * Returns the level of subscription attached to the account.
     *
     * @return the subscription level attached to the account.
     */
    int getSubscriptionLevel();
}
