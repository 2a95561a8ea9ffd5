/*
 * Reports availability as a stream derived from the unlock profile: each emitted profile maps to
 * its subscription's long-press map go-to unlock flag.
 */
package com.fenlerix.android.jump.service

import callbacks.Availability
import io.reactivex.Observable
import app.profile.UnlockProfileProvider

class CoyoteLongPressGoToUnlockDispatcher(private val unlockProfileRepository: UnlockProfileProvider) : Availability {

    override fun observeAvailability(): Observable<Boolean> {
        return unlockProfileRepository.profile.map { it.accountSubscriptionInfo.isLongPressMapGoToUnlocked }
    }

}
