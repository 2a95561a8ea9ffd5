package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.libraries.common.provider.CoyoteDocumentId
import com.fenlerix.libraries.common.provider.DocumentProvider
import io.reactivex.Observable

/**
 * Base interface that defines wrappers/modifiers to manage a database stored in Couchbase.
 */
interface DatabaseProvider {
    /**
     * Null when no database has been built yet; document provider may also be null.
     */
    fun getDatabase(): Database?
    fun getDocumentProvider(): DocumentProvider<CoyoteDocumentId>?
    fun getStateObservable(): Observable<RemoteDbState>
}
