/*
 * Discovery service that always reports discovery as disabled. Account info comes from a new
 * FakeWsInitAccountRequest used as the Single source on each call.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio

import com.fenlerix.android.mobile.models.onboarding.initaccount.AccountInfo
import com.fenlerix.android.mobile.services.onboarding.galrerio.requests.FakeWsInitAccountRequest

import io.reactivex.Single

class FakeDefaultDiscoveryService : DiscoveryService {
    override fun getAccountInfo(): Single<AccountInfo> {
        return Single.create(FakeWsInitAccountRequest())
    }

    override fun isDiscoveryEnabled(): Boolean = false
}
