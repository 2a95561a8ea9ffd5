package com.fenlerix.android.mobile.services.account;

import com.fenlerix.android.data.account.AccountSubscriptionInfo;

import io.reactivex.Observable;

/**
 * Provides the account subscription information.
 */
public interface AccountSubscriptionService {

    /**
     * @return a stream of account subscription information.
     */
    Observable<AccountSubscriptionInfo> getAccountSubscriptionInfo();
}
