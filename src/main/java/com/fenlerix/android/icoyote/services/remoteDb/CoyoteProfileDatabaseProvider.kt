/*
 * Opens the profile database and reports its sync state. The constructor builds a Couchbase-backed
 * remote database from the primary configuration and registers it as a source for document
 * providers. It then asks for profile credentials to connect with, and maps the database's status
 * callbacks onto a stream of RemoteDbState. Database access and document providers both come from
 * that one database. If building it fails, nothing is wired and the state stream stays silent.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import android.content.Context

import com.cydavo.library.remoteDatabase.couchbase.RemoteDBCouchbaseAndroidFactory
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.ProfileCredentialsAccessor
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.APIResultTrackEvent
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.RemoteDatabaseInterface
import com.fenlerix.libraries.remotedb.common.provider.RmDBDocumentProviderFactory

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CoyoteProfileDatabaseProvider(
        context: Context
        , private val profileCredentialsAccessor: ProfileCredentialsAccessor
        , private val profilConfiguration: ProfileProviderConfiguration
        , configurationFactory: RemoteDatabaseConfigurationFactory
        , private val databaseResetter: DatabaseResetter
        , private val trackingService: TrackingService) : ProfileDatabaseProvider {

    private val logger: Logger by lazy {
        LoggerFactory.getLogger(CoyoteProfileDatabaseProvider::class.java)
    }

    private val remoteDatabase: RemoteDatabaseInterface?
    private val documentProviderFactory = RmDBDocumentProviderFactory<CoyoteDocumentId>()
    /**
     * The BehaviorSubject replays the latest state to each new subscriber. Before the first status
     * callback, a subscriber receives nothing.
     */
    private val stateSubject = BehaviorSubject.create<RemoteDbState>()
    private val stateObservable: Observable<RemoteDbState> = stateSubject

    init {
        val factory = RemoteDBCouchbaseAndroidFactory(context)
        val primaryConfig = configurationFactory.buildPrimaryConfiguration()
        // factory.build may return null. In that case remoteDatabase stays null and getDatabase
        // returns null, while getDocumentProvider builds from a factory that has no source.
        remoteDatabase = factory.build(primaryConfig)?.also {
            // Credentials are requested after the database is added as a source. The accessor
            // passed in must be a ValriLinProfileCredentialsAccessor, or the cast throws.
            documentProviderFactory.addSourceProvider(it, profilConfiguration)
            (profileCredentialsAccessor as ValriLinProfileCredentialsAccessor).requestCredentials(
                ProfileCredentialsAccessor.ProfileCredentialsListener { credentials ->
                    credentials?.let { creds ->
                        if (creds.isValid) {
                            // Only the id is logged here, not the password. Null or invalid
                            // credentials leave the database unconnected.
                            val msg = String.format("connectProfilDatabase : id = %s", creds.id)
                            logger.debug(msg)
                            remoteDatabase?.connect(creds.id, creds.password)
                        }
                    }
                })
            // A connect success maps to SYNC_IN_PROGRESS. A disconnect, or the end of push or pull
            // replication, maps to SYNC_SUCCESS. An authentication or replication failure maps to
            // SYNC_ERROR.
            it.addStatusListener(object: DatabaseStatusListener {
                override fun onConnectSuccess() {
                    stateSubject.onNext(RemoteDbState.SYNC_IN_PROGRESS)
                }

                override fun onDisconnectSuccess() {
                    stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                }

                // Local data becoming ready changes no state.
                override fun onLocalDataReady() {
                }

                override fun onAuthenticationFailed() {
                    stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                }

                override fun onReplicationFailed(replicationCode: Int, isPull: Boolean) {
                    stateSubject.onNext(RemoteDbState.SYNC_ERROR)
                }

                override fun onPushReplicationEnded() {
                    stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                }

                override fun onPullReplicationEnded(hasChanged: Boolean) {
                    stateSubject.onNext(RemoteDbState.SYNC_SUCCESS)
                }

                // An init failure is logged and tracked as a failed couchbase db_access event, but
                // it emits no state and resets nothing.
                override fun onDatabaseInitFailed(message: String) {
                    logger.error("onDatabaseInitFailed $message")
                    val trackEvent = APIResultTrackEvent("db_access", "couchbase", false)
                    trackEvent.withErrorName("db_init_failed")
                    trackEvent.withErrorMessage(message)
                    trackingService.track(trackEvent)
                }

                override fun onDatabaseCorrupted(message: String) {
                    logger.error("onDatabaseCorrupted $message")
                    val trackEvent = APIResultTrackEvent("db_access", "couchbase", false)
                    trackEvent.withErrorName("db_corrupted")
                    trackEvent.withErrorMessage(message)
                    trackingService.track(trackEvent)
                    // Unlike an init failure, corruption also triggers the resetter. With
                    // CoyoteDatabaseResetter, that stops the service, deletes the profile database
                    // files and prepares shutdown.
                    databaseResetter.reset()
                }
            })
        }
    }

    override fun getStateObservable(): Observable<RemoteDbState> {
        return stateObservable
    }

    override fun getDatabase(): Database? {
        // A new wrapper around the same database is made on each call.
        return remoteDatabase?.let { RemoteDatabaseInterfaceWrapper(it, trackingService) }
    }

    override fun getDocumentProvider(): DocumentProvider<CoyoteDocumentId> {
        // Each call builds a fresh provider from the source added in the constructor.
        return documentProviderFactory.build()
    }

}
