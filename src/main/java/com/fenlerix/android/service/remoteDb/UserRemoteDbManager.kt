/*
 * Manages a bidirectional Couchbase database for the signed-in user, created lazily once the
 * ValriLin service is bound and the user's profile is filled. Binding reads the current sign-in
 * info and subscribes to settings changes. Each change to a different sign-in info re-runs the
 * connect check, which builds the database the first time and otherwise reconnects the existing
 * one with the new login and password. Status callbacks feed a RemoteDbState stream, with success
 * reported once "unlocks_" documents are found. No document provider is offered:
 * getDocumentProvider always returns null.
 */
package com.fenlerix.android.service.remoteDb

import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.app.ValriLin
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.library.common.model.settings.SettingsConfiguration
import com.fenlerix.library.common.model.settings.SigninInfo
import app.signin.SigninInfoSource
import analytics.ApiResultEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import tracking.TrackingService

class UserRemoteDbManager(application: CoyoteApplication,
                          private val remoteDbConfiguration: RemoteDbConfigFactory,
                          signinInfoAccessor: SigninInfoSource,
                          private val databaseResetter: RemoteDbResettable,
                          private val trackingService: TrackingService)
    : RemoteDbSyncSource {

    /**
     * Built in init from the application context and reused by every later build attempt.
     */
    private val remoteDbFactory: RemoteDBCouchbaseAndroidFactory
    private val stateSubject: BehaviorSubject<RemoteDbState> = BehaviorSubject.create()
    private val stateObservable : Observable<RemoteDbState> = stateSubject
    /**
     * Stays null until a filled profile is seen and the factory succeeds; nothing in this class
     * sets it back to null.
     */
    private var remoteDatabase : RemoteDatabaseInterface? = null

    init {
        remoteDbFactory = RemoteDBCouchbaseAndroidFactory(application.applicationContext)
        // Nothing else happens until the binding listener fires, so the state stream stays empty
        // and getDocumentSource returns null before then.
        application.addServiceBindingListener { valriLin -> onValriLinReady(signinInfoAccessor,valriLin) }
    }

    /**
     * Assigned in onValriLinReady before the settings listener is registered, so
     * onSettingsChanged never reads it uninitialised.
     */
    private lateinit var user: SigninInfo

    internal fun onValriLinReady(signinInfoAccessor: SigninInfoSource,valriLin: ValriLin) {
        // Takes the sign-in info present at binding time, giving later settings events a value to
        // compare against.
        user = signinInfoAccessor.signinInfo
        valriLin.addSettingsListener(this::onSettingsChanged)
        connectIfProfileFilled()
    }

    internal fun onSettingsChanged(settingsConfig: SettingsConfiguration) {
        // Compares with equals, so a settings event carrying the same sign-in info does not
        // reconnect.
        if (user != settingsConfig.signinInfo) {
            user = settingsConfig.signinInfo
            connectIfProfileFilled()
        }
    }

    private fun connectIfProfileFilled() {
        // Do not start any replication if not needed
        if (user.isUserProfileFilled) {
            // Only the first filled profile builds a database; later calls connect the existing
            // one with the current user's login and password.
            if (remoteDatabase == null) {

                val config = remoteDbConfiguration.createBidirectionalConfiguration()
                val rdi =  remoteDbFactory.build(config)

                // If the factory returns null, the field stays null, so the next filled-profile
                // check tries to build again.
                if (rdi != null) {
                    remoteDatabase = rdi
                    remoteDatabase!!.connect(user.loginInfo.userProfileLogin, user.loginInfo.userProfilePassword)

                    remoteDatabase!!.addStatusListener(object : DatabaseStatusListener {
                        override fun onLocalDataReady() {
                        }

                        override fun onConnectSuccess() {
                            stateSubject.onNext(RemoteDbState.SYNC_IN_PROGRESS)
                        }

                        override fun onDisconnectSuccess() {
                            stateSubject.onNext(RemoteDbState.NOT_STARTED)
                        }

                        // The failure code and flag are ignored; every replication failure becomes
                        // SYNC_ERROR.
                        override fun onReplicationFailed(i: Int, b: Boolean) {
                            stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                        }

                        override fun onPullReplicationEnded(b: Boolean) {
                            // Report sync success once the unlock documents are available
                            getDocumentSource()?.queryDocuments("unlocks_", UserSyncSuccessListener())
                        }

                        override fun onPushReplicationEnded() {
                        }

                        override fun onAuthenticationFailed() {
                            stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                        }

                        override fun onDatabaseCorrupted(message: String) {
                            LogDelegate.debug("onDatabaseCorrupted")
                            val apiResultEvent = ApiResultEvent("db_access","couchbase",false)
                            apiResultEvent.withErrorName("db_corrupted")
                            apiResultEvent.withErrorMessage(message)
                            trackingService.track(apiResultEvent)
                            // Corruption is tracked and then resets the database, whereas an init
                            // failure below is only tracked.
                            databaseResetter.reset()
                        }

                        override fun onDatabaseInitFailed(message: String) {
                            LogDelegate.debug("onDatabaseInitFailed $message")
                            val apiResultEvent = ApiResultEvent("db_access","couchbase",false)
                            apiResultEvent.withErrorName("db_init_failed")
                            apiResultEvent.withErrorMessage(message)
                            trackingService.track(apiResultEvent)
                        }
                    })
                }
            } else {
                remoteDatabase!!.connect(user.loginInfo.userProfileLogin, user.loginInfo.userProfilePassword)
            }
        }
    }

    // ----------- RemoteDbSyncSource -------------

    override fun observeState(): Observable<RemoteDbState> {
        return stateObservable
    }

    override fun getDocumentSource(): RemoteDbDocumentSource? {
        if (remoteDatabase != null) {
            // A new TrackedRemoteDatabase wraps the database on every call.
            return TrackedRemoteDatabase(remoteDatabase!!,trackingService)
        } else {
            return null
        }
    }

    override fun getDocumentProvider(): DocumentProvider<CoyoteDocumentId>? {
        return null
    }

    // -------------- Internal classes -------------

    private inner class UserSyncSuccessListener : MultiDocumentSelected {
        override fun onDocumentSelected(content: Map<String, String>) {
            stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
        }
        override fun onDocumentNotFound(errorMessage: String) {}
    }

}
