/*
 * Splits a slash-separated path and fetches one field from the remote profile database, handing
 * the listener straight to the accessor so results go to the caller.
 */
package com.fenlerix.androidCommons.services.imagehandling

import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RemoteDbSVGProvider(private val databaseAccessor: DatabaseAccessor): SVGProvider {

    companion object {
        private const val TAG = "SVGProvider"
    }

    private val logger: Logger = LoggerFactory.getLogger(TAG)

    override fun fetch(path: String, listener: SVGListener) {
        // path has the form "bucket/document/field"
        val components = path.split("/")
        // A path with fewer than three segments makes this indexing throw; segments past the third
        // are ignored, so "b/d/f/x" reads field f.
        val bucket = components[0]
        val document = components[1]
        val field = components[2]

        logger.debug("Fetch SVG in bucket $bucket, document $document, field $field.")
        databaseAccessor.fetchField(RemoteDatabase.PROFILE, document, field, listener)
    }
}
