/*
 * Keeps a Couchbase Lite database on the device and synchronises it with a remote bucket through
 * push and pull replications, offering document reads, writes and sync control through
 * AndroidRemoteDatabaseInterface. The constructor builds the Manager and opens the database;
 * connect installs basic-auth credentials, reopens the database and starts the replications the
 * direction allows; disconnect stops them, closes the database and can delete it. Most public
 * calls made on the main thread are resubmitted to a single-thread executor, and a read-write lock
 * guards the database reference, the replication objects and the status. Database change events go
 * through conflict resolution before reaching document-access listeners, while replication events
 * update the pushing and pulling flags, drive a bounded retry count and notify status listeners.
 * Queries build map-only views over document ids and deliver JSON strings to the callbacks.
 */
package com.cydavo.library.remoteDatabase.couchbase

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.couchbase.lite.CouchbaseLiteException
import com.couchbase.lite.Database
import com.couchbase.lite.Document
import com.couchbase.lite.DocumentChange
import com.couchbase.lite.Manager
import com.couchbase.lite.UnsavedRevision
import com.couchbase.lite.Mapper
import com.couchbase.lite.Query
import com.couchbase.lite.QueryOptions
import com.couchbase.lite.QueryRow
import com.couchbase.lite.SavedRevision
import com.couchbase.lite.android.AndroidContext
import com.couchbase.lite.auth.Authenticator
import com.couchbase.lite.auth.AuthenticatorFactory
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteDatabaseCorruptException
import com.couchbase.lite.replicator.RemoteRequestResponseException
import com.couchbase.lite.replicator.Replication
import com.couchbase.lite.replicator.ReplicationState
import com.cydavo.library.remoteDatabase.AndroidRemoteDatabaseInterface
import com.cydavo.library.remoteDatabase.utils.Func1
import com.cydavo.library.remoteDatabase.utils.RunnableDelayer
import com.cydavo.library.remoteDatabase.utils.VoidAction
import com.fenlerix.libraries.remotedb.common.configuration.Configuration
import com.fenlerix.libraries.remotedb.common.configuration.Direction
import com.fenlerix.libraries.remotedb.common.configuration.Mode
import com.fenlerix.libraries.remotedb.common.database.DatabaseDocumentAccessListener
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected
import com.fasterxml.jackson.core.JsonGenerationException
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write

class CouchbaseImpl @JvmOverloads constructor(context: Context,
                                configuration: Configuration,
                                enableLogs: Boolean = false)
  : AndroidRemoteDatabaseInterface {


  /**
   * Guards mDatabase, the replication objects, mDatabaseStatus and the pushing and pulling flags:
   * read sections check isDatabaseReady and do document work, write sections change connection
   * state. The write extension from kotlin.concurrent drops this thread's read holds before taking
   * the write lock, so startPullReplication reached from inside a read section does not deadlock.
   * A thread holding the write lock may still take the read lock, as connect does through
   * createDatabaseAndStartReplications.
   */
  private val rwl = ReentrantReadWriteLock()


  /**
   * Null until createDatabaseAndStartReplications stores an opened database, and null again after
   * disconnect. It is volatile because executor, main-looper, replication and query threads all
   * read it, and readers copy it to a local before use.
   */
  @Volatile
  private var mDatabase: Database? = null


  private val mDatabaseName: String

  /**
   * Log prefix built in init from the database name and this instance's identity hash, so two
   * instances over the same name log distinct lines, e.g. "notes[12345]".
   */
  private val mDatabaseId: String

  /**
   * Starts from the configuration. MANUAL opens the database without replications, and
   * enableAndStartPullReplication later switches it to PULL. shouldPull and shouldPush read it on
   * every launch, start and stop.
   */
  private var mDirection: Direction = configuration.direction

  /**
   * Read only when a replication is created, so a change through setContinuousMode applies to
   * replications built afterwards, not to ones already running.
   */
  private var mMode: Mode

  /**
   * One worker thread, so resubmitted calls run one at a time, in submission order and off the
   * main thread. Notifications are also posted here, so listeners run after the posting method has
   * returned.
   */
  internal val mExecutorService: ExecutorService = Executors.newSingleThreadExecutor()

  /**
   * Stays null when the Manager constructor throws IOException; createDatabaseAndStartReplications
   * then only logs an invalid manager and returns false.
   */
  private var mManager: Manager? = null
  
  /**
   * Set true when a launch method creates a replication. Cleared by the stop methods, or by a
   * change event showing the replication stopped. While true, the launch methods only log and
   * build no second replication.
   */
  private var isPushing = false
  private var isPulling = false


  /**
   * Copy-on-write lists let listeners be added or removed from any thread while a notification
   * loop iterates its own snapshot. Adding the same listener twice makes it called twice per
   * event.
   */
  private val mStatusListeners: CopyOnWriteArrayList<DatabaseStatusListener> = CopyOnWriteArrayList()

  private val mDocumentAccesListeners: CopyOnWriteArrayList<DatabaseDocumentAccessListener> = CopyOnWriteArrayList()

  /**
   * Kept in one field so createDatabaseAndStartReplications can remove this exact instance before
   * adding it, which leaves at most one registration per database after a reopen.
   */
  private val mDatabaseChangeListener = Database.ChangeListener { event ->
    onDatabaseChanged(
      event)
  }

  /**
   * mUserId lets connect skip a repeated connect for the same user. mAuthenticator is built by
   * connect from user and password, and it must be non-null before any replication is created.
   */
  private var mUserId: String? = null
  private var mAuthenticator: Authenticator? = null


  /**
   * Counts replication errors since the last completed replication. processReplicationFailed
   * compares it with MAX_REPLICATION_ERROR_COUNT, and resetReplicationError sets it back to 0.
   */
  private var mReplicationErrorCount = 0

  /**
   * Built in init with the main-looper Handler, a Runnable calling startPushReplication, and 1000.
   * Conflict resolution and forcePushReplication call resetTimer on it, and disconnect calls stop.
   */
  private val mPushDelayerRunnable: RunnableDelayer

  /**
   * Set by disconnect to the database it closed, so deleteDatabase can delete it later. It is
   * cleared only after a successful delete, so a failed delete leaves it in place for the next
   * attempt.
   */
  private var mDeletableDatabase: Database? = null

  /**
   * Starts CLOSED. connect sets RUNNING, replication errors set AUTH_KO or REPLICATION_KO, a
   * completed replication sets RUNNING again, and disconnect sets CLOSED. isConnected only tells
   * CLOSED apart from the rest.
   */
  @Volatile
  private var mDatabaseStatus = DatabaseStatus.CLOSED
  /**
   * Created by launchPushIfNeeded and launchPullIfNeeded against mSyncUrl. The start and stop
   * methods and restartReplicationsWithDelay act on whatever object is stored here, and disconnect
   * stops these objects but keeps them.
   */
  private var mPushReplication: Replication? = null
  private var mPullReplication: Replication? = null


  /**
   * Built as connectionUrl + "/" + bucketName, so a connectionUrl X with bucket "shop" gives
   * X/shop. It stays null when that string is not a valid URL.
   */
  private var mSyncUrl: URL? = null

  /**
   * RUNNING after a successful connect or completed replication. AUTH_KO after a 401 from
   * replication. REPLICATION_KO once more than MAX_REPLICATION_ERROR_COUNT other replication
   * errors have occurred. CLOSED before connect and after disconnect.
   */
  private enum class DatabaseStatus {
    CLOSED,
    RUNNING,
    AUTH_KO,
    REPLICATION_KO
  }


  companion object {

    /**
     * HTTP status of a CouchbaseLiteException that checkCouchbaseLiteError reports as a parse
     * failure.
     */
    private val JSON_PARSE_ERROR_CODE = 400

    /**
     * HTTP status of a failed authentication. Coming from a replication it sets AUTH_KO; coming
     * from opening the database it is reported as corruption.
     */
    private val AUTHENTICATION_ERROR_CODE = 401

    /**
     * Milliseconds processReplicationFailed waits before restarting a failed replication.
     */
    private val REPLICATION_RESTART_DELAY = 5000

    /**
     * Because processReplicationFailed tests with <=, errors 1 to 3 each schedule a restart, and
     * the 4th and later errors report failure.
     */
    private val MAX_REPLICATION_ERROR_COUNT = 3

    /**
     * Property that, when it holds Boolean true, makes the view queries skip a document.
     */
    private val COUCHBASE_REMOVE_KEY = "_removed"

    internal val TAG = "CouchbaseImpl"

    // Entry points of the task runnables (CouchbaseImplRunnable, CouchbaseRestartRunnable,
    // CouchbaseTaskRunnable, PairCallable) into the instance's private steps.
    @JvmStatic
    fun notifyDisconnectSuccessTask(couchbase: CouchbaseImpl) = couchbase.notifyDisconnectSuccess()

    @JvmStatic
    fun notifyConnectSuccessTask(couchbase: CouchbaseImpl) = couchbase.notifyConnectSuccess()

    @JvmStatic
    fun notifyLocalDatabaseReadyTask(couchbase: CouchbaseImpl) = couchbase.notifyLocalDatabaseReady()

    @JvmStatic
    fun onDatabaseChangedTask(couchbase: CouchbaseImpl, event: Database.ChangeEvent) = couchbase.onDatabaseChanged(event)

    /**
     * Writes the given values over the revision's user properties (the update of
     * updateDocumentWithMap).
     */
    @JvmStatic
    fun updateRevisionProperties(values: HashMap<String, Any>?, revision: UnsavedRevision): Boolean {
      // Only keys present in values are written, and the other properties of the revision stay.
      // E.g. existing {a:1, b:2} with values {b:3, c:4} gives {a:1, b:3, c:4}. values must be
      // non-null because of the !! below.
      val properties = revision.userProperties
      for (key in values!!.keys) {
        properties[key] = values[key]
      }
      revision.userProperties = properties
      // Returning true tells Document.update to save this revision; returning false would abandon
      // it.
      return true
    }

    @JvmStatic
    fun createDatabaseAndStartReplicationsTask(couchbase: CouchbaseImpl, manager: Manager?) =
      couchbase.createDatabaseAndStartReplications(manager)

  }

  /**
   * Order matters. mDatabaseId is set first because every log line uses it. mPushDelayerRunnable
   * must exist before the database is opened, since opening registers the change listener whose
   * conflict handling calls resetTimer.
   */
  init {
    mDatabaseName = configuration.databaseName
    mDatabaseId = "$mDatabaseName[${System.identityHashCode(this)}]"
    mMode = configuration.mode

    logInfo(mDatabaseId, " Create db with mode : ${configuration.mode.name} and direction : ${configuration.direction.name}  [${configuration.connectionUrl}], context : $context")


    // Looper.prepare throws if the thread already has a Looper, so it runs only on threads without
    // one.
    if (Looper.myLooper() == null) {
      Looper.prepare()
    }

    // The Handler given to the delayer uses the main looper, so a delayed push runs
    // startPushReplication, and takes the lock, on the main thread.
    mPushDelayerRunnable = RunnableDelayer(Handler(Looper.getMainLooper()), Runnable {
      startPushReplication()
    }, 1000)


    try {
      mSyncUrl = URL(configuration.connectionUrl + "/" + configuration.bucketName)
      logInfo(mDatabaseId, " Sync url : ${mSyncUrl!!}")
    }
    catch (e: MalformedURLException) {
      // mSyncUrl stays null and construction continues.
      logInfo(mDatabaseId, " Invalid url ${configuration.connectionUrl}}/${configuration.bucketName}")
    }


    try {

      // Called before the Manager is built, so the Manager's own startup is logged at the
      // requested level.
      enableLogging(Log.VERBOSE, enableLogs)
      mManager = Manager(AndroidContext(context), Manager.DEFAULT_OPTIONS)
    }
    catch (e: IOException) {
      logInfo(mDatabaseId, " Failed to create manager")
    }


    // Status listeners can only be added after the constructor returns, so a failure reported
    // synchronously here reaches no listener. When this call is queued from the main thread,
    // listeners added in the meantime are notified.
    createDatabaseAndStartReplications(mManager)

  }

  /* Logging */

  private fun logInfo(tag: String, msg: String) {
    // tag and msg are joined without a separator, which is why every message begins with a space.
    Log.i(TAG, tag + msg)
  }

  private fun checkCouchbaseLiteError(exception: CouchbaseLiteException?, document: Document?) {

    // The document's properties are copied only for the parse-failure path; with a null document
    // the map stays empty.
    val params = HashMap<String, Any?>()
    document?.let {
      for (entry in it.properties) {
        params[entry.key] = entry.value
      }
    }

    exception?.let {

      // cblStatus carries the Couchbase Lite status, and its HTTP form gives the code tested
      // below. E.g. 400 goes to notifyParseFailed, while 404 is only logged.
      val status = exception.cblStatus
      val httpStatus = status.httpStatus

      val errorCode = httpStatus.code
      val errorMsg = httpStatus.message

      logInfo(mDatabaseId, String.format(" - Error %d : %s", errorCode, errorMsg))

      when (errorCode) {
        JSON_PARSE_ERROR_CODE -> {
          notifyParseFailed(params)
        }

        else                  -> {
          logInfo(mDatabaseId, String.format(" - Unhandled error %d : %s", errorCode, errorMsg))
        }
      }

    }

  }

  /**
   * Returns true whenever the event carries an error, so the change handlers skip their completion
   * check. A RemoteRequestResponseException with 401 marks AUTH_KO and informs status listeners.
   * Any other remote code goes through processReplicationFailed and its retry count. Other error
   * types are only logged, and are neither retried nor counted.
   */
  private fun checkReplicationError(event: Replication.ChangeEvent, isPull: Boolean): Boolean {

    if (event.error != null) {
      val error = event.error
      when (error) {
        is RemoteRequestResponseException -> {
          val errorCode = error.code
          when (errorCode) {
            AUTHENTICATION_ERROR_CODE -> {
              setDatabaseStatus(DatabaseStatus.AUTH_KO)
              notifyAuthenticationFailed()
            }

            else                      -> {
              processReplicationFailed(errorCode, isPull)
            }

          }
        }

        else                              -> {
          logInfo(mDatabaseId, " checkReplicationError unknown replication error")
        }
      }

      return true
    }

    return false

  }


  /* Notification */

  private fun notifyDatabaseInitFailed(msg: String?) {

    // A null message is sent as "no message"; notifyDatabaseCorrupted does the same.
    logInfo(mDatabaseId, " init failed")
    for (listener in mStatusListeners) {
      listener.onDatabaseInitFailed(msg ?: "no message")
    }
  }

  private fun notifyDatabaseCorrupted(msg: String?) {

    logInfo(mDatabaseId, " is databaseCorrupted")
    for (listener in mStatusListeners) {
      listener.onDatabaseCorrupted(msg ?: "no message")
    }
  }

  /**
   * Posted to the executor by createDatabaseAndStartReplications only when a new database instance
   * has been opened and stored.
   */
  private fun notifyLocalDatabaseReady() {
    for (listener in mStatusListeners) {
      listener.onLocalDataReady()
    }
  }

  /**
   * Reached only after processReplicationFailed has passed MAX_REPLICATION_ERROR_COUNT.
   */
  private fun notifyReplicationFailed(errorCode: Int, isPull: Boolean) {

    for (listener in mStatusListeners) {
      listener.onReplicationFailed(errorCode, isPull)
    }
  }

  private fun notifyAuthenticationFailed() {

    for (listener in mStatusListeners) {
      listener.onAuthenticationFailed()
    }

  }

  private fun notifyParseFailed(params: HashMap<String, Any?>) {

    for (listener in mDocumentAccesListeners) {
    }

  }

  /**
   * handleDocument calls the map form before this JSON form for every external update.
   */
  private fun notifyDocumentUpdated(documentId: String, jsonContent: String) {
    for (listener in mDocumentAccesListeners) {
      listener.onDocumentUpdated(documentId, jsonContent)
    }
  }

  private fun notifyDocumentUpdatedWithMap(documentId: String, properties: HashMap<String, Any?>) {
    for (listener in mDocumentAccesListeners) {
      listener.onDocumentUpdatedWithMap(documentId, properties)
    }
  }

  private fun notifyDocumentDeleted(documentId: String) {
    for (listener in mDocumentAccesListeners) {
      listener.onDocumentDeleted(documentId)
    }
  }

  private fun notifyDocumentPurged(documentId: String) {
    for (listener in mDocumentAccesListeners) {
      listener.onDocumentPurged(documentId)
    }
  }

  private fun notifyPushReplicationEnded() {
  
    logInfo(mDatabaseId, " PushReplicationEnded")

    for (listener in mStatusListeners) {
      listener.onPushReplicationEnded()
    }
  }

  /**
   * isUpdated is true when the finished pull completed at least one change.
   */
  private fun notifyPullReplicationEnded(isUpdated: Boolean) {

    logInfo(mDatabaseId, " PullReplicationEnded")

    for (listener in mStatusListeners) {
      listener.onPullReplicationEnded(isUpdated)
    }
  }

  /**
   * Posted to the executor by connect after a successful reconnect.
   */
  private fun notifyConnectSuccess() {

    for (listener in mStatusListeners) {
      listener.onConnectSuccess()
    }
  }

  /**
   * Posted by disconnect only when a non-CLOSED status had a database set and that database closed
   * successfully.
   */
  private fun notifyDisconnectSuccess() {

    for (listener in mStatusListeners) {
      listener.onDisconnectSuccess()
    }
  }


  /**
   * Off the main thread, this gets the named database from the manager, opens and registers it if
   * it differs from mDatabase, then starts pull and push as the direction allows. On the main
   * thread the call is only queued and returns true at once. Returns true when the open succeeded.
   * Listeners learn of the ready database only when a new instance was stored, so a repeat call
   * from connect on the same instance does not announce it again.
   */
  private fun createDatabaseAndStartReplications(manager: Manager?): Boolean {

    var success = false
    var recalledOnMainThread = false

    if (shouldReschedule()) {

      mExecutorService.submit(Callable { createDatabaseAndStartReplications(manager) })
      return true

    }
    else if (manager != null) {

      try {

        // getDatabase returns the existing database of that name or creates it.
        val db = manager.getDatabase(mDatabaseName)

        if (db == null) {

          logInfo(mDatabaseId, " createDatabaseAndStartReplication: got null database after calling manager.getDatabase($mDatabaseName)")
          // Turned into a RuntimeException so the catch below logs it and the method returns
          // false.
          throw RuntimeException("no database")
        }

        // Equality with the stored instance means the database is already open and registered, so
        // only the replication launches below run.
        if (mDatabase != db) {

          if (mDatabase != null) {
            logInfo(mDatabaseId, " createDatabaseAndStartReplications open db Did NOT expect an already valid database")
          }

          logInfo(mDatabaseId, "Create and open db ${System.identityHashCode(db)}")

          db.open()
          // Keeps at most two revisions of history per document, which limits what the database
          // stores and replicates.
          db.setMaxRevTreeDepth(2)

          // Removing first keeps a single registration if the same listener was attached before.
          db.removeChangeListener(mDatabaseChangeListener)
          db.addChangeListener(mDatabaseChangeListener)

          mDatabase = db

          recalledOnMainThread = true

        }

        /* once connected, create manager replications */

        if (mDirection !== Direction.MANUAL) {

          // Pull is launched before push. Each launch does nothing without an authenticator, or
          // when its replication is already marked active.
          launchPullIfNeeded(db)
          launchPushIfNeeded(db)

        }
        else {
          logInfo(mDatabaseId, " database is opened but no replication are started")
        }

        success = true
      }
      catch (se: CouchbaseLiteException) {

        val errorCode = se.cblStatus.httpStatus.code

        // A 401 while opening is reported as a corrupted database, and any other code as an init
        // failure. checkCouchbaseLiteError then also reports a 400 as a parse failure.
        if (errorCode == AUTHENTICATION_ERROR_CODE) {
          notifyDatabaseCorrupted(se.message)
        }
        else {
          notifyDatabaseInitFailed(se.message)
        }

        checkCouchbaseLiteError(se, null)

      }
      catch (e: RuntimeException) {
        // Also catches the "no database" exception thrown above. It is only logged, and success
        // stays false.
        logInfo(mDatabaseId, "Create database KO cannot create database with manager $manager with name $mDatabaseName")
      }

    }
    else {
      logInfo(mDatabaseId, " Invalid manager")
    }


    if (success && recalledOnMainThread) {
      // Posted so listeners run on the executor after this method returns, outside the caller's
      // lock.
      mExecutorService.submit(Runnable { notifyLocalDatabaseReady() })
    }

    return success

  }


  private fun enableLogging(level: Int, enable: Boolean) {

    // Raises these Couchbase Lite log tags to the given level; when disabled, the library's
    // default levels stay.
    if (enable) {
      Manager.enableLogging(TAG, level)
      Manager.enableLogging("CBLite", level)
      Manager.enableLogging("SyncAsyncTask", level)
      Manager.enableLogging("Sync", level)
      Manager.enableLogging("Query", level)
      Manager.enableLogging("View", level)
      Manager.enableLogging("Database", level)
    }
    else {
      logInfo(mDatabaseId, " Use default Couchbase logging level")
    }
  }

  /**
   * Defines a map-only view named name that emits, with a null value, the id of every document
   * accepted by filter. The map version is fixed at "4", and Couchbase Lite reuses a stored index
   * while name and version stay the same. Each distinct filter therefore needs its own view name,
   * which getFilteredVersionedDocuments builds from its arguments.
   */
  private fun createFilterView(database: Database, name: String, filter: Func1<String, Boolean>) {

    val view = database.getView(name)

    view.setMap(Mapper { document, emitter ->
      val id = document["_id"] as String
      if (filter.execute(id)) {
        emitter.emit(id, null)
      }

    }, "4")

  }

  /**
   * Used for manual updates. It requires an open database and forces mDirection to PULL, so
   * shouldPull is true and shouldPush false for every later call. It then creates and starts the
   * pull replication unless one is already marked active. A direction other than MANUAL is only
   * logged, not refused.
   */
  private fun enableAndStartPullReplication() {

    rwl.readLock().withLock {
      if (!isDatabaseReady()) {
        logInfo(mDatabaseId, " enableAndStartPullReplication KO database is not created or opened")
        return
      }

      if (mDirection !== Direction.MANUAL) {
        logInfo(mDatabaseId, " enableAndStartPullReplication was expecting a manual direction")
      }

      mDirection = Direction.PULL


      val db = mDatabase!!


      launchPullIfNeeded(db)
    }

  }


  private fun deleteDatabase() {

    // Takes the write lock because it replaces mDeletableDatabase. disconnect calls it while
    // already holding the write lock, which the reentrant lock allows.
    rwl.write {

      mDeletableDatabase?.let {
        try {
          // Deletes a database that disconnect has already closed.
          it.delete()
          logInfo(mDatabaseId, "  CBDb delete ${System.identityHashCode(mDeletableDatabase)}")
          mDeletableDatabase = null
        }
        catch (ex: CouchbaseLiteException) {
          logInfo(mDatabaseId, "  CBDb delete KO ${System.identityHashCode(mDeletableDatabase)}")
          checkCouchbaseLiteError(ex, null)
        }

      } ?: run {
        logInfo(mDatabaseId, " CBDb delete KO no database available for deletion")
      }
    }

  }

  /**
   * [ExternalCall]
   * Method callback to couch change a document in database.
   */
  private fun onDatabaseChanged(event: Database.ChangeEvent) {

    // Change events may arrive on the main thread; the work is queued so that the lock and the
    // document reads happen on the executor.
    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { onDatabaseChanged(event) })
    }
    else {

      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          logInfo(mDatabaseId, " onDatabaseChanged  KO database is not created or opened")
          return
        }

        val localDatabase = mDatabase!!

        // Reset for each change: only a current revision is read and handled
        var document: Document? = null

        // For each change, conflicts are resolved first. Then only a current revision that arrived
        // from outside, through pull replication, reaches the listeners. Local writes, including
        // the revisions saved by conflict resolution, are not forwarded.
        for (change in event.changes) {

          try {
            // A failure is reported through checkCouchbaseLiteError, and the loop moves on to the
            // next change.
            mergeConflict(localDatabase, change)
          }
          catch (e: CouchbaseLiteException) {
            checkCouchbaseLiteError(e, null)
          }

          document = null
          if (change.isCurrentRevision) {
            document = localDatabase.getDocument(change.documentId)
          }

          if (document != null && event.isExternal) {
            handleDocument(document)
          }

        }
      }
    }
  }

  /**
   * A non-deleted document is copied into a HashMap and reported twice: first as a map, then as a
   * JSON string written by Jackson. A deleted one is reported only through onDocumentDeleted. A
   * null document does nothing.
   */
  private fun handleDocument(document: Document?) {

    document?.let {

      if (!document.isDeleted) {

        logInfo(mDatabaseId, "  /!\\ document db changed with ID = ${document.id}")

        val properties = document.properties
        val map = java.util.HashMap<String, Any?>()

        for (e in properties) {
          map[e.key] = e.value
        }


        notifyDocumentUpdatedWithMap(document.id, map)

        val jsonMapper = ObjectMapper()
        // Jackson writes the HashMap in its iteration order, e.g. {"_id":"a","n":1} for a document
        // with those two properties.
        val jsonContent = jsonMapper.writeValueAsString(map)

        notifyDocumentUpdated(document.id, jsonContent)

      }
      else {
        logInfo(mDatabaseId, "  /!\\ document db changed with ID = ${document.id}")
        notifyDocumentDeleted(document.id)
      }
    }

  }

  /**
   * Resolves a conflict on the changed document inside one transaction. Nothing happens when the
   * document is not in conflict or no document is returned.
   */
  @Throws(CouchbaseLiteException::class)
  private fun mergeConflict(db: Database, change: DocumentChange) {

    val doc = db.getDocument(change.documentId)

    doc?.let {

      val conflicts = doc.getConflictingRevisions()

      val count = conflicts.size
      // getConflictingRevisions returns the current revision plus any competing leaves, so a count
      // above 1 means a real conflict. E.g. three leaves give a count of 3, and the two losing
      // leaves are deleted below.
      if (count > 1) {

        logInfo(mDatabaseId, "  --> deleteDocument with id  ${doc.id} and $count conflicts resolving ")

        // runInTransaction rolls back when the task returns false, which
        // deleteConflictingRevisions does after a CouchbaseLiteException.
        db.runInTransaction {
          deleteConflictingRevisions(doc, conflicts)
        }
      }
    }
  }


  /**
   * Keeps the current revision and tombstones the others. Each losing leaf gets a child revision
   * that is marked as a deletion and holds only a "random" property. The winning leaf gets a child
   * that copies its own properties. save(true) allows saving on a leaf that is not current.
   */
  private fun deleteConflictingRevisions(doc: Document, conflicts: MutableList<SavedRevision>): Boolean {

    try {

      val current = doc.currentRevision
      for (rev in conflicts) {
        val newRev = rev.createRevision()
        if (rev.id != current.id) {
          val properties = HashMap<String, Any>()
          // java.util.Random gives each tombstone a new long value in its body.
          properties["random"] = Random().nextLong()
          newRev.properties = properties
          newRev.setIsDeletion(true)
        }

        val savedRev = newRev.save(true)


        logInfo(mDatabaseId, "    --> deleteDocument with id : ${doc.id} removing revision with $savedRev")
      }

      // Calls resetTimer on the delayer whose Runnable starts the push replication, so the new
      // revisions can be sent. Starting still needs an existing push replication.
      mPushDelayerRunnable.resetTimer()

      return true
    }
    catch (se: CouchbaseLiteException) {
      logInfo(mDatabaseId, "deleteDocument Exception  ${se.message}")
      checkCouchbaseLiteError(se, doc)
      return false
    }

  }

  /* Pull and push replications */

  private fun shouldPull(): Boolean {

    // Only PULL and BIDIRECTIONAL pull.
    return mDirection === Direction.PULL || mDirection === Direction.BIDIRECTIONAL
  }

  private fun shouldPush(): Boolean {

    // Only PUSH and BIDIRECTIONAL push.
    return mDirection === Direction.PUSH || mDirection === Direction.BIDIRECTIONAL
  }

  /**
   * Builds a fresh push replication each time the checks pass, replacing the stored object.
   * isPushing is set before start, so a second call during startup builds no other replication.
   * mSyncUrl must be non-null here.
   */
  private fun launchPushIfNeeded(db: Database) {
    if (shouldPush() && !isPushing) {

      if (mAuthenticator != null) {

        isPushing = true

        logInfo(mDatabaseId, " Set push replication")

        mPushReplication = db.createPushReplication(mSyncUrl!!)
        val replication = mPushReplication

        // CONTINUOUS keeps the replication running after it catches up; ONE_SHOT ends it when the
        // work is done.
        initializePushReplication(replication!!, mMode === Mode.CONTINUOUS)
        startPushReplication()

      }
      else {
        logInfo(mDatabaseId, " push replication not started because authenticator is null")
      }

    }
    else if (shouldPush() && isPushing) {
      logInfo(mDatabaseId, " push replication on going")
    }
  }

  /**
   * Mirrors launchPushIfNeeded for the pull side, using isPulling and mPullReplication.
   */
  private fun launchPullIfNeeded(db: Database) {
    if (shouldPull() && !isPulling) {

      if (mAuthenticator != null) {
        isPulling = true

        logInfo(mDatabaseId, " Set pull replication")

        mPullReplication = db.createPullReplication(mSyncUrl!!)

        val replication = mPullReplication

        initializePullReplication(replication!!, mMode === Mode.CONTINUOUS)
        startPullReplication()

      }
      else {
        logInfo(mDatabaseId, " pull replication not started because authenticator is null")
      }
    }
    else if (shouldPull() && isPulling) {
      logInfo(mDatabaseId, " pull replication on going")
    }
  }

  /**
   * The authenticator is copied when the replication is created. A later connect with other
   * credentials therefore needs a new replication, which connect obtains by stopping replications
   * first.
   */
  private fun initializePushReplication(replication: Replication, isContinuous: Boolean) {

    if (mAuthenticator == null) {
      logInfo(mDatabaseId, " initializePushReplication null authenticator")
    }

    /* Set replication Config */
    replication.authenticator = mAuthenticator
    replication.isContinuous = isContinuous

    /* set replication listener */
    replication.addChangeListener { event ->

      logReplicationError(event, false)

      // The listener runs on a replication thread. The ready check under the read lock drops
      // events that arrive after disconnect has cleared mDatabase.
      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          logInfo(mDatabaseId, "  initializePushReplication ChangeListener KO database is closing")
          return@addChangeListener
        }
      }

      // The lock was released above, so the field is read again and may now be null.
      val localDatabase = mDatabase ?: return@addChangeListener

      // documentCount is only written to the log.
      val mostRecentSequence = localDatabase.documentCount

      logInfo(mDatabaseId, "  initializePushReplication ChangeListener  localDatabase.getLastSequenceSent() = $mostRecentSequence")

      handlePushChangeEvent(replication, event)


    }
  }

  /**
   * Same setup as initializePushReplication; pull events go to handlePullChangeEvent.
   */
  private fun initializePullReplication(replication: Replication, continuous: Boolean) {

    if (mAuthenticator == null) {
      logInfo(mDatabaseId, " initializePullReplication null authenticator")
    }

    /* Set replication Config */
    replication.authenticator = mAuthenticator
    replication.isContinuous = continuous

    /* set replication listener */
    replication.addChangeListener { event ->
  
      logReplicationError(event, true)

      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          logInfo(mDatabaseId, "  initializePullReplication ChangeListener KO database is closing")
          return@addChangeListener
        }
      }

      val localDatabase = mDatabase ?: return@addChangeListener
      val mostRecentSequence = localDatabase.documentCount


      logInfo(mDatabaseId, "  initializePullReplication ChangeListener  localDatabase.getLastSequenceSent() = $mostRecentSequence")

      handlePullChangeEvent(replication, event)
      

    }



  }

  /**
   * Logs any error on the event, labelled "--GET" for pull and "--PUT" for push. It runs before
   * the ready check, so errors are logged even while the database is closing.
   */
  private fun logReplicationError(event: Replication.ChangeEvent?, isPull: Boolean) {

    event?.error?.let {
      logInfo(mDatabaseId, "  " + "${if (isPull) "--GET" else "--PUT"}" + "  ChangeListener  ${event.error}")
    }

  }

  /**
   * [ExternalCall]
   * Method to start a pull replication.
   */
  internal fun startPullReplication() {

    // Readiness is checked under the read lock, then the write lock is taken to start. A
    // replication starts only if it exists, is not running and the direction still allows pulling.
    rwl.readLock().withLock {
      if (!isDatabaseReady()) {
        logInfo(mDatabaseId, " startPullReplication KO database is not created or opened")
        return
      }
    }

    rwl.write {
      mPullReplication?.let {

        if (!it.isRunning && shouldPull()) {
          logInfo(mDatabaseId, " startPullReplication OK : starting")
          it.start()
        }
        else {
          logInfo(mDatabaseId, " startPullReplication KO : Can not start an already running replication")
        }
      } ?: run {
        logInfo(mDatabaseId, " startPullReplication KO : Can not start a non existing replication")
      }
    }
  }

  /**
   * [ExternalCall]
   * Method to start a push replication.
   */
  internal fun startPushReplication() {

    // Same two-step check as startPullReplication. The Runnables of mPushDelayerRunnable and
    // restartReplicationsWithDelay land here on the main thread.
    rwl.readLock().withLock {
      if (!isDatabaseReady()) {
        logInfo(mDatabaseId, " startPushReplication KO database is not created or opened")
        return
      }
    }

    rwl.write {
      mPushReplication?.let {
        if (!it.isRunning && shouldPush()) {
          logInfo(mDatabaseId, " startPushReplication OK : starting")
          it.start()
        }
        else {
          logInfo(mDatabaseId, " startPushReplication KO : Can not start an already running replication")
        }
      } ?: run {
        logInfo(mDatabaseId, " startPushReplication KO : Can not start a non existing replication")
      }
    }
  }

  /**
   * Method to stop a pull replication
   */
  private fun stopPullReplication() {

    // isPulling is cleared even when nothing is running, so the next launchPullIfNeeded builds a
    // new replication. The stored object is kept for startPullReplication.
    rwl.write {
      mPullReplication?.let {
        isPulling = false
        if (it.isRunning && shouldPull()) {
          it.stop()
          logInfo(mDatabaseId, " stopPullReplication OK : stopping")
        }
        else {
          logInfo(mDatabaseId, " stopPullReplication KO : Can not stop a not runnning replication")
        }
      } ?: run {
        logInfo(mDatabaseId, " stopPullReplication KO : Can not stop a non existing replication")
      }
    }

  }

  /**
   * Method to stop a push replication
   */
  private fun stopPushReplication() {

    rwl.write {
      mPushReplication?.let {
        isPushing = false
        if (it.isRunning && shouldPush()) {
          it.stop()
          logInfo(mDatabaseId, " stopPushReplication OK : stopping")
        }
        else {
          logInfo(mDatabaseId, " stopPushReplication KO : Can not stop a not runnning replication")
        }
      } ?: run {
        logInfo(mDatabaseId, " stopPushReplication KO : Can not stop a non existing replication")
      }
    }

  }

  /**
   * Method to stop push and pull replication
   */
  private fun stopReplications() {
    // Push is stopped before pull, and each takes the write lock separately.
    stopPushReplication()
    stopPullReplication()
  }

  /**
   * A pull counts as finished when all seen changes are completed and either the event comes from
   * the INITIAL state or the replication is idle (continuous, caught up) or stopped (one-shot,
   * done). E.g. 5 of 5 completed while idle reports an end with updates; 0 of 0 after stopping
   * reports an end without updates. Events with an error skip this check.
   */
  private fun handlePullChangeEvent(replication: Replication, event: Replication.ChangeEvent?) {

    logInfo(mDatabaseId, "  " + ("${if (replication.isPull) "--GET" else "--PUT"}") + "  ChangeListener  info event $event")
    
    event?.let {
      // Cleared once the replication has stopped, so a later launchPullIfNeeded creates a new pull
      // replication instead of logging "on going".
      isPulling = replication.status != Replication.ReplicationStatus.REPLICATION_STOPPED
      
      if (checkReplicationError(event, replication.isPull)) {
        return
      }

      // An event without a state change has a null transition, which leaves replicationState null
      // and the decision to the status checks.
      val replicationState =
        if (event.transition != null) event.transition.source
        else null

      if (event.completedChangeCount == event.changeCount && (replicationState == ReplicationState.INITIAL || replication.status == Replication.ReplicationStatus.REPLICATION_IDLE || replication.status == Replication.ReplicationStatus.REPLICATION_STOPPED)) {

        logInfo(mDatabaseId, "  " + ("${if (replication.isPull) "--GET" else "--PUT"}") + "  Count = " + "${event.completedChangeCount} : replications in state $replicationState, ${if (replication.isPull) "PULL REPLICATION TERMINATE ${if (mMode === Mode.ONE_SHOT) "continuous mode is off" else ""} - updates found : ${event.completedChangeCount != 0}" else "PUSH REPLICATION TERMINATE ${if (mMode === Mode.ONE_SHOT) "continuous mode is off" else ""}"}")
        // A finished pull clears the error count and, with an open database, returns the status to
        // RUNNING.
        resetReplicationError()
        notifyPullReplicationEnded(event.completedChangeCount != 0)

      }
    }
  }

  /**
   * Same completion rule as handlePullChangeEvent, but without the INITIAL case and without an
   * update flag.
   */
  private fun handlePushChangeEvent(replication: Replication, event: Replication.ChangeEvent?) {

    event?.let {
      // Cleared once the replication has stopped, so a later launchPushIfNeeded creates a new push
      // replication instead of logging "on going".
      isPushing = replication.status != Replication.ReplicationStatus.REPLICATION_STOPPED
      
      if (checkReplicationError(event, replication.isPull)) {
        return
      }

      if (event.completedChangeCount == event.changeCount && (replication.status == Replication.ReplicationStatus.REPLICATION_IDLE || replication.status == Replication.ReplicationStatus.REPLICATION_STOPPED)) {

        logInfo(mDatabaseId, "  " + ("${if (replication.isPull) "--GET" else "--PUT"}") + "  Count = " + "${event.completedChangeCount} : ${if (replication.isPull) "PULL REPLICATION TERMINATE ${if (mMode === Mode.ONE_SHOT) "continuous mode is off" else ""}" else "PUSH REPLICATION TERMINATE ${if (mMode === Mode.ONE_SHOT) "continuous mode is off" else ""}"}")
        resetReplicationError()
        notifyPushReplicationEnded()
      }
    }

  }

  /* Database event callbacks */



  private fun processReplicationFailed(errorCode: Int, isPull: Boolean) {

    // Errors 1, 2 and 3 each stop this replication now and schedule its restart after 5000 ms. The
    // 4th error, and each later one until a reset, sets REPLICATION_KO and tells listeners
    // instead.
    mReplicationErrorCount++

    if (mReplicationErrorCount <= MAX_REPLICATION_ERROR_COUNT) {
      restartReplicationsWithDelay(REPLICATION_RESTART_DELAY.toLong(), isPull)
    }
    else {
      setDatabaseStatus(DatabaseStatus.REPLICATION_KO)
      notifyReplicationFailed(errorCode, isPull)
    }


  }
  
  /**
   * Takes the write lock because it changes the status and the counter. Nothing changes when the
   * database is not ready, e.g. during disconnect.
   */
  private fun resetReplicationError() {
  
    rwl.write {
      if (isDatabaseReady()) {
        setDatabaseStatus(DatabaseStatus.RUNNING)
        mReplicationErrorCount = 0
      }
    }
  }
  
  // Calls made on the main thread are moved to the executor
  private fun shouldReschedule(): Boolean {
    val looperOnMainThread = Looper.getMainLooper() == Looper.myLooper()
    return looperOnMainThread
  }
  
  /**
   * Ready means stored and open. mDatabase can change between the two reads, and the ?. on the
   * second read gives false if it has become null.
   */
  private fun isDatabaseReady(): Boolean {
    return (mDatabase != null
        && (mDatabase?.isOpen ?: false)
        )
  }

  /**
   * Only a real transition is logged and stored; setting the same status again does nothing.
   */
  private fun setDatabaseStatus(newDatabaseStatus: DatabaseStatus) {
    if (mDatabaseStatus !== newDatabaseStatus) {
      logInfo(mDatabaseId, " setDatabaseStatus  current $mDatabaseStatus next $newDatabaseStatus")
      mDatabaseStatus = newDatabaseStatus
    }

  }


  /* Module listeners managment */

  override fun addStatusListener(listener: DatabaseStatusListener) {
    // Events already sent are not replayed to a listener added later.
    mStatusListeners.add(listener)
  }

  override fun removeStatusListener(listener: DatabaseStatusListener) {
    mStatusListeners.remove(listener)
  }

  override fun addDocumentAccesListener(listener: DatabaseDocumentAccessListener) {
    mDocumentAccesListeners.add(listener)
  }

  override fun removeDocumentAccesListener(listener: DatabaseDocumentAccessListener) {
    mDocumentAccesListeners.remove(listener)
  }

  /* Module interface implementation */

  override val direction: Direction
    get() = mDirection

  /**
   * Only replications created later see the new mode; running ones keep their continuous setting.
   */
  override fun setContinuousMode(enable: Boolean) {

    mMode = if (enable) Mode.CONTINUOUS else Mode.ONE_SHOT
  }

  /**
   * True for RUNNING, AUTH_KO and REPLICATION_KO; only CLOSED counts as not connected.
   */
  override val isConnected: Boolean
    get() = mDatabaseStatus !== DatabaseStatus.CLOSED
  
  /**
   * On the main thread the call is queued and returns true before anything is done. Off it, the
   * same user with a RUNNING database returns false and notifies nothing, even if the password
   * differs. Otherwise replications stop, new credentials are installed, the database is reopened
   * and replications launched. true then means success and a queued onConnectSuccess. An empty
   * user is only logged and is still used.
   */
  override fun connect(user: String, password: String): Boolean {
  
    val rescheduleCall = shouldReschedule()
    
    if (rescheduleCall) {
      mExecutorService.submit(Callable { connect(user, password) })
      return true
    }
    
    if (user.isEmpty()) {
      logInfo(mDatabaseId, " connect - DespopKO : Cannot connect with empty credentials - db status ${mDatabaseStatus.name}")
    }
    else {
      logInfo(mDatabaseId, " connect - Despop : Request to connect db with commun credentials - db status ${mDatabaseStatus.name}")
    }
    
    
    var rescheduleConnectReplication = true
    
    rwl.write {
      
      if (isDatabaseReady()) {
        logInfo(mDatabaseId, " database is created and opened")
      }
      
      
      // Only the user name is compared. After AUTH_KO or REPLICATION_KO the status is not RUNNING,
      // so the same user reconnects.
      val alreadyConnected = (user == mUserId) && mDatabaseStatus === DatabaseStatus.RUNNING
      
      if (!alreadyConnected) {
        
        // Stopping clears isPushing and isPulling, so the launch steps build new replications that
        // carry the new authenticator.
        stopReplications()
        mUserId = user
        mAuthenticator = AuthenticatorFactory.createBasicAuthenticator(user, password)
        // Runs inline because this thread is not the main thread. Its launch steps take the read
        // lock inside this write section, which a write holder may do.
        if (createDatabaseAndStartReplications(mManager)) {
          setDatabaseStatus(DatabaseStatus.RUNNING)
        }
        else {
          // The status is left as it was, and no success is posted.
          rescheduleConnectReplication = false
        }
        
      }
      else {
        logInfo(mDatabaseId, " already connected for $user")
        return false
      }
      
    }
    
    if (rescheduleConnectReplication) {
      mExecutorService.submit(Runnable { notifyConnectSuccess() })
    }
    
    return rescheduleConnectReplication
    
  }
  
  /**
   * Off the main thread, under the write lock, this marks CLOSED, stops the delayed push and the
   * replications, and clears mDatabase so every ready check fails. It then closes the database
   * outside the lock. onDisconnectSuccess is posted only when the status was not CLOSED, a
   * database was set and close returned true. With clearAuthParams the closed database is then
   * deleted.
   */
  override fun disconnect(clearAuthParams: Boolean) {

    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { disconnect(clearAuthParams) })
      return
    }

    var rescheduleDisconnectReplication = false
    // Read before the lock so the close below can run without holding it.
    val db = mDatabase

    rwl.write {

      // Computed before the status changes below.
      val openedDatabaseClosure = (mDatabaseStatus !== DatabaseStatus.CLOSED && mDatabase != null)

      if (mDatabaseStatus === DatabaseStatus.CLOSED) {

        // Nothing to close, so only a requested delete of a database left by an earlier disconnect
        // runs.
        if (mDatabase == null) {
          logInfo(mDatabaseId, " Disconnect close db already closed")
          if (clearAuthParams) {
            deleteDatabase()
          }
          return
        }
        else {
          // CLOSED with a database means the constructor opened it without a connect. It is still
          // closed, but openedDatabaseClosure is false, so no success is posted.
          logInfo(mDatabaseId, " Disconnect invoked after constructing CouchbaseImpl")
        }
      }

      setDatabaseStatus(DatabaseStatus.CLOSED)

      mPushDelayerRunnable.stop()
      stopReplications()

      // Handed to mDeletableDatabase so deleteDatabase can still find it after mDatabase is
      // cleared.
      mDatabase = null
      mDeletableDatabase = db

      rescheduleDisconnectReplication = openedDatabaseClosure


    }

    db?.let {

      if (db.close()) {
        logInfo(mDatabaseId, "  CBDb close OK ${System.identityHashCode(db)}")
      }
      else {
        // A failed close suppresses the success notification; the delete is still attempted when
        // requested.
        rescheduleDisconnectReplication = false
        logInfo(mDatabaseId, "  CBDb close KO ${System.identityHashCode(db)}")
      }

    } ?: run {
      logInfo(mDatabaseId, " Disconnect CBDb close KO :  no database available for closing")
    }

    if (rescheduleDisconnectReplication) {
      mExecutorService.submit(Runnable { notifyDisconnectSuccess() })
    }

    if (clearAuthParams) {
      deleteDatabase()
    }
  }

  /**
   * isPull selects one side. Its stop is queued on the executor, and its start goes through a new
   * RunnableDelayer on the main looper with delay. The start reuses the stored replication object,
   * which must not be running and must still match the direction.
   */
  override fun restartReplicationsWithDelay(delay: Long, isPull: Boolean) {

    mExecutorService.submit(if (isPull) Runnable { stopPullReplication() } else Runnable { stopPushReplication() })

    RunnableDelayer(Handler(Looper.getMainLooper()), object : Runnable {
      override fun run() {
        if (isPull) {
          startPullReplication()
        }
        else {
          startPushReplication()
        }
      }
    }, delay).resetTimer()

  }

  /**
   * Starts the stored pull replication without building a new one; on the main thread the start is
   * queued.
   */
  fun forcePullReplication() {

    logInfo(mDatabaseId, " forcePullReplication")
    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { startPullReplication() })
    }
    else {
      startPullReplication()
    }
  }

  /**
   * Goes through mPushDelayerRunnable, built with 1000 and the main-looper Handler, instead of
   * starting the push during this call.
   */
  fun forcePushReplication() {

    logInfo(mDatabaseId, " forcePushReplication")

    mPushDelayerRunnable.resetTimer()
  }

  /**
   * The same work runs inline or on the executor. The Callable form keeps the catch inside the
   * queued task.
   */
  override fun launchManualUpdate() {

    logInfo(mDatabaseId, " Launch manual update")

    if (shouldReschedule()) {
      mExecutorService.submit(Callable {
        try {
          enableAndStartPullReplication()
        }
        catch (se: CouchbaseLiteException) {
          checkCouchbaseLiteError(se, null)
        }
      })
    }
    else {
      try {
        enableAndStartPullReplication()
      }
      catch (se: CouchbaseLiteException) {
        checkCouchbaseLiteError(se, null)
      }
    }
  }

  override fun mapFromDocument(documentId: String): HashMap<String, String> {
    return HashMap()
  }

  /**
   * Values must be readable as strings, so content that does not map, e.g. a nested object, or is
   * not valid JSON is logged and returns false. The catch order matters: JsonGenerationException
   * and JsonMappingException are both IOException subclasses, so they must come before the
   * IOException branch, which also receives parse errors.
   */
  override fun newDocument(content: String): Boolean {

    val jsonMapper = ObjectMapper()

    try {
      val map = jsonMapper.readValue(content, object : TypeReference<HashMap<String, String>>() {})
      newDocumentWithMap(map)
    }
    catch (e: JsonGenerationException) {
      logInfo(mDatabaseId, " newDocument generation KO")
      return false
    }
    catch (e: JsonMappingException) {
      logInfo(mDatabaseId, " newDocument mapping KO")
      return false
    }
    catch (e: IOException) {
      logInfo(mDatabaseId, " newDocument io KO")
      return false
    }

    return true

  }

  override fun newDocumentWithMap(values: HashMap<String, String>): Boolean {
    return true

  }

  /**
   * Any parse or mapping failure, all IOException subclasses in Jackson, returns false. Otherwise
   * the result is that of updateDocumentWithMap, e.g. {"count":2} changes only count and keeps the
   * other properties.
   */
  override fun updateDocument(documentId: String, content: String): Boolean {

    try {

      val jsonMapper = ObjectMapper()
      val properties = jsonMapper.readValue(content, object : TypeReference<HashMap<String, Any>>() {})
      return updateDocumentWithMap(documentId, properties)
    }
    catch (e: IOException) {
      return false
    }


  }

  /**
   * On the main thread the update is queued and true is returned at once, so false comes only from
   * calls made off the main thread: database not ready, or a CouchbaseLiteException from the
   * update. getDocument, unlike the getExistingDocument used by reads, returns a Document even for
   * an id not yet stored, so the update can create the document.
   */
  override fun updateDocumentWithMap(documentId: String, values: HashMap<String, Any>): Boolean {

    if (shouldReschedule()) {
      mExecutorService.submit(Callable { updateDocumentWithMap(documentId, values) })
    }
    else {

      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          logInfo(mDatabaseId, " onDatabaseChanged  KO database is not created or opened")
          return false
        }

        val localDatabase = mDatabase!!
        val document = localDatabase.getDocument(documentId)

        document?.let {
          try {
            // Document.update hands the updater a new revision; updateRevisionProperties merges
            // values into it and returns true to save.
            document.update(Document.DocumentUpdater { revision -> updateRevisionProperties(values, revision) })
          }
          catch (se: CouchbaseLiteException) {
            checkCouchbaseLiteError(se, document)
            return false
          }
        }
      }
    }
    // Also returned when the call was only queued.
    return true
  }

  /**
   * Deleting writes a deletion revision that push replication can send. A database that is not
   * ready returns silently, and an error goes to checkCouchbaseLiteError; no result is returned.
   */
  override fun removeDocument(documentId: String) {
    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { removeDocument(documentId) })
    }
    else {
      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          return
        }
        val localDatabase = mDatabase!!

        val document = localDatabase.getDocument(documentId)

        document?.let {
          try {

            document.delete()

            logInfo(mDatabaseId, "--X removeDocument  : remove document with id $documentId")

          }
          catch (se: CouchbaseLiteException) {
            checkCouchbaseLiteError(se, document)
          }
        }
      }
    }

  }


  /**
   * Purging removes the document and its history locally without a deletion revision, so the purge
   * is not replicated. Returns true when queued from the main thread or purged, and false when the
   * database is not ready, no document is returned or the purge throws.
   */
  override fun purgeDocument(documentId: String): Boolean {

    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { purgeDocument(documentId) })
    }
    else {

      rwl.readLock().withLock {
        if (!isDatabaseReady()) {
          return false
        }
        val localDatabase = mDatabase!!

        val document = localDatabase.getDocument(documentId)

        if (document == null) {
          return false
        }

        try {

          document.purge()

        }
        catch (se: CouchbaseLiteException) {
          checkCouchbaseLiteError(se, document)
          return false
        }
      }
    }

    return true
  }

  /**
   * Each id goes through purgeDocument on its own, so on the main thread every purge becomes a
   * separate executor task. The results are discarded.
   */
  override fun purgeDocuments(documentIds: List<String>) {

    for (documentId in documentIds) {
      purgeDocument(documentId)
    }
  }

  /**
   * Builds a view that accepts every id, then hands each document not flagged "_removed" to
   * onDocumentSelected in a separate call; with none, onDocumentNotFound is called. On the main
   * thread the call is queued.
   */
  override fun getAllDocuments(documentSelected: DocumentSelected) {

    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { getAllDocuments(documentSelected) })
      return
    }

    rwl.readLock().withLock {
      if (!isDatabaseReady()) {
        logInfo(mDatabaseId, " getAllDocuments KO database is not created or opened")
        documentSelected.onDocumentNotFound("$mDatabaseId getAllDocuments KO database is not created or opened")
        return
      }

      val db = mDatabase!!

      createFilterView(db, "getAllDocuments", object : Func1<String, Boolean> {
        override fun execute(documentId: String): Boolean {
          return true
        }
      })

      runViewQuerySingleDocument(db, "getAllDocuments", documentSelected, object : VoidAction {
        override fun execute() {
          logInfo(mDatabaseId, " getAllDocuments no document found")
        }
      })
    }
  }

  /**
   * Off the main thread, each call gets exactly one callback. onDocumentNotFound when the database
   * is not ready or the JSON is empty. onDocumentError when the id is not stored or has no
   * properties. Otherwise onDocumentSelected, with the properties as JSON.
   */
  override fun getDocument(documentId: String, documentSelected: DocumentSelected) {

    val rescheduleCall: Boolean = shouldReschedule()

    if (rescheduleCall) {
      mExecutorService.submit(Runnable { getDocument(documentId, documentSelected) })
      return
    }

    rwl.readLock().withLock {
      if (!isDatabaseReady()) {
        documentSelected.onDocumentNotFound("${mDatabaseId} getDocument($documentId) KO because database not created or opened")
        return
      }

      val localDatabase = mDatabase
      // Use getExistingDocument otherwise a CouchDatabase will be created with a null revision (not valid on server side)
      val document = localDatabase?.getExistingDocument(documentId)

      if (document == null || document.properties == null) {
        documentSelected.onDocumentError(documentId)
        return
      }

      var properties = ""
      try {
        val objectMapper = ObjectMapper()
        properties = objectMapper.writeValueAsString(document.properties)
      }
      catch (e: JsonProcessingException) {
        // Ignore
      }

      // A serialization failure leaves properties empty, which ends in onDocumentNotFound.
      if (properties.isEmpty()) {
        documentSelected.onDocumentNotFound("Document not found")
      }
      else {
        logInfo(mDatabaseId, "  Doc $documentId selected")
        documentSelected.onDocumentSelected(documentId, properties)
      }
    }

  }

  /**
   * Reads all rows through getAllDocs instead of a view, and keeps rows whose id contains
   * filenameStart anywhere: "rep" matches "report_1" and "prep". Results keep getAllDocs order in
   * a LinkedHashMap and reach the listener in one call. Unlike the view queries, this path does
   * not filter out documents flagged "_removed".
   */
  override fun getFilteredDocuments(filenameStart: String, documentListener: MultiDocumentSelected) {

    if (shouldReschedule()) {
      mExecutorService.submit(Runnable { getFilteredDocuments(filenameStart, documentListener) })
    }
    else {

      rwl.readLock().withLock {
        val methodeName = "getFilteredDocuments($filenameStart)"
        val logTag = "$mDatabaseId $methodeName"

        // Checked before readiness here, the reverse order of getFilteredVersionedDocuments; both
        // cases end in onDocumentNotFound.
        if (filenameStart.isEmpty()) {
          logInfo(logTag, " empty filenameStart parameter, ignore")
          documentListener.onDocumentNotFound("$mDatabaseId getFilteredDocuments empty filenameStart parameter, ignore")
          return
        }

        if (!isDatabaseReady()) {
          logInfo(logTag, " KO database is not created or opened")
          documentListener.onDocumentNotFound("$mDatabaseId  getFilteredDocuments KO database is not created or opened")
          return
        }
        val localDatabase = mDatabase!!

        var rows: Any? = null

        try {
          val allDocs: Map<String, Any>? = localDatabase.getAllDocs(QueryOptions())
          rows = allDocs?.get("rows")
        }
        catch (efull: SQLiteDatabaseCorruptException) {
          // A corrupt SQLite store is reported to status listeners. rows stays null, so the
          // listener gets onDocumentNotFound.
          notifyDatabaseCorrupted(efull.message)
        }

        if (rows == null) {
          logInfo(logTag, " getAllDocs returned no rows")
          documentListener.onDocumentNotFound("Document not found")
        }
        else {
          // Because of type erasure, as? can only check that rows is a List; any other value ends
          // in onDocumentNotFound.
          val rowList = rows as? List<QueryRow>

          if (rowList == null) {
            logInfo(logTag, " rows are not a List<QueryRow>")
            documentListener.onDocumentNotFound("Document not found")
          }
          else {
            val documentsIds: MutableList<QueryRow> = mutableListOf<QueryRow>()
            for (row in rowList) {
              if (row.documentId.contains(filenameStart)) {
                documentsIds.add(row)
              }
            }

            val rawDocuments: MutableMap<String, String> = LinkedHashMap()

            for (row in documentsIds) {
              var properties = ""
              // Use getExistingDocument otherwise a CouchDatabase will be created with a null revision (not valid on server side)
              val document = localDatabase.getExistingDocument(row.documentId)

              document?.let {

                if (it.properties != null) {
                  try {
                    val objectMapper = ObjectMapper()
                    properties = objectMapper.writeValueAsString(it.properties)
                  }
                  catch (e: JsonProcessingException) {
                    logInfo(logTag, "  writeValueAsString(document.properties) KO for ${row.documentId}")
                    // Ignore
                  }
                }
              }
              // Documents that could not be read or serialized are stored with "" and dropped in
              // the next pass.
              rawDocuments[row.documentId] = properties
            }

            val documents = LinkedHashMap<String, String>()
            for (item in rawDocuments) {
              if (item.value.isNotEmpty()) {
                documents[item.key] = item.value
              }
            }

            if (documents.isEmpty()) {
              logInfo(logTag, " no matching doc")
              documentListener.onDocumentNotFound("Document not found")
            }
            else {
              logInfo(logTag, "  ${documents.size} docs selected")
              documentListener.onDocumentSelected(documents)
            }
          }
        }
      }
    }
  }

  /**
   * Builds a view for these arguments that matches ids containing filenameStart directly followed
   * by documentVersionFilter, then delivers results through runViewQueryMultiDocument. E.g. "inv"
   * and "_v2" make the view "getFilteredVersionedDocuments_inv_v2", matching ids containing
   * "inv_v2". A null filter appends "null" to the view name, yet matching uses "inv" alone because
   * of orEmpty.
   */
  override fun getFilteredVersionedDocuments(filenameStart: String, documentListener: MultiDocumentSelected, documentVersionFilter: String?) {

    if (shouldReschedule()) {
      val tried = Runnable { getFilteredVersionedDocuments(filenameStart, documentListener, documentVersionFilter) }
      mExecutorService.submit(tried)
      return
    }

    rwl.readLock().withLock {

      val viewName = "getFilteredVersionedDocuments_${filenameStart}${documentVersionFilter}"
      val logTag = "$mDatabaseId $viewName"


      if (!isDatabaseReady()) {
        logInfo(logTag, " KO database is not created or opened")
        documentListener.onDocumentNotFound("$mDatabaseId  getFilteredVersionedDocuments KO database is not created or opened")
        return
      }

      if (filenameStart.isEmpty()) {
        logInfo(logTag, " empty filenameStart parameter, ignore")
        documentListener.onDocumentNotFound("$mDatabaseId getFilteredVersionedDocuments empty filenameStart parameter, ignore")
        return
      }

      // An empty or null filter is only logged, and the query runs with filenameStart alone.
      if (documentVersionFilter.isNullOrEmpty()) {
        logInfo(logTag, " empty documentVersionFilter parameter, ignore")
      }

      val db = mDatabase!!

      createFilterView(db, viewName, object : Func1<String, Boolean> {
        // Captured when the view is defined, so the index of this view name reflects these values.
        val mFilenameStart: String = filenameStart
        val mFilterName: String = documentVersionFilter.orEmpty()

        override fun execute(documentId: String): Boolean {

          if (documentId.contains(mFilenameStart + mFilterName)) {
            return true
          }
          return false
        }

      })

      runViewQueryMultiDocument(db, viewName, documentListener, object : VoidAction {
        override fun execute() {
          logInfo(logTag, " no document found for $filenameStart$documentVersionFilter")
        }
      })

    }
  }

  /**
   * Runs the view asynchronously over map-only rows in descending key order. On the completion
   * thread it reads each document under the read lock, skipping missing ones and those flagged
   * "_removed". Results are collected in a HashMap, so listeners receive them in that map's order,
   * one onDocumentSelected per document, after the lock is released. A failed query, or a database
   * closed meanwhile, gives onDocumentNotFound with the reason.
   */
  private fun runViewQuerySingleDocument(db: Database, viewName: String, documentListener: DocumentSelected, callback: VoidAction?) {

    val view = db.getView(viewName)
    val query = view.createQuery()

    query.isMapOnly = true
    query.isDescending = true

    query.runAsync(Query.QueryCompleteListener { queryEnumerator, ex ->

      val docs = HashMap<String, Map<String, Any>>()

      rwl.readLock().withLock {
        // An error is assumed only when no enumerator came back; the open check tells a closing
        // database apart from other failures.
        if (queryEnumerator == null && ex != null) {
          if (!db.isOpen) {
            documentListener.onDocumentNotFound("runViewQuery($viewName) failed  may be because database has been closed")
            return@QueryCompleteListener
          }
          documentListener.onDocumentNotFound("runViewQuery($viewName) failed  but database looks ready")
          return@QueryCompleteListener
        }

        if (!db.isOpen) {
          documentListener.onDocumentNotFound("runViewQuery($viewName) completed but database is now closed")
          return@QueryCompleteListener
        }
  
        while (queryEnumerator.hasNext()) {
          val row = queryEnumerator.next()
    
          // Use getExistingDocument otherwise a CouchDatabase will be created with a null revision (not valid on server side)
          val document = db.getExistingDocument(row.documentId)
          if (document != null && document.properties != null) {
            val properties = HashMap<String, Any>()
            for (e in document.properties) {
              properties[e.key] = e.value
            }
            if (isDocumentRemoved(properties)) {
              logInfo(mDatabaseId, "  --- document with id ${row.documentId} deleted flag detected : ignore it")
              continue
            }
            else {
              docs[row.documentId] = properties
            }
          }
        }
      }
      
      logInfo(mDatabaseId, "  result $viewName  size= ${docs.size}")
  
      // With no match the callback runs and onDocumentNotFound is called, as in the
      // multi-document query.
      if (docs.isEmpty()) {
        documentListener.onDocumentNotFound("Document not found")
        callback?.execute()
      }
      else {
        for (row in docs) {
          try {
            val objectMapper = ObjectMapper()
            val properties = objectMapper.writeValueAsString(row.value)
            documentListener.onDocumentSelected(row.key, properties)
          }
          catch (e: JsonProcessingException) {
            logInfo(mDatabaseId, "  selection $viewName couchbase ${row.key} KO")
            documentListener.onDocumentError(row.key)
          }
        }
      }

    })

  }


  /**
   * Same query and filtering as runViewQuerySingleDocument, but each document is serialized inside
   * the loop and all are sent together in one onDocumentSelected map. A document that fails
   * serialization is only logged and left out. An empty result gives onDocumentNotFound, then the
   * callback.
   */
  private fun runViewQueryMultiDocument(db: Database, viewName: String, documentListener: MultiDocumentSelected, callback: VoidAction?) {

    val view = db.getView(viewName)
    val query = view.createQuery()

    query.isMapOnly = true
    query.isDescending = true

    query.runAsync(Query.QueryCompleteListener { queryEnumerator, ex ->

      val docs = HashMap<String, String>()

      rwl.readLock().withLock {
        if (queryEnumerator == null && ex != null) {
          if (!db.isOpen) {
            documentListener.onDocumentNotFound("runViewQuery($viewName) failed  may be because database has been closed")
            return@QueryCompleteListener
          }
          documentListener.onDocumentNotFound("runViewQuery($viewName) failed  but database looks ready")
          return@QueryCompleteListener
        }

        if (!db.isOpen) {
          documentListener.onDocumentNotFound("runViewQuery($viewName) completed but database is now closed")
          return@QueryCompleteListener
        }
  
        while (queryEnumerator.hasNext()) {
          val row = queryEnumerator.next()
        
          // Use getExistingDocument otherwise a CouchDatabase will be created with a null revision (not valid on server side)
          val document = db.getExistingDocument(row.documentId)
          if (document != null && document.properties != null) {
            val properties = HashMap<String, Any>()
            for (e in document.properties) {
              properties[e.key] = e.value
            }
            if (isDocumentRemoved(properties)) {
              logInfo(mDatabaseId, "  --- document multi with id ${row.documentId} deleted flag detected : ignore it")
              continue
            }
            else {
              try {
                val objectMapper = ObjectMapper()
                val jsonProperties = objectMapper.writeValueAsString(properties)
                docs[row.documentId] = jsonProperties
              }
              catch (e: JsonProcessingException) {
                logInfo(mDatabaseId, "  selection $viewName couchbase ${row.documentId} KO")
              }
            }
          }
        }
      }
      
      logInfo(mDatabaseId, "  result $viewName  size= ${docs.size}")
  
      if (docs.isEmpty()) {
        documentListener.onDocumentNotFound("Document not found")
        callback?.execute()
      }
      else {
        logInfo(mDatabaseId, "  ${docs.size} docs selected")
        documentListener.onDocumentSelected(docs)
      }

    })

  }




  /**
   * Only a Boolean true under "_removed" marks a document removed. A missing key, false, the
   * string "true" or the number 1 all leave it included.
   */
  private fun isDocumentRemoved(jsonContent: HashMap<String, Any>): Boolean {

    val jsonKey = COUCHBASE_REMOVE_KEY

    if (!jsonContent.containsKey(jsonKey)) {
      return false
    }
    val value = jsonContent[jsonKey]
    if (value is Boolean) {
      return value
    }
    else {
      return false
    }

  }


}
