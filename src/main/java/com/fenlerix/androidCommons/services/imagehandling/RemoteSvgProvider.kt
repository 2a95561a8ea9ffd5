/*
 * Splits the path into bucket, document and field segments, logs them and queries the remote
 * profile database with document and field only, handing results to the listener.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import soltetia.RemoteDatabaseAccess
import log.LogDelegate

class RemoteSvgProvider(private val databaseAccessor: RemoteDatabaseAccess): ImagePreloader {
    override fun preload(path: String, listener: ImageLoadListener) {
        val pathSegments = path.split("/")
        val bucket = pathSegments[0]
        val document = pathSegments[1]
        val field = pathSegments[2]
        LogDelegate.info("Fetch SVG in bucket $bucket, document $document, field $field.")
        databaseAccessor.query(RemoteDatabase.PROFILE, document, field, listener)
    }

}
