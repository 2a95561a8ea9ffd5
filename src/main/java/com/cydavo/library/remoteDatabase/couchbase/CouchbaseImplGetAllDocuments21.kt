/*
 * Document-id predicate that accepts every id, returning true whatever string it receives.
 */
package com.cydavo.library.remoteDatabase.couchbase

import com.cydavo.library.remoteDatabase.utils.Func1

internal class CouchbaseImplGetAllDocuments21 : Func1<String, Boolean> {
    override fun execute(arg1: String): Boolean {
        return true
    }
}
