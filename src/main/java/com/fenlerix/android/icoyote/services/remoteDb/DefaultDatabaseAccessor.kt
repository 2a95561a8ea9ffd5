/*
 * Reads documents and single fields from either the profile or the user profile database and keeps
 * fetched contents in one in-memory map. Each fetch checks the cache first. On a miss it asks the
 * matching provider for a database and hands it a request object, which later calls back the
 * caller's listener and a lambda that stores the result. A missing database leads straight to the
 * listener's onFailure. Any other RemoteDatabase value matches neither branch and gets no
 * callback.
 */
package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.DocumentListener
import com.fenlerix.coyote.services.remoteDb.FieldListener
import com.fenlerix.coyote.services.remoteDb.MultiDocumentListener
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase

/**
 * Routes reads to the profile or user profile database and keeps fetched document contents in
 * memory, keyed by database and document id in insertion order.
 */
class DefaultDatabaseAccessor(private val profileDatabaseProvider: ProfileDatabaseProvider, private val userDatabaseProvider: UserProfileDatabaseProvider): DatabaseAccessor {

    /**
     * One map serves both databases; each key combines the database with the document id.
     */
    private val cache = LinkedHashMap<String, String>()

    /**
     * The key joins the database's string form and the id with a colon: a database printing as
     * PROFILE and id "abc" give "PROFILE:abc", so equal ids in the two databases never collide.
     */
    private fun cacheKey(remoteDatabase: RemoteDatabase, documentId: String): String = "$remoteDatabase:$documentId"

    /**
     * A cache hit is answered at once on the calling thread by a FieldRequest with no storing
     * callback. A miss fetches the whole document and always caches it, because cacheDocument
     * defaults to enabled.
     */
    override fun <E> fetchField(remoteDatabase: RemoteDatabase, documentId: String, fieldKey: String, listener: FieldListener<E>) {
        val key = cacheKey(remoteDatabase, documentId)
        // Values in the map are non-null Strings, so after containsKey the let block always runs.
        if (cache.containsKey(key)) {
            cache[key]?.let {
                FieldRequest(fieldKey, listener, null).onDocumentSelected(documentId, it)
            }
        } else {
            when (remoteDatabase) {
                RemoteDatabase.PROFILE -> {
                    profileDatabaseProvider.getDatabase()?.let {
                        // The lambda's documentId is the id the database reports, and it shadows
                        // the parameter, so the cache key is built from the database's answer.
                        it.getDocument(documentId, FieldRequest(fieldKey, listener) { documentId, content -> cacheDocument(cacheKey(remoteDatabase, documentId), content) })
                    } ?: listener.onFailure()
                }
                RemoteDatabase.USER_PROFILE -> {
                    userDatabaseProvider.getDatabase()?.let {
                        it.getDocument(documentId, FieldRequest(fieldKey, listener) { documentId, content -> cacheDocument(cacheKey(remoteDatabase, documentId), content) })
                    } ?: listener.onFailure()
                }
                else -> {}
            }
        }
    }

    /**
     * isCacheEnabled controls both reading and writing: false always goes to the database and also
     * keeps the fetched content out of the cache.
     */
    override fun fetchDocument(remoteDatabase: RemoteDatabase, documentId: String, listener: DocumentListener, isCacheEnabled: Boolean) {
        val key = cacheKey(remoteDatabase, documentId)
        if (isCacheEnabled && cache.containsKey(key)) {
            cache[key]?.let {
                listener.onDocument(documentId, it)
            }
        } else {
            when (remoteDatabase) {
                RemoteDatabase.PROFILE -> {
                    profileDatabaseProvider.getDatabase()?.let {
                        it.getDocument(documentId, DocumentRequest(documentId, listener) { documentId, content -> cacheDocument(cacheKey(remoteDatabase, documentId), content, isCacheEnabled) })
                    } ?: listener.onFailure()
                }
                RemoteDatabase.USER_PROFILE -> {
                    userDatabaseProvider.getDatabase()?.let {
                        it.getDocument(documentId, DocumentRequest(documentId, listener) { documentId, content -> cacheDocument(cacheKey(remoteDatabase, documentId), content, isCacheEnabled) })
                    } ?: listener.onFailure()
                }
                else -> {}
            }
        }
    }

    override fun fetchDocuments(remoteDatabase: RemoteDatabase, prefix: String, listener: MultiDocumentListener, isCacheEnabled: Boolean) {
        val cacheEntries = LinkedHashMap<String, String>()

        // Keeps entries whose key starts with "database:prefix" and strips "database:" from them.
        // For prefix "user_", the key "PROFILE:user_1" is returned as "user_1".
        cache.entries.forEach { entry ->
            if (entry.key.startsWith(cacheKey(remoteDatabase, prefix))) {
                cacheEntries[entry.key.removePrefix(cacheKey(remoteDatabase, ""))] = entry.value
            }
        }


        // The cache answers only when at least one entry matched. Otherwise the database is
        // queried even if some matching documents are already cached.
        if (isCacheEnabled && cacheEntries.isNotEmpty()) {
            listener.onDocuments(cacheEntries)
        } else {
            when (remoteDatabase) {
                RemoteDatabase.PROFILE -> {
                    profileDatabaseProvider.getDatabase()?.let {
                        // The database returns bare ids, so each key is turned into a cache key
                        // before the whole batch is stored.
                        it.getDocuments(prefix, MultiDocumentRequest(prefix, listener) { cacheDocuments(it.mapKeys { entry -> cacheKey(remoteDatabase, entry.key) }, isCacheEnabled) })
                    } ?: listener.onFailure()
                }
                RemoteDatabase.USER_PROFILE -> {
                    userDatabaseProvider.getDatabase()?.let {
                        it.getDocuments(prefix, MultiDocumentRequest(prefix, listener) { cacheDocuments(it.mapKeys { entry -> cacheKey(remoteDatabase, entry.key) }, isCacheEnabled) })
                    } ?: listener.onFailure()
                }
                else -> {}
            }
        }
    }

    /**
     * Callers pass a full cache key here, not a bare document id.
     */
    private fun cacheDocument(documentId: String, content: String, cacheEnabled: Boolean = true) {
        if (cacheEnabled) {
            cache[documentId] = content
        }
    }

    private fun cacheDocuments(documents: Map<String, String>, cacheEnabled: Boolean = true) {
        if (cacheEnabled) {
            cache.putAll(documents)
        }
    }
}
