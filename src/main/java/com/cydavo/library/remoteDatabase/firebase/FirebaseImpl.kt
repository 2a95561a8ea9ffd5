/*
 * Implements the remote-database interface with fixed results: no method here reaches a database,
 * keeps state or calls back a listener. Connection calls report success and isConnected is always
 * true, newDocument and updateDocument return false, and the map-based create, update and purge
 * calls return true. mapFromDocument hands back a new empty map, and direction is BIDIRECTIONAL.
 * Instances are made by RemoteDBFirebaseAndroidFactory.build, which passes the context and
 * configuration.
 */
package com.cydavo.library.remoteDatabase.firebase

import android.content.Context

import com.cydavo.library.remoteDatabase.AndroidRemoteDatabaseInterface
import com.fenlerix.libraries.remotedb.common.configuration.Configuration
import com.fenlerix.libraries.remotedb.common.configuration.Direction
import com.fenlerix.libraries.remotedb.common.database.DatabaseDocumentAccessListener
import com.fenlerix.libraries.remotedb.common.database.DatabaseStatusListener
import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected

class FirebaseImpl : AndroidRemoteDatabaseInterface {

    constructor(context: Context, configuration: Configuration)

    constructor(context: Context)

    override fun connect(user: String, password: String): Boolean {
        return true
    }


    override fun disconnect(keepStatusListener: Boolean) {

    }

    override val isConnected: Boolean
        get() = true

    /**
     * Returns without invoking documentListener, so a caller waiting on that callback receives
     * nothing.
     */
    override fun getFilteredDocuments(
        filenameStart: String,
        documentListener: MultiDocumentSelected
    ) {
    }

    override fun getFilteredVersionedDocuments(
        filenameStart: String,
        documentListener: MultiDocumentSelected,
        documentVersionFilter: String?
    ) {
    }


    override fun getAllDocuments(documentSelected: DocumentSelected) {

    }

    override fun getDocument(
        filenameStart: String,
        documentSelected: DocumentSelected
    ) {
    }

    /**
     * Returns false for any content, while newDocumentWithMap returns true, so the two creation
     * paths report different outcomes.
     */
    override fun newDocument(content: String): Boolean {
        return false
    }

    override fun updateDocument(documentId: String, content: String): Boolean {
        return false
    }

    /**
     * A fresh empty map for any documentId, so every key lookup on it yields null.
     */
    override fun mapFromDocument(documentId: String): HashMap<String, String> {
        return HashMap()
    }

    override fun removeDocument(documentId: String) {

    }

    override fun newDocumentWithMap(values: HashMap<String, String>): Boolean {
        return true
    }

    override fun updateDocumentWithMap(
        documentId: String,
        values: HashMap<String, Any>
    ): Boolean {
        return true
    }

    override fun purgeDocument(documentId: String): Boolean {
        return true
    }

    override fun purgeDocuments(documentIds: List<String>) {
    }

    override fun addDocumentAccesListener(listener: DatabaseDocumentAccessListener) {
    }

    override fun removeDocumentAccesListener(listener: DatabaseDocumentAccessListener) {

    }

    override fun addStatusListener(listener: DatabaseStatusListener) {

    }

    override fun removeStatusListener(listener: DatabaseStatusListener) {

    }

    /**
     * Fixed value, whatever configuration was given to the constructor.
     */
    override val direction: Direction
        get() = Direction.BIDIRECTIONAL

    override fun setContinuousMode(continuous: Boolean) {
    }

    override fun launchManualUpdate() {
    }

    companion object {
        private const val TAG = "FirebaseImpl"
    }

    override fun restartReplicationsWithDelay(milli: Long, continuous: Boolean) {
    }

}
