/*
 * Document-id predicate that matches a prefix and a version suffix: with prefix "map_" and suffix
 * "_v2", "map_fr_v2" passes but "map_fr_v1" does not.
 */
package com.cydavo.library.remoteDatabase.couchbase

import com.cydavo.library.remoteDatabase.utils.Func1

internal class CouchbaseImplGetFilteredVersionedDocuments21(
    private val filenameStart: String,
    private val documentVersionFilter: String
) : Func1<String, Boolean> {

    override fun execute(arg1: String): Boolean {
        return arg1.startsWith(filenameStart) && arg1.endsWith(this.documentVersionFilter)
    }
}
