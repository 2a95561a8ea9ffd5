/*
 * Caches whether the unlock profile's account belongs to one particular partner, so
 * isPartnerAccount can answer synchronously; the flag reads false until a profile has been
 * received on the background scheduler.
 */
package com.fenlerix.android.service.unlock

import android.annotation.SuppressLint
import app.profile.UnlockProfileProvider
import io.reactivex.disposables.Disposable
import schedulers.BackgroundExecutor

@SuppressLint("CheckResult")
class DefaultUnlockPartnerService(
    private val unlockProfileRepository: UnlockProfileProvider
) : UnlockPartnerService {

    private var partnerAccount: Boolean = false
    private var profileSubscription: Disposable? = null

    init {
        // doAfterNext disposes this stored subscription once an emitted profile has been handled,
        // so later profile changes stop updating the flag.
        profileSubscription = unlockProfileRepository
            .profile
            .subscribeOn(BackgroundExecutor.scheduler())
            .doAfterNext { profileSubscription?.dispose() }
            .subscribe {
                partnerAccount = it.accountSubscriptionInfo.getPartner() == UnlockPartnerService.Partner.EMIL_FREY
            }
    }

    override fun isPartnerAccount(): Boolean {
        return partnerAccount
    }
}
