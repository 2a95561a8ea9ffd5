/*
 * Exposes account subscription info as an RxJava stream, plus a synchronous subscription flag.
 */
package com.fenlerix.android.mobile.services.account

import com.fenlerix.android.data.account.AccountSubscriptionInfo

import io.reactivex.Observable

interface AccountInfoRepository {

    fun observeSubscriptionInfo(): Observable<AccountSubscriptionInfo>
    fun isSubscribed(): Boolean
}
