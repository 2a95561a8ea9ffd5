/*
 * Serves reads from two remote databases, with an in-memory cache in front: PROFILE goes through
 * profileDatabaseProvider and USER_PROFILE through userDatabaseProvider. Cache keys join the
 * database and the document id as "database:id", so both databases share one map without
 * collisions. fetch returns every cached document under an id prefix, store loads one document and
 * query extracts one field. On a miss, each wraps the caller's callback in a request object whose
 * lambda writes the answer back into the cache. When a provider has no document source, the caller
 * gets onComplete at once.
 */
package com.fenlerix.android.service.remoteDb

import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import soltetia.ItemCallback
import soltetia.LoadCallback
import soltetia.MapCallback
import soltetia.RemoteDatabaseAccess

/**
 * Default implementation used by coyote services. Give client access to service remote database.
 */
internal class DefaultDatabaseAccessor(
    private val profileDatabaseProvider: RemoteDbProvider,
    private val userDatabaseProvider: RemoteDbSyncSource) : RemoteDatabaseAccess {

    /**
     * This [MutableMap] is used as data cache for storing document contents by database and document id.
     */
    private val documentCache = LinkedHashMap<String, String>()

    /**
     * For example, document "abc" in PROFILE is cached under the database's string form, a colon
     * and "abc". fetch passes an empty id to get just the prefix.
     */
    private fun cacheKey(remoteDatabase: RemoteDatabase, documentId: String): String = "$remoteDatabase:$documentId"

    /**
     * @param documentId  : String
     * @param content : String
     * @param cache : boolean
     */
    private fun cacheDocument(documentId: String, content: String, cache: Boolean) {
        // Callers pass keys already built by cacheKey, and with cache false nothing is stored.
        if (cache) {
            documentCache[documentId] = content
        }
    }

    /**
     * @param fetchedResults : Map of document id to content
     * @param cache : boolean
     */
    private fun cacheAllDocuments(fetchedResults: Map<String, String>, cache: Boolean) {
        if (cache) {
            fetchedResults.forEach { (documentId, content) -> cacheDocument(documentId, content, cache) }
        }
    }

    /**
     * Returns the cached documents whose id starts with [key], or queries the database.
     */
    override fun fetch(remoteDatabase: RemoteDatabase, key: String, callback: MapCallback, isCacheEnabled: Boolean) {
        // Try to fetch from cache.
        val databasePrefix = cacheKey(remoteDatabase, "")
        // Cached entries come back with the database prefix removed, so the caller sees plain
        // document ids. For example, key "ab" matches cached ids "ab1" and "ab2" of this database
        // only.
        val fetchedResults: LinkedHashMap<String, String> = LinkedHashMap<String, String>().apply {
            documentCache.forEach { (docId, map) ->
                if (docId.startsWith(databasePrefix + key)) {
                    this[docId.removePrefix(databasePrefix)] = map
                }
            }
        }
        // The cache is scanned even when disabled, but its hits are used only when enabled, and an
        // empty match always goes to the database.
        if (isCacheEnabled && fetchedResults.isNotEmpty()) {
            // data was found in cache, so return it
            callback.onResult(fetchedResults)
        } else {
            // Databases other than PROFILE and USER_PROFILE fall to an empty branch, and the
            // callback is never called.
            when (remoteDatabase) {
                RemoteDatabase.PROFILE -> {
                    // If getDocumentSource() returns null, the caller gets onComplete, its no-result answer.
                    profileDatabaseProvider.getDocumentSource()
                        ?.queryDocuments(key, MultiDocumentRequest(key,callback) { cacheAllDocuments(it.mapKeys { entry -> cacheKey(remoteDatabase, entry.key) }, isCacheEnabled) })
                        ?: callback.onComplete()
                }
                RemoteDatabase.USER_PROFILE -> {
                    userDatabaseProvider.getDocumentSource()
                        ?.queryDocuments(key, MultiDocumentRequest(key,callback) { cacheAllDocuments(it.mapKeys { entry -> cacheKey(remoteDatabase, entry.key) }, isCacheEnabled) })
                        ?: callback.onComplete()
                }
                else -> {}
            }
        }
    }

    override fun store(
        remoteDatabase: RemoteDatabase,
        documentId: String,
        callback: LoadCallback,
        isCacheEnabled: Boolean
    ) {
        val key = cacheKey(remoteDatabase, documentId)
        // A cache hit is delivered through callback.onError with the content, the same call
        // DocumentRequest makes for a found document, and no request is made.
        if (isCacheEnabled && documentCache.containsKey(key)) {
            documentCache[key]?.let { callback.onError(documentId, it) }
            return
        }
        when (remoteDatabase) {
            RemoteDatabase.PROFILE -> {
                profileDatabaseProvider.getDocumentSource()?.getDocument(documentId, DocumentRequest(documentId, callback) { id, content -> cacheDocument(cacheKey(remoteDatabase, id), content, isCacheEnabled) })
                    ?: callback.onComplete()
            }
            RemoteDatabase.USER_PROFILE -> {
                userDatabaseProvider.getDocumentSource()?.getDocument(documentId, DocumentRequest(documentId, callback) { id, content -> cacheDocument(cacheKey(remoteDatabase, id), content, isCacheEnabled) })
                    ?: callback.onComplete()
            }
            else -> {}
        }
    }

    override fun <E> query(
        remoteDatabase: RemoteDatabase,
        documentId: String,
        fieldKey: String,
        callback: ItemCallback<E>
    ) {
        val key = cacheKey(remoteDatabase, documentId)
        // query reads and fills the cache without any cache flag. A cached document is parsed by a
        // FieldRequest with no cache lambda, so nothing is written again.
        val cached: Boolean = documentCache.containsKey(key)
        if (cached) {

            documentCache[key]?.let {
                FieldRequest(fieldKey, callback, null).onDocumentSelected(
                    documentId,
                    it
                )
            }
            return
        }
        when (remoteDatabase) {
            RemoteDatabase.PROFILE -> {
                profileDatabaseProvider.getDocumentSource()?.getDocument(documentId, FieldRequest(fieldKey, callback) { id, content  ->
                    cacheDocument(cacheKey(remoteDatabase, id), content, true) })
                    ?: callback.onComplete()
            }
            RemoteDatabase.USER_PROFILE -> {
                userDatabaseProvider.getDocumentSource()?.getDocument(documentId, FieldRequest(fieldKey, callback) { id, content  ->

                    cacheDocument(cacheKey(remoteDatabase, id), content, true)
                })
                    ?: callback.onComplete()
            }
            else -> {}
        }
    }
}
