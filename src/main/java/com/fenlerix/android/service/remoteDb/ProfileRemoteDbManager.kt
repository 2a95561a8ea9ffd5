/*
 * Builds a Couchbase remote database from the pull configuration, registers it with a document
 * provider factory alongside the profile configuration's ID table, and asks the credentials
 * provider for login data. Database status callbacks are mapped onto a BehaviorSubject of
 * RemoteDbState, which observeState exposes. A pull that ends is reported as success only once the
 * "app_configuration" query finds documents. If the factory returns no database, nothing is
 * registered, no state is ever emitted and getDocumentSource returns null.
 */
package com.fenlerix.android.service.remoteDb

import android.content.Context
import analytics.ApiResultEvent
import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.libraries.remotedb.common.provider.RmDBDocumentProviderFactory
import app.util.LocaleTag
import soltetia.ListenerHolder
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import tracking.TrackingService

class ProfileRemoteDbManager(
        context: Context,
        private val credentialsProvider: ListenerHolder,
        private val profilConfiguration: DocumentProviderSetup,
        remoteDbConfigFactory: RemoteDbConfigFactory,
        private val databaseResetter: RemoteDbResettable,
        private val trackingService: TrackingService)
    : RemoteDbProvider {


    private val documentProviderFactory : RmDBDocumentProviderFactory<CoyoteDocumentId> = RmDBDocumentProviderFactory()
    /**
     * Created without a value, so subscribers receive nothing until the first status callback, and
     * after that always the latest state.
     */
    private val stateSubject: BehaviorSubject<RemoteDbState> = BehaviorSubject.create()
    private val stateObservable : Observable<RemoteDbState> = stateSubject
    private val remoteDatabase: RemoteDatabaseInterface?

    init {
        val remoteDbFactory = RemoteDBCouchbaseAndroidFactory(context)
        val pullConfiguration = remoteDbConfigFactory.createPullConfiguration()
        remoteDatabase = remoteDbFactory.build(pullConfiguration)
        // Null when the factory build fails; the registration, the credential request and the
        // status listener below are then skipped.
        if (remoteDatabase != null) {
            documentProviderFactory.addSourceProvider(remoteDatabase,profilConfiguration)

            // Request credentials from the provider
            val listenerAdapter = ReplicationListenerAdapter(this)
            (credentialsProvider as ProfileCredentialsProvider).requestCredentials(listenerAdapter)

            remoteDatabase.addStatusListener(object : DatabaseStatusListener {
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
                    // Report sync success once the configuration document is available
                    getDocumentSource()?.queryDocuments("app_configuration", ProfileSyncSuccessListener())
                }

                override fun onPushReplicationEnded() {
                }

                override fun onAuthenticationFailed() {
                    stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                }

                // Tracks the failure and then resets the database; the state stream is not updated
                // here.
                override fun onDatabaseCorrupted(message: String) {
                    LogDelegate.debug("onDatabaseCorrupted $message")
                    val apiResultEvent = ApiResultEvent("db_access","couchbase",false)
                    apiResultEvent.withErrorName("db_corrupted")
                    apiResultEvent.withErrorMessage(message)
                    trackingService.track(apiResultEvent)
                    databaseResetter.reset()
                }

                // Unlike corruption, an init failure is only tracked: there is no reset and no
                // state change.
                override fun onDatabaseInitFailed(message: String) {
                    LogDelegate.debug("onDatabaseInitFailed $message")
                    val apiResultEvent = ApiResultEvent("db_access","couchbase",false)
                    apiResultEvent.withErrorName("db_init_failed")
                    apiResultEvent.withErrorMessage(message)
                    trackingService.track(apiResultEvent)
                }
            })
        }
    }

    /**
     * Null or incomplete credentials, or a missing database, leave the connection untouched;
     * otherwise the tag's language and country values are passed to connect.
     */
    fun connectProfileDatabase(credentials: LocaleTag?) {
        // if credentials are invalid, there is no reason to try to connect database.
        if (credentials != null && credentials.isComplete) {
            LogDelegate.warn(String.format("connectProfilDatabase : id = %s",credentials.language))
            remoteDatabase?.connect(credentials.language,credentials.country)
        }
    }

    // ----------- RemoteDbProvider -------------

    override fun observeState(): Observable<RemoteDbState> {
        return stateObservable
    }

    /**
     * Wraps the database in a new TrackedRemoteDatabase, together with the tracking service, on
     * every call.
     */
    override fun getDocumentSource(): RemoteDbDocumentSource? {
        if (remoteDatabase != null) {
            return TrackedRemoteDatabase(remoteDatabase,trackingService)
        } else {
            return null
        }
    }

    override fun getDocumentProvider(): DocumentProvider<CoyoteDocumentId> {
        return documentProviderFactory.build()
    }

    // -------------- Internal classes -------------

   private inner class ProfileSyncSuccessListener : MultiDocumentSelected {
        override fun onDocumentSelected(content: Map<String, String>) {
             stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
        }
        override fun onDocumentNotFound(errorMessage: String) {}
    }
}
