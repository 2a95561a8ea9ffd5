/*
 * Provides the unlock profile through a BehaviorSubject driven by the remote database sync state.
 * On SYNC_SUCCESS it fetches the "unlocks" entry from the user profile database, and
 * UnlockProfileListener parses the result and pushes it into the subject. On NOT_STARTED a dummy
 * document is pushed instead. Subscribers through getProfile get the latest document at once.
 */
package com.fenlerix.android.data

import android.annotation.SuppressLint
import app.profile.UnlockProfileProvider
import com.fenlerix.android.app.speedLimitdeclaration.services.TaggedConsumerAdapter
import com.fenlerix.android.data.account.UnlockProfileDocument
import com.fenlerix.android.data.account.dummyUnlockProfileDocument
import com.fenlerix.android.service.remoteDb.RemoteDbSyncSource
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import soltetia.RemoteDatabaseAccess
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import schedulers.BackgroundExecutor

@SuppressLint("CheckResult")
class CoyoteUnlockProfileRepository(private val databaseAccessor: RemoteDatabaseAccess,
                                    userProfileDatabaseProvider: RemoteDbSyncSource
) : UnlockProfileProvider {

    init {
        userProfileDatabaseProvider.observeState()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeOn(BackgroundExecutor.scheduler())
                .subscribe(TaggedConsumerAdapter({
                    // Any other state emits nothing, so subscribers keep the last document.
                    if (it == RemoteDbState.SYNC_SUCCESS) {
                        fetchUnlocks()
                    } else if (it == RemoteDbState.NOT_STARTED) {
                        // initialization with dummy data
                        unlockProfileSubject.onNext(dummyUnlockProfileDocument)
                    }
                }, 9))
    }

    /**
     * Public so that UnlockProfileListener can push parsed documents into it.
     */
    val unlockProfileSubject: BehaviorSubject<UnlockProfileDocument> = BehaviorSubject.create()

    override fun getProfile(): Observable<UnlockProfileDocument> {
        return unlockProfileSubject
    }

    private fun fetchUnlocks() {
        // The result arrives through UnlockProfileListener's callbacks, which write to
        // unlockProfileSubject.
        databaseAccessor.fetch(RemoteDatabase.USER_PROFILE, "unlocks", UnlockProfileListener(this), false)
    }
}
