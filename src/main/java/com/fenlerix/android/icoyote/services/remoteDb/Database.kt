package com.fenlerix.android.icoyote.services.remoteDb

import com.fenlerix.libraries.remotedb.common.database.DocumentSelected
import com.fenlerix.libraries.remotedb.common.database.MultiDocumentSelected

/**
 * Common interface to add some additional unified actions to [RemoteDatabaseInterface].
 */
interface Database {
    /**
     * Results arrive through the multiSelected callback rather than as a return value.
     */
    fun getDocuments(typeName: String, multiSelected: MultiDocumentSelected)
    fun getDocument(id: String, selected: DocumentSelected)
}
