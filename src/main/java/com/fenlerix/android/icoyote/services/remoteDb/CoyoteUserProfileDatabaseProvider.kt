/*
 * Builds the user profile Couchbase database once a ValriLin value arrives through the
 * CoyoteFuture listener. It connects that database with the stored user profile credentials and
 * turns its status callbacks into RemoteDbState values on a BehaviorSubject. onValueReady is the
 * only writer of remoteDatabase, so getDatabase returns null until a build has succeeded there.
 * Corruption reports are tracked and passed to the DatabaseResetter, while init failures are only
 * logged and tracked.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import android.content.Context
import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory
import com.fenlerix.android.app.ValriLin
import com.fenlerix.android.icoyote.services.myaccount.SigninInfoAccessor
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.APIResultTrackEvent
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.utils.CoyoteFuture
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.LoggerFactory

/**
 * [DatabaseProvider] concrete implementation for User Profile database.
 */
class CoyoteUserProfileDatabaseProvider(context: Context,
                                        private val configurationFactory: RemoteDatabaseConfigurationFactory,
                                        private val signinInfoAccessor: SigninInfoAccessor,
                                        private val databaseResetter: DatabaseResetter,
                                        private val trackingService: TrackingService)
    : UserProfileDatabaseProvider, CoyoteFuture.CoyoteFutureListener<ValriLin> {

    private val logger by lazy {
        LoggerFactory.getLogger(CoyoteUserProfileDatabaseProvider::class.java)
    }

    private val remoteDbFactory = RemoteDBCouchbaseAndroidFactory(context)
    /**
     * Keeps the latest state and replays it to each new subscriber. It starts empty, so
     * subscribers get nothing until the first status callback arrives.
     */
    private val stateSubject = BehaviorSubject.create<RemoteDbState>()
    /**
     * Written only in onValueReady. Each later successful build replaces the reference.
     */
    private var remoteDatabase : RemoteDatabaseInterface? = null

    /**
     * Always null, so this provider offers no document id lookup.
     */
    override fun getDocumentProvider(): DocumentProvider<CoyoteDocumentId>? {
        return null
    }

    /**
     * Null until onValueReady has built a database; otherwise a new wrapper is returned on each call.
     */
    override fun getDatabase(): Database? {
        return remoteDatabase?.let {
            RemoteDatabaseInterfaceWrapper(it, trackingService)
        }
    }

    /**
     * The ValriLin result is not read; its arrival only triggers the build. If build returns null
     * nothing changes, and remoteDatabase keeps whatever value it had before.
     */
    override fun onValueReady(result: ValriLin) {
        val configuration = configurationFactory.userProfileConfiguration
        val remoteDbInterface = remoteDbFactory.build(configuration)
        if (remoteDbInterface != null) {
            remoteDatabase = remoteDbInterface
            val signinInfo = signinInfoAccessor.getSigninInfo()
            // When the user profile credentials are not filled, the database is still kept for
            // getDatabase. It is never connected and gets no status listener, so stateSubject
            // emits nothing.
            if (signinInfo.isUserProfileFilled()) {
                remoteDbInterface.connect(
                        signinInfo.loginInfo.userProfileLogin,
                        signinInfo.loginInfo.userProfilePassword)
                remoteDbInterface.addStatusListener(object : DatabaseStatusListener {
                    override fun onConnectSuccess() {
                        // The connection is up and replication has started, so the state moves to
                        // in progress.
                        stateSubject.onNext(RemoteDbState.SYNC_IN_PROGRESS)
                    }

                    override fun onPushReplicationEnded() {
                        // The end of either replication direction reports SYNC_SUCCESS.
                        stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                    }

                    // needToReload is not read; the result is the same as for push.
                    override fun onPullReplicationEnded(needToReload: Boolean) {
                        stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                    }

                    override fun onAuthenticationFailed() {
                        // A rejected login is reported as a sync error.
                        stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                    }

                    override fun onDatabaseInitFailed(exceptionMessage: String) {
                        logger.error("onDatabaseInitFailed $exceptionMessage")
                        // An init failure emits no state, so observers keep the last state they
                        // received.
                        trackingService.track(APIResultTrackEvent("db_access", "couchbase", false).apply {
                            withErrorName("db_init_failed")
                            withErrorMessage(exceptionMessage)
                        })
                    }

                    override fun onLocalDataReady() {
                        // Nothing to do when the local data is ready
                    }

                    override fun onDatabaseCorrupted(exceptionMessage :String) {
                        logger.error("onDatabaseCorrupted")
                        trackingService.track(APIResultTrackEvent("db_access", "couchbase", false).apply {
                            withErrorName("db_corrupted")
                            withErrorMessage(exceptionMessage)
                        })
                        // Unlike an init failure, corruption also triggers a reset through the
                        // injected DatabaseResetter. It emits no state.
                        databaseResetter.reset()
                    }

                    override fun onReplicationFailed(errorCount: Int, authenticationFailed: Boolean) {
                        // Every replication failure maps to SYNC_ERROR, whatever errorCount or
                        // authenticationFailed hold.
                        stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                    }

                    override fun onDisconnectSuccess() {
                        // A clean disconnect is also reported as SYNC_SUCCESS.
                        stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                    }
                })

            }
        }
    }
}
